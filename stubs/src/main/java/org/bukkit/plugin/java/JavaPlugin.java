// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Skips Bukkit's PluginClassLoader check on construction.
 */
public abstract class JavaPlugin implements Plugin {
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
