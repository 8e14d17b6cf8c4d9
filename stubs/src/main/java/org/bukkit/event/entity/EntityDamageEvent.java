// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	/**
	 * Only FALL here; Bukkit has many causes.
	 */
	public enum DamageCause { FALL }
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
	private final DamageCause cause;
	public EntityDamageEvent(Entity entity, DamageCause cause) { super(entity); this.cause = cause; }
	public DamageCause getCause() { return cause; }
}
