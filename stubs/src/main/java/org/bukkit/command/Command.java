// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	protected Command(String name) { this.name = name; }
	public String getName() { return name; }
}
