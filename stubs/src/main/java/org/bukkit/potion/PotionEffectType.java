// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.potion;

public class PotionEffectType {
	/**
	 * Only six of Bukkit's types.
	 */
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED"), REGENERATION = new PotionEffectType("REGENERATION"),
		BLINDNESS = new PotionEffectType("BLINDNESS"), POISON = new PotionEffectType("POISON"), WITHER = new PotionEffectType("WITHER"),
		CONFUSION = new PotionEffectType("CONFUSION");
	private final String name;
	private PotionEffectType(String name) { this.name = name; }
	public String getName() { return name; }
}
