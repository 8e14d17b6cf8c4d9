// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import stubs.StubMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private StubMeta meta = new StubMeta();
	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public ItemMeta getItemMeta() { return meta.copy(); }
	/**
	 * Always true here; Bukkit returns false for meta unsuited to the type.
	 */
	public boolean setItemMeta(ItemMeta meta) { this.meta = ((StubMeta) meta).copy(); return true; }
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) return false;
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && meta.equals(stack.meta);
	}
	public int hashCode() { return Objects.hash(type, amount, meta); }
}
