// Stand-in Minecraft 1.8.8 server (see README): an inventory of slots; a player's has 36, 0 to 8 the hotbar.
package stubs;

import static stubs.StubServer.describe;
import static stubs.StubServer.print;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StubInventory implements PlayerInventory {
	final String title;
	private final ItemStack[] items;
	private final StubPlayer player;
	private int held;

	StubInventory(String title, int size, StubPlayer player) {
		this.title = title;
		items = new ItemStack[size];
		this.player = player;
	}
	public int getSize() { return items.length; }
	public ItemStack getItem(int index) { return items[index]; }
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item;
		if (player != null) print(player + " slot " + index + ": " + (items[index] == null ? "empty" : describe(item)));
	}
	public void remove(Material material) {
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null && items[slot].getType() == material) setItem(slot, null);
	}
	public int getHeldItemSlot() { return held; }
	/**
	 * Takes any slot, where Bukkit throws for one outside 0 to 8.
	 */
	public void setHeldItemSlot(int slot) { held = slot; }
	int firstEmpty() {
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] == null) return slot;
		return -1;
	}
}
