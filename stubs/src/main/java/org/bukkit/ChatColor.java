// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit;

public enum ChatColor {
	/**
	 * Fewer constants than Bukkit's ChatColor.
	 */
	GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), GOLD('6'), BOLD('l');
	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
