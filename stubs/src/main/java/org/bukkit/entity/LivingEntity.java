// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {
	Location getEyeLocation();
	boolean addPotionEffect(PotionEffect effect);
	Collection<PotionEffect> getActivePotionEffects();
}
