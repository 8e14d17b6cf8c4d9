// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerFishEvent extends PlayerEvent implements Cancellable {
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
	/**
	 * No hook, catch or state here.
	 */
	public PlayerFishEvent(Player player) { super(player); }
}
