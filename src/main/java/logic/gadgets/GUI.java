package logic.gadgets;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The GadgetsBox that /gadgets opens. Each icon is the item its command hands out, and a click on
 * it runs that command.
 */
public class GUI
implements Listener
{
	/**
	 * The command each slot of the box runs.
	 */
	static String[] labels = new String[18];
	public static Inventory GUI = Bukkit.createInventory(null, 18, "GadgetsBox");
	static
	{
		icon(0, Material.MELON_BLOCK, "§eMelonThrower", "MelonThrower");
		icon(1, Material.OBSIDIAN, "§cDarkGadget", "DarkGadget");
		icon(2, Material.FEATHER, "§bChicken Spawner", "Chicken");
		icon(3, Material.TRIPWIRE_HOOK, "§6Hook", "Hook");
		icon(4, Material.FIREWORK, "§c§lFIREWORK", "Fireworkg");
		icon(5, Material.BOW, "§b§lArrow Launcher", "bowg");
		icon(6, Material.STONE_PLATE, "§c§lJumping Plate", "Plate");
		icon(7, Material.FISHING_ROD, "§a§lGappling Hook", "Rod");
		icon(8, Material.SUGAR, "§b§lSpeed Sugar", "SugarS");
		icon(9, Material.GOLD_INGOT, "§6Golden Head Trail", "Ingot");
		icon(10, Material.FIREWORK, "§cFirework Trail", "FT");
	}

	static void icon(int slot, Material type, String name, String label)
	{
		ItemStack icon = new ItemStack(type);
		ItemMeta iconmeta = icon.getItemMeta();
		iconmeta.setDisplayName(name);
		icon.setItemMeta(iconmeta);
		GUI.setItem(slot, icon);
		labels[slot] = label;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!GUI.equals(e.getInventory())) {
			return;
		}
		// Every click is cancelled while the box is open, so no icon can be taken out.
		e.setCancelled(true);
		int slot = e.getRawSlot();
		if (slot >= 0 && slot < labels.length && labels[slot] != null) {
			Player player = (Player) e.getWhoClicked();
			player.closeInventory();
			// As in openBox, chat runs the command as the player, so its permission check applies.
			player.chat("/" + labels[slot]);
		}
	}
}
