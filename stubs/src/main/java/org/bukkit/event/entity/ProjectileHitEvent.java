// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent extends EntityEvent {
	public ProjectileHitEvent(Projectile projectile) { super(projectile); }
	public Projectile getEntity() { return (Projectile) entity; }
}
