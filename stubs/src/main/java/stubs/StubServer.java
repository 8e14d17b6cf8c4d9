// Stand-in Minecraft 1.8.8 server (see README): loads the plug-in from plugin.yml, passes events and commands to it
// and prints, one line each, what players would see.
package stubs;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Server, PluginManager, ConsoleCommandSender {
	final StubWorld world = new StubWorld();
	final Map<String, StubPlayer> players = new LinkedHashMap<String, StubPlayer>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final List<Method> handlers = new ArrayList<Method>();
	private final Map<Method, Listener> listeners = new HashMap<Method, Listener>();
	private Plugin plugin;
	private String pluginName;

	public void start() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		pluginName = description.get("name") + " v" + description.get("version");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put(name.toString().toLowerCase(), new Command(name.toString()) {});
		plugin = (Plugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}
	public void stop() { plugin.onDisable(); }

	void join(String name, List<String> permissions) {
		StubPlayer player = new StubPlayer(this, name, permissions);
		players.put(name, player);
		world.entities.add(player);
		print(name + " joined");
		// The event's join message is never shown, where Bukkit broadcasts it; the quit message
		// likewise.
		callEvent(new PlayerJoinEvent(player));
	}
	void quit(StubPlayer player) {
		callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
		world.entities.remove(player);
		print(player + " left");
	}
	/**
	 * Fires no chat or command preprocess events and checks no command permission, unlike Bukkit.
	 */
	void chat(CommandSender sender, String message) {
		if (!message.startsWith("/")) {
			print("<" + sender.getName() + "> " + message);
			return;
		}
		String[] words = message.substring(1).split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command");
		else try {
			// The result is ignored, where Bukkit sends the command's usage on false.
			plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
		}
	}

	public ConsoleCommandSender getConsoleSender() { return this; }
	public PluginManager getPluginManager() { return this; }
	public List<World> getWorlds() { return Collections.<World>singletonList(world); }
	/**
	 * The owner is dropped, where Bukkit keeps it as the holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) { return new StubInventory(title, size, null); }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(method);
				listeners.put(method, listener);
			}
		}
		handlers.sort(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()));
	}
	/**
	 * Handlers marked ignoreCancelled still get cancelled events here, unlike Bukkit.
	 */
	public void callEvent(Event event) {
		for (Method method : handlers) {
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(listeners.get(method), event);
			} catch (Exception e) {
				print("Could not pass event " + event.getClass().getSimpleName() + " to " + pluginName + ": " + e.getCause());
			}
		}
	}

	public void sendMessage(String message) { print("[console] " + message); }
	public boolean hasPermission(String permission) { return true; }
	public String getName() { return "CONSOLE"; }

	static void print(String line) { System.out.println(line.replaceAll("\u00a7.", "")); }
	static String at(Location location) { return xyz(location.getX(), location.getY(), location.getZ()); }
	static String xyz(double x, double y, double z) { return "(" + number(x) + ", " + number(y) + ", " + number(z) + ")"; }
	static String number(double value) { return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }
	static String describe(ItemStack item) {
		String name = item.getItemMeta().getDisplayName();
		return (item.getAmount() > 1 ? item.getAmount() + " " : "") + item.getType() + (name == null ? "" : " \"" + name + "\"");
	}
}
