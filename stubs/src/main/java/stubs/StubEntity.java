// Stand-in Minecraft 1.8.8 server (see README): an entity of its world, and the kinds of entity that the plug-in
// spawns. Nothing moves by itself: a velocity is only printed.
package stubs;

import static stubs.StubServer.at;
import static stubs.StubServer.describe;
import static stubs.StubServer.print;
import static stubs.StubServer.xyz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

class StubEntity implements Entity {
	final StubWorld world;
	final EntityType type;
	final int id;
	Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private String customName;

	StubEntity(StubWorld world, Location location, EntityType type) {
		this.world = world;
		this.location = location.clone();
		this.type = type;
		id = ++world.count;
	}
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return world; }
	public EntityType getType() { return type; }
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		print(this + " velocity " + xyz(velocity.getX(), velocity.getY(), velocity.getZ()));
	}
	public Vector getVelocity() { return new Vector(velocity.getX(), velocity.getY(), velocity.getZ()); }
	public boolean teleport(Location location) {
		this.location = location.clone();
		print(this + " teleported to " + at(location));
		return true;
	}
	/**
	 * Compares positions only, where Bukkit tests bounding boxes.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity entity : world.entities) {
			Location other = entity.getLocation();
			if (entity != this && Math.abs(other.getX() - location.getX()) <= x && Math.abs(other.getY() - location.getY()) <= y && Math.abs(other.getZ() - location.getZ()) <= z)
				near.add(entity);
		}
		return near;
	}
	/**
	 * Removes the entity at once, where Bukkit only marks it dead until a later tick.
	 */
	public void remove() {
		if (world.entities.remove(this)) print(this + " removed");
	}
	public void setCustomName(String name) {
		customName = name;
		print(this + " named " + name);
	}
	public String getCustomName() { return customName; }
	/**
	 * Ignored, unlike Bukkit.
	 */
	public void setCustomNameVisible(boolean visible) {}
	public String toString() { return type.name().toLowerCase() + "#" + id; }
}

class StubItem extends StubEntity implements Item {
	private final ItemStack item;
	StubItem(StubWorld world, Location location, ItemStack item) {
		super(world, location, EntityType.DROPPED_ITEM);
		this.item = item;
	}
	public ItemStack getItemStack() { return item; }
	public String toString() { return "item#" + id + " (" + describe(item) + ")"; }
}

class StubProjectile extends StubEntity implements Projectile {
	private final ProjectileSource shooter;
	StubProjectile(StubWorld world, Location location, EntityType type, ProjectileSource shooter) {
		super(world, location, type);
		this.shooter = shooter;
	}
	public ProjectileSource getShooter() { return shooter; }
}

class StubArrow extends StubProjectile implements Arrow {
	StubArrow(StubWorld world, Location location, ProjectileSource shooter) { super(world, location, EntityType.ARROW, shooter); }
}

class StubFirework extends StubEntity implements Firework {
	private FireworkMeta meta = new StubMeta();
	StubFirework(StubWorld world, Location location) { super(world, location, EntityType.FIREWORK); }
	public FireworkMeta getFireworkMeta() { return ((StubMeta) meta).copy(); }
	/**
	 * Keeps the given object itself, where Bukkit stores a copy.
	 */
	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
		print(this + " meta: " + meta);
	}
}

abstract class StubLiving extends StubEntity implements LivingEntity {
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	StubLiving(StubWorld world, Location location, EntityType type) { super(world, location, type); }
	/**
	 * Uses the same 1.62 for every kind, where Bukkit uses each kind's own eye height.
	 */
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
	/**
	 * Always adds and returns true, where Bukkit refuses an effect whose type is already active.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		print(this + " gets " + effect.getType().getName() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
		return true;
	}
	public Collection<PotionEffect> getActivePotionEffects() { return effects; }
	/**
	 * Always launches an arrow, whatever class is asked for, unlike Bukkit.
	 */
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		StubArrow arrow = world.add(new StubArrow(world, getEyeLocation(), this), "launched");
		arrow.setVelocity(location.getDirection().multiply(3));
		return projectile.cast(arrow);
	}
}

class StubChicken extends StubLiving implements Chicken {
	StubChicken(StubWorld world, Location location) { super(world, location, EntityType.CHICKEN); }
}
