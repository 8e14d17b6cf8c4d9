// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
	private final Action action;
	private final ItemStack item;
	/**
	 * No clicked block or face, unlike Bukkit's.
	 */
	public PlayerInteractEvent(Player player, Action action, ItemStack item) { super(player); this.action = action; this.item = item; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
}
