// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit;

import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
	private static Server server;
	public static Server getServer() { return server; }
	/**
	 * Overwrites here, unlike Bukkit, which refuses a second server.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static List<World> getWorlds() { return server.getWorlds(); }
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
}
