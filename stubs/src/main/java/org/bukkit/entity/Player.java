// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	Player getPlayer();
	void chat(String message);
	void updateInventory();
	void playSound(Location location, Sound sound, float volume, float pitch);
}
