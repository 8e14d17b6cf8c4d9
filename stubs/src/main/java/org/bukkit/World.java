// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	Item dropItem(Location location, ItemStack item);
	Item dropItemNaturally(Location location, ItemStack item);
	<T extends Entity> T spawn(Location location, Class<T> kind);
	Entity spawnEntity(Location location, EntityType type);
	boolean createExplosion(Location location, float power);
	List<Entity> getEntities();
	String getName();
}
