// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
