// Stand-in Minecraft 1.8.8 server (see README): a player standing in its world, who sees messages and sounds.
package stubs;

import static stubs.StubServer.print;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StubPlayer extends StubLiving implements Player {
	private final StubServer server;
	private final String name;
	private final List<String> permissions;
	final StubInventory inventory;
	private InventoryView view;

	StubPlayer(StubServer server, String name, List<String> permissions) {
		super(server.world, new Location(server.world, 0, 64, 0, 0, 0), EntityType.PLAYER);
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		inventory = new StubInventory(name, 36, this);
	}
	public String toString() { return name; }
	public void sendMessage(String message) { print("to " + name + ": " + message); }
	public boolean hasPermission(String permission) { return permissions.contains("op") || permissions.contains(permission); }
	public String getName() { return name; }
	public Player getPlayer() { return this; }
	public void chat(String message) { server.chat(this, message); }
	/**
	 * Does nothing, where Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}
	/**
	 * Ignores location, volume and pitch.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { print(name + " hears " + sound); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	public void setItemInHand(ItemStack item) { inventory.setItem(inventory.getHeldItemSlot(), item); }
	/**
	 * Fires no inventory open or close events, unlike Bukkit.
	 */
	public InventoryView openInventory(final Inventory inventory) {
		view = new InventoryView() {
			public Inventory getTopInventory() { return inventory; }
			public HumanEntity getPlayer() { return StubPlayer.this; }
		};
		print(name + " opens " + ((StubInventory) inventory).title);
		return view;
	}
	public void closeInventory() {
		if (view != null) print(name + " closes " + ((StubInventory) view.getTopInventory()).title);
		view = null;
	}
	public InventoryView getOpenInventory() { return view; }
}
