// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();
	World getWorld();
	EntityType getType();
	void setVelocity(Vector velocity);
	Vector getVelocity();
	boolean teleport(Location location);
	List<Entity> getNearbyEntities(double x, double y, double z);
	void remove();
	void setCustomName(String name);
	String getCustomName();
	void setCustomNameVisible(boolean visible);
}
