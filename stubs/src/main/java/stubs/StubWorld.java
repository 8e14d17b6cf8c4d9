// Stand-in Minecraft 1.8.8 server (see README): its one world, "world", holding entities that only the plug-in and
// the players' actions move.
package stubs;

import static stubs.StubServer.at;
import static stubs.StubServer.number;
import static stubs.StubServer.print;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

class StubWorld implements World {
	final List<Entity> entities = new ArrayList<Entity>();
	int count;

	public Item dropItem(Location location, ItemStack item) { return add(new StubItem(this, location, item), "dropped"); }
	/**
	 * No random offset, unlike Bukkit.
	 */
	public Item dropItemNaturally(Location location, ItemStack item) { return dropItem(location, item); }
	/**
	 * Takes the type from the class's upper-cased simple name, not from Bukkit's own class
	 * mapping.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> kind) { return kind.cast(spawnEntity(location, EntityType.valueOf(kind.getSimpleName().toUpperCase()))); }
	public Entity spawnEntity(Location location, EntityType type) {
		if (type == EntityType.CHICKEN) return add(new StubChicken(this, location), "spawned");
		if (type == EntityType.FIREWORK) return add(new StubFirework(this, location), "spawned");
		return add(new StubEntity(this, location, type), "spawned");
	}
	/**
	 * Breaks and damages nothing, where Bukkit's explosion does.
	 */
	public boolean createExplosion(Location location, float power) {
		print("explosion of power " + number(power) + " at " + at(location));
		return true;
	}
	public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }
	public String getName() { return "world"; }
	<E extends StubEntity> E add(E entity, String what) {
		entities.add(entity);
		print(entity + " " + what + " at " + at(entity.location));
		return entity;
	}
}
