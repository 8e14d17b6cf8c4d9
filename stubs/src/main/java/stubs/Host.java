// Stand-in Minecraft 1.8.8 server (see README): starts it with the plug-in and plays the players,
// one action a line from standard input, until input ends.
package stubs;

import static stubs.StubServer.at;
import static stubs.StubServer.describe;
import static stubs.StubServer.print;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Host {
	static final String USAGE = "usage: NAME join [PERMISSION...|op] | NAME /LABEL [ARGS...] | console /LABEL [ARGS...] | NAME give MATERIAL [N] | NAME hold SLOT"
		+ " | NAME right-click [block] | NAME left-click | NAME click SLOT | NAME drop | NAME pickup | NAME move DX DY DZ"
		+ " | NAME fall | NAME fish | NAME land | NAME quit";
	private final StubServer server = new StubServer();
	private final Map<StubPlayer, Entity> hooks = new HashMap<StubPlayer, Entity>();

	public static void main(String[] args) throws Exception { run(new InputStreamReader(System.in)); }

	public static void run(Reader input) throws Exception {
		Host host = new Host();
		host.server.start();
		BufferedReader lines = new BufferedReader(input);
		for (String line; (line = lines.readLine()) != null; ) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			try {
				host.act(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				print(USAGE);
			}
		}
		host.server.stop();
	}

	void act(String[] words) {
		if (words[1].equals("join")) {
			server.join(words[0], Arrays.asList(words).subList(2, words.length));
			return;
		}
		if (words[0].equals("console") && words[1].startsWith("/")) {
			server.chat(server, String.join(" ", Arrays.asList(words).subList(1, words.length)));
			return;
		}
		StubPlayer player = server.players.get(words[0]);
		StubInventory inventory = player.inventory;
		ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
		switch (words[1]) {
		case "give":
			inventory.setItem(inventory.firstEmpty(), new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			break;
		case "hold":
			inventory.setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "right-click":
			// A client sends no right-click in the air with an empty hand.
			Action action = words.length > 2 && words[2].equals("block") ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR;
			if (held != null || action == Action.RIGHT_CLICK_BLOCK) server.callEvent(new PlayerInteractEvent(player, action, held));
			break;
		case "left-click":
			server.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, held));
			break;
		case "click":
			InventoryView view = player.getOpenInventory();
			Inventory top = view.getTopInventory();
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent click = new InventoryClickEvent(view, slot);
			server.callEvent(click);
			if (!click.isCancelled() && top.getItem(slot) != null) {
				print(player + " takes " + describe(top.getItem(slot)));
				top.setItem(slot, null);
			}
			break;
		case "drop":
			if (held == null) break;
			StubItem drop = new StubItem(server.world, player.getEyeLocation(), held);
			PlayerDropItemEvent dropping = new PlayerDropItemEvent(player, drop);
			server.callEvent(dropping);
			if (!dropping.isCancelled()) {
				inventory.setItem(inventory.getHeldItemSlot(), null);
				server.world.add(drop, "dropped");
			}
			break;
		case "pickup":
			// Unlike a real server, every item in the world is offered to this player, one
			// PlayerPickupItemEvent each, however far away it is; the contains check skips items
			// that are already gone.
			for (Entity entity : server.world.getEntities()) {
				if (!(entity instanceof StubItem) || !server.world.entities.contains(entity)) continue;
				StubItem item = (StubItem) entity;
				PlayerPickupItemEvent pickup = new PlayerPickupItemEvent(player, item);
				server.callEvent(pickup);
				if (!pickup.isCancelled() && server.world.entities.remove(item)) {
					print(player + " picks up " + item);
					inventory.setItem(inventory.firstEmpty(), item.getItemStack());
				}
			}
			break;
		case "move":
			Location to = player.getLocation().add(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			PlayerMoveEvent move = new PlayerMoveEvent(player, player.getLocation(), to);
			server.callEvent(move);
			if (!move.isCancelled()) {
				player.location = to;
				print(player + " moves to " + at(to));
			}
			break;
		// Fires the event with no actual fall and no damage amount.
		case "fall":
			EntityDamageEvent fall = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
			server.callEvent(fall);
			print(player + (fall.isCancelled() ? " takes no fall damage" : " takes fall damage"));
			break;
		case "fish":
			if (held == null || held.getType() != Material.FISHING_ROD) throw new IllegalStateException();
			server.callEvent(new PlayerFishEvent(player));
			if (hooks.containsKey(player)) {
				hooks.remove(player).remove();
			} else {
				// Unlike a real cast, the hook appears at once 10 blocks along the look direction;
				// a second fish removes it after the event fires.
				Vector look = player.getLocation().getDirection().multiply(10);
				hooks.put(player, server.world.add(new StubProjectile(server.world, player.getLocation().add(look.getX(), look.getY(), look.getZ()), EntityType.FISHING_HOOK, player), "spawned"));
			}
			break;
		case "land":
			// Each arrow hits wherever it is now, with no flight in between.
			for (Entity entity : server.world.getEntities()) {
				if (entity instanceof StubArrow && ((StubArrow) entity).getShooter() == player && server.world.entities.contains(entity))
					server.callEvent(new ProjectileHitEvent((StubArrow) entity));
			}
			break;
		case "quit":
			server.quit(player);
			break;
		default:
			if (!words[1].startsWith("/")) throw new IllegalArgumentException();
			player.chat(String.join(" ", Arrays.asList(words).subList(1, words.length)));
		}
	}
}
