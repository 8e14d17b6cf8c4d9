// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
	void addEffect(FireworkEffect effect);
	void addEffects(FireworkEffect... effects);
	void setPower(int power);
}
