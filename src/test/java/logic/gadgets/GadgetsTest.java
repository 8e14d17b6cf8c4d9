package logic.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.Test;

import stubs.StubServer;

public class GadgetsTest {
	@Test
	public void enablesFromPluginYmlAndGivesTheChestOnJoin() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		StubServer server = new StubServer();
		server.start();
		Player player = server.join("Steve", Collections.<String>emptyList());
		InventoryClickEvent click = new InventoryClickEvent(player.openInventory(GUI.GUI), 0);
		server.callEvent(click);
		System.setOut(console);
		assertTrue(out.toString("UTF-8").contains("[console] Gadgets> Enabled by ExampleStudio"));
		assertEquals(Material.CHEST, player.getInventory().getItem(0).getType());
		assertEquals("GadgetsBOX", player.getInventory().getItem(0).getItemMeta().getDisplayName().replaceAll("\u00a7.", ""));
		assertTrue(click.isCancelled());
	}
}
