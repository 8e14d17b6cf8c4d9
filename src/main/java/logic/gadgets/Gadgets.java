/*
 * Runs a server plugin that gives players gadget items through commands and makes those items act
 * when clicked, thrown, picked up or moved with. The item-giving commands in onCommand put a named
 * gadget into hotbar slot 1 and add the player's name to gadgetPlayers. Most click handlers then
 * check that set, a right-click action and the held item type before acting. Thrown melons, coal
 * and plates are dropped into the world, and their effect happens later in the pickup handlers, on
 * whoever picks them up. The fireworkTrail and nuggetTrail sets drive the move handlers, and
 * quitting or GadgetsReset clears all three sets for that name.
 */
package logic.gadgets;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Acts as both the plugin's main class and its event listener, so onEnable registers this same
 * object for events. The three name sets live on this one instance and are shared by every handler
 * and by onCommand.
 */
public class Gadgets
extends JavaPlugin
implements Listener
{
	
	public static Plugin instance;
	/**
	 * Names of players whose gadget items react to clicks. Players are added by the gadget
	 * commands and removed on quit or GadgetsReset. A set lists each name once, however often a
	 * command runs, so one removal takes it out.
	 */
	Set<String> gadgetPlayers = new HashSet<String>();
	/**
	 * Players with the firework trail. FT adds to this list and removes from nuggetTrail, and Ingot
	 * does the reverse, so a player is in at most one trail list.
	 */
	Set<String> fireworkTrail = new HashSet<String>();
	/**
	 * Players who drop a gold nugget above their head on each move. Only Ingot adds to it, and FT,
	 * GadgetsReset and quitting remove from it.
	 */
	Set<String> nuggetTrail = new HashSet<String>();
	public void onEnable()
	{
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Gadgets> " + ChatColor.AQUA + "Enabled by ExampleStudio");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new GUI(), this);
	}

	public void onDisable()
	{
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Gadgets> " + ChatColor.AQUA + "Disabled by ExampleStudio");
	}
	/**
	 * For a gadget player right-clicking air or a block with a melon block in hand, drops one
	 * melon at eye height and sends it along the facing direction at speed 2. The held melon block
	 * is not used up, so it can be thrown again at once. The melon's effect comes later in
	 * pickupMelon, on whoever picks it up.
	 */
	@EventHandler
	public void throwMelon(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(gadgetPlayers.contains(p.getName())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// getItemInHand reads the selected hotbar slot, so the melon block works from any
				// slot, not only slot 1.
				if(p.getItemInHand().getType() == Material.MELON_BLOCK) {
					ItemStack drop = new ItemStack(Material.MELON, 1);
					Item dropped = p.getWorld().dropItem(p.getEyeLocation(), drop);
					dropped.setVelocity(p.getLocation().getDirection().normalize().multiply(2));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 5.0F, 5.0F);
				}
			}
		}
	}
	/**
	 * This handler skips the gadgetPlayers check, so any player holding a chest can open the box.
	 * Membership is then granted by the /gadgets command it runs.
	 */
	@EventHandler
	public void openBox(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(p.getItemInHand().getType() == Material.CHEST) {
				// chat with a leading slash runs the command as this player, so the Gadgets.Open
				// permission check in onCommand still decides whether the box opens. The chest
				// sound plays either way.
				p.chat("/gadgets");
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1.0F, 1.0F);
			}
		}
	}
	/**
	 * This handler and explodeArrow both handle the same arrow hit. Bukkit gives no fixed order between
	 * them, so neither should rely on the other having run.
	 */
	@EventHandler
	public void removeArrow(ProjectileHitEvent e)
	{
		if(e.getEntity() instanceof Arrow)
		{
			Arrow arrow = (Arrow)e.getEntity();
			// Only arrows shot by a player are removed, which includes those launched by
			// shootArrow. Arrows from other shooters stay in the world.
			if (arrow.getShooter() instanceof Player) {
				arrow.remove();
			}
		}
	}
	/**
	 * Launches one arrow from the player on each right-click with a bow and needs no arrows in the
	 * inventory. The player is the arrow's shooter, so on impact removeArrow deletes it and
	 * explodeArrow makes a blast at its position.
	 */
	@EventHandler
	public void shootArrow(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(gadgetPlayers.contains(p.getName())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(p.getItemInHand().getType() == Material.BOW) {
					p.launchProjectile(Arrow.class);
				}
			}
		}
	}
	/**
	 * Clears the leaving player's name from all three sets, so after rejoining they need a command
	 * again before gadgets or trails react to them.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		fireworkTrail.remove(p.getName());
		nuggetTrail.remove(p.getName());
		gadgetPlayers.remove(p.getName());
	}
	/**
	 * This handler fires for any player holding the hook, whether or not they are in
	 * gadgetPlayers.
	 */
	@EventHandler
	public void useHook(PlayerInteractEvent event){
		// Triggers on any click type, air or block, left or right, whenever the item used is a
		// tripwire hook. getItem is null when the hand is empty, which is why the null test comes
		// first.
		if(event.getItem() != null && event.getItem().getType() == Material.TRIPWIRE_HOOK){
			Player player = event.getPlayer();
			player.playSound(player.getLocation(), Sound.ITEM_BREAK, 10F, 10F);
			player.sendMessage(ChatColor.BLUE + "Hook> " + ChatColor.AQUA + "Nearby entities has been hooked!");
			// getNearbyEntities takes half-sizes and leaves out the player, so this box spans 20
			// blocks along each axis around them.
			List<Entity> near = player.getNearbyEntities(10, 10, 10);
			for(Entity e : near){
				// Only players get a message and cause a sound for the user, but every entity in
				// the box, player or not, is launched upward below.
				if(e.getType() == EntityType.PLAYER){
					Player hooked = (Player) e;
					player.playSound(player.getLocation(), Sound.LAVA_POP, 10F, 10F);
					hooked.sendMessage(ChatColor.BLUE + "Hook> " + ChatColor.AQUA + "You have been hooked!");
				}
				// Replaces the entity's whole velocity with a straight-up push of 1.5, dropping
				// any sideways motion it had.
				e.setVelocity(new Vector(0, 1.5, 0));
			}
			// Cancelling stops the click's normal use, and slot 1 is then emptied so the hook
			// works once per command. This relies on the hook sitting in slot 1, where the Hook
			// command puts it.
			event.setCancelled(true);
			event.getPlayer().getInventory().setItem(1,new ItemStack(Material.AIR));
			return;
		}
	}
	/**
	 * Undoes any cancel set by earlier handlers, then blocks drops from two fixed hotbar slots.
	 * The if without braces means the slot 1 test runs only for gadget players, while the slot 0
	 * test, the slot onPlayerJoin fills with the box, applies to every player. A drop from slot 3,
	 * for example, is always allowed.
	 */
	@EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent e)
      {
        Player player = e.getPlayer();
        e.setCancelled(false);
        if(gadgetPlayers.contains(player.getName()))
        if(player.getInventory().getHeldItemSlot() == 1)
        {
          e.setCancelled(true);
          e.getPlayer().sendMessage(ChatColor.BLUE + "Hub> " + ChatColor.AQUA + "You Cannot Drop Items!");
        }
        if(player.getInventory().getHeldItemSlot() == 0)
        {
          e.setCancelled(true);
          e.getPlayer().sendMessage(ChatColor.BLUE + "Hub> " + ChatColor.AQUA + "You Cannot Drop Items!");
        }
      }
	/**
	 * Creates a power 0 explosion wherever any arrow lands. Unlike removeArrow, it does not check
	 * who shot the arrow.
	 */
	@EventHandler 
	public void explodeArrow(ProjectileHitEvent e) {
		if (e.getEntity() instanceof Arrow) {
			Location hitLocation = e.getEntity().getLocation();
			World world = e.getEntity().getWorld();
			world.createExplosion(hitLocation, 0);
		}
	}
	/**
	 * Gives Speed for 144 ticks, which is 7.2 seconds at 20 ticks a second, at amplifier 5, which
	 * is level VI. The sugar in hand is not used up, so it can be clicked again.
	 */
	@EventHandler
	public void Speed(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(gadgetPlayers.contains(p.getName())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(p.getItemInHand().getType() == Material.SUGAR) {
					p.sendMessage(ChatColor.BLUE + "Potion>" + ChatColor.AQUA + " Given Speed Potion");
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 144, 5));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 5.0F, 5.0F);
				}
			}
		}
	}
	/**
	 * ItemStack.equals compares type, amount and meta, so only a pickup of exactly one plain arrow
	 * matches, and a stack of two is left alone. On a match every arrow stack in the inventory is
	 * removed, and updateInventory resends the inventory to the client.
	 */
	@EventHandler 
	public void pickupArrow(PlayerPickupItemEvent e) {
		ItemStack drop = new ItemStack(Material.ARROW);
		if(e.getItem().getItemStack().equals(drop)){
			Player p = e.getPlayer();
			p.getInventory().remove(Material.ARROW);
			p.updateInventory();
		}
	}

	/**
	 * Only RIGHT_CLICK_AIR by a player in gadgetPlayers passes. The item type is read only after
	 * that check.
	 */
	@EventHandler
	public void spawnChickens(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!gadgetPlayers.contains(p.getName()) || e.getAction() != Action.RIGHT_CLICK_AIR){
			return;
		}
		if(e.getItem().getType() != Material.FEATHER){
			return;
		}
		p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 5.0F, 5.0F);
		// Regeneration lasts only 8 ticks, under half a second, at amplifier 8.
		p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 8, 8));
		// Twelve chickens are spawned, each at the player's feet and named after them.
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		spawnMOB(p);
		// Slot 1, where the Chicken command placed the feather, is emptied, so the spawner works
		// once per command.
		p.getInventory().setItem(1,new ItemStack(Material.AIR));
	}
	/**
	 * Spawns one chicken at the player's current location and shows the player's name in bold red
	 * above it at all times.
	 */
	public void spawnMOB(Player player)
	{
		Chicken c = player.getLocation().getWorld().spawn(player.getLocation(), Chicken.class);
		c.setCustomName(ChatColor.RED + "" + ChatColor.BOLD + player.getName());
		c.setCustomNameVisible(true);
	}
	/**
	 * Cancelling the pickup and removing the item entity keeps the melon out of every inventory
	 * and stops a second pickup. This applies to any melon item and any player. nextInt(10) rolls
	 * 0 to 9: 1, 2 and 7 give Speed for 200 ticks at amplifier 3, and 3 adds Regeneration to that.
	 * 5, 8 and 9 give longer Speed of 350, 380 and 450 ticks, 6 only plays the eating sound, and 0
	 * and 4 do nothing beyond removing the melon.
	 */
	@EventHandler
	public void pickupMelon(PlayerPickupItemEvent e) {
		Item itemDrop = e.getItem();
		Player p = e.getPlayer();
		if (e.getItem().getItemStack().getType() == Material.MELON) {
			e.setCancelled(true);
			itemDrop.remove();
			Random random = new Random();
			int randomint = random.nextInt(10);
			if(randomint == 1) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 3));
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
			}if(randomint == 2) {
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 3));
			}if(randomint == 3) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 3));
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
				p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 3));
			}if(randomint == 5) {
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 350, 3));
			}if(randomint == 6) {
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
			}if(randomint == 7) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 3));
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
			}if(randomint == 8) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 380, 3));
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
			}if(randomint == 9) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 450, 3));
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
			}if(randomint == 10) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 532, 3));
				p.playSound(p.getLocation(), Sound.EAT, 5.0F, 5.0F);
				p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 3));
			}
		}
	}
	/**
	 * This takes in trail nuggets dropped by dropNuggetTrail so they never pile up in inventories.
	 */
	@EventHandler
	public void pickupNugget(PlayerPickupItemEvent e) {
		Item itemDrop = e.getItem();
		Player p = e.getPlayer();
		// Any gold nugget is matched, whatever dropped it.
		if (e.getItem().getItemStack().getType() == Material.GOLD_NUGGET) {
			e.setCancelled(true);
			itemDrop.remove();
			p.playSound(p.getLocation(), Sound.ORB_PICKUP, 5.0F, 5.0F);
		}
	}
	/**
	 * Handles the coal thrown by throwCoal the same way pickupMelon handles melons: it cancels the
	 * pickup, deletes the item, then rolls nextInt(10). 1 and 8 blind for 200 and 130 ticks, 2
	 * poisons but also adds Regeneration, and 3, 5 and 7 poison for 200, 380 and 200 ticks. 6
	 * spawns lightning at the player, 9 applies Wither, and 0 and 4 only remove the coal.
	 */
	@EventHandler
	public void pickupCoal(PlayerPickupItemEvent e) {
		Item itemDrop = e.getItem();
		Player p = e.getPlayer();
		if (e.getItem().getItemStack().getType() == Material.COAL) {
			e.setCancelled(true);
			itemDrop.remove();
			Random random = new Random();
			int randomint = random.nextInt(10);
			if(randomint == 1) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 3));
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
			}if(randomint == 2) {
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
				p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 3));
				p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 3));
			}if(randomint == 3) {
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
				p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 3));
			}if(randomint == 5) {
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
				p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 380, 3));
			}if(randomint == 6) {
				p.getWorld().spawnEntity(p.getLocation(), EntityType.LIGHTNING);
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
			}if(randomint == 7) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 3));
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
			}if(randomint == 8) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 130, 3));
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
			}if(randomint == 9) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 200, 3));
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
			}if(randomint == 10) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5.0F, 5.0F);
			}
		}
	}
	/**
	 * Launches whoever picks up a stone plate. The first setVelocity sends them along their view
	 * at twice the unit direction. The second keeps that horizontal part but sets the vertical
	 * speed to 2, so a player looking straight down, direction (0, -1, 0), ends with (0, 2, 0) and
	 * is thrown straight up.
	 */
	@EventHandler
	public void pickupPlate(PlayerPickupItemEvent e) {
		Item itemDrop = e.getItem();
		Player p = e.getPlayer();
		if (e.getItem().getItemStack().getType() == Material.STONE_PLATE) {
			e.setCancelled(true);
			itemDrop.remove();
			p.playSound(p.getLocation(), Sound.LAVA_POP, 5.0F, 5.0F);
			e.getPlayer().setVelocity(e.getPlayer().getEyeLocation().getDirection().multiply(2));
			e.getPlayer().setVelocity(new Vector(e.getPlayer().getVelocity().getX(), 2D, e.getPlayer().getVelocity().getZ()));
		}
	}
	/**
	 * Cancels fall damage for players with the nofall.protect permission. Other damage causes, and
	 * entities that are not players, pass through unchanged.
	 */
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e)
	{
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player)e.getEntity();
			if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL) && p.hasPermission("nofall.protect"))
				e.setCancelled(true);
		}
	}
	/**
	 * This does the same as throwMelon but aims with the eye direction. Both fire on one click.
	 */
	@EventHandler
	public void throwMelonByEye(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(gadgetPlayers.contains(p.getName())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(p.getItemInHand().getType() == Material.MELON_BLOCK) {
					ItemStack drop = new ItemStack(Material.MELON, 1);
					Item dropped = p.getWorld().dropItem(p.getEyeLocation(), drop);
					dropped.setVelocity(p.getEyeLocation().getDirection().normalize().multiply(2));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 5.0F, 5.0F);
				}
			}
		}
	}
	/**
	 * Right-clicking with obsidian, the DarkGadget item, throws one coal along the eye direction
	 * at speed 2, and pickupCoal then applies a random harmful effect to whoever picks it up. The
	 * obsidian stays in hand.
	 */
	@EventHandler
	public void throwCoal(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(gadgetPlayers.contains(p.getName())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(p.getItemInHand().getType() == Material.OBSIDIAN) {
					ItemStack drop = new ItemStack(Material.COAL, 1);
					Item dropped = p.getWorld().dropItem(p.getEyeLocation(), drop);
					dropped.setVelocity(p.getEyeLocation().getDirection().normalize().multiply(2));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 5.0F, 5.0F);
				}
			}
		}
	}
	/**
	 * The dropped plate is the item pickupPlate launches players with.
	 */
	@EventHandler
	public void throwPlate(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(gadgetPlayers.contains(p.getName())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// The held plate is not consumed, and each click drops a fresh single plate.
				if(p.getItemInHand().getType() == Material.STONE_PLATE) {
					ItemStack drop = new ItemStack(Material.STONE_PLATE, 1);
					Item dropped = p.getWorld().dropItem(p.getEyeLocation(), drop);
					dropped.setVelocity(p.getEyeLocation().getDirection().normalize().multiply(2));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 5.0F, 5.0F);
				}
			}
		}
	}
	/**
	 * Launches one firework per right-click and takes one from the held stack. With 3 in hand,
	 * clicks leave 2 and then 1. When the last one is used, the hand is cleared and a new single
	 * named firework goes into slot 1, so the gadget never runs out.
	 */
	@EventHandler
	public void useFirework(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(gadgetPlayers.contains(p.getName())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(p.getItemInHand().getType() == Material.FIREWORK) {
					firework(p);
					ItemStack is = p.getItemInHand();
					if(is.getAmount() > 1) {
						is.setAmount(is.getAmount() -1);
					} 
					else {
						p.setItemInHand(null);
						ItemStack refill = new ItemStack(Material.FIREWORK, 1);
						ItemMeta refillmeta = refill.getItemMeta();
						refillmeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Firework");
						refill.setItemMeta(refillmeta);
						// The refill goes to slot 1 whatever slot was held, and updateInventory
						// sends the change to the client.
						p.getInventory().setItem(1, refill);
						p.updateInventory();
					}
				}	
			}
		}
	}

	/**
	 * Spawns a firework at the player's feet with one large ball effect in seven colours, an aqua
	 * fade, flicker and trail. Power 1 gives a short flight before the burst. Both useFirework and
	 * spawnFireworkTrail call this.
	 */
	public void firework(Player p) {
		Firework fw = (Firework) p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
		FireworkMeta fwmeta = fw.getFireworkMeta();
		FireworkEffect.Builder builder = FireworkEffect.builder();
		builder.withFlicker();
		builder.withTrail();
		builder.withFade(Color.AQUA);
		builder.withColor(Color.MAROON);
		builder.withColor(Color.BLUE);
		builder.withColor(Color.RED);
		builder.withColor(Color.GREEN);
		builder.withColor(Color.ORANGE);
		builder.withColor(Color.SILVER);
		builder.withColor(Color.LIME);
		builder.with(FireworkEffect.Type.BALL_LARGE);
		fwmeta.addEffects(builder.build());
		fwmeta.setPower(1);
		fw.setFireworkMeta(fwmeta);
	}
	private void shootFirework(Player p) {
		Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
		FireworkMeta fm = fw.getFireworkMeta();
		Random r = new Random();   
		int fType = r.nextInt(13) + 1;
		FireworkEffect.Type type = FireworkEffect.Type.BALL;       
		switch (fType) {
		case 1: 
			type = FireworkEffect.Type.BALL; break;
		case 2: 
			type = FireworkEffect.Type.BALL_LARGE; break;
		case 3: 
			type = FireworkEffect.Type.BURST; break;
		case 4: 
			type = FireworkEffect.Type.CREEPER; break;
		case 5: 
			type = FireworkEffect.Type.STAR; break;
		default: 
			type = FireworkEffect.Type.BALL; break;
		}
		int cl1 = r.nextInt(33) + 1;
		int cl2 = r.nextInt(33) + 1;
		Color c1 = getColour(cl1);
		Color c2 = getColour(cl2);
		FireworkEffect effect = FireworkEffect.builder().flicker(r.nextBoolean()).withColor(c1).withColor(c2).withColor(c2).withColor(c2).withColor(c1).withFade(c2).with(type).trail(r.nextBoolean()).build();
		fm.addEffect(effect);
		int power = r.nextInt(33) + 1;
		fm.setPower(power);
		fw.setFireworkMeta(fm);
	}
	/**
	 * Maps the values 2 to 13 to twelve fixed colours and every other value, including 1 and
	 * anything above 13, to red. For example, getColour(7) gives maroon and getColour(20) gives
	 * red.
	 */
	public Color getColour(int c) {
		switch (c) {
		case 2:  
			return Color.AQUA;
		case 3:  
			return Color.BLUE;
		case 4:  
			return Color.LIME;
		case 5:  
			return Color.FUCHSIA;
		case 6:  
			return Color.NAVY;
		case 7:  
			return Color.MAROON;
		case 8:  
			return Color.TEAL;
		case 9:  
			return Color.PURPLE;
		case 10:  
			return Color.OLIVE;
		case 11:  
			return Color.ORANGE;
		case 12:  
			return Color.YELLOW;
		case 13:  
			return Color.GREEN;
		}
		return Color.RED;
	}
	/**
	 * PlayerMoveEvent fires for every small step and also for turning the head, so a player in
	 * fireworkTrail spawns a new firework on each such event.
	 */
	@EventHandler
	public void spawnFireworkTrail(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		if(fireworkTrail.contains(p.getName())) {
			firework(p);
		}
	}
	/**
	 * Does nothing for players outside nuggetTrail, and only the Ingot command fills that set.
	 */
	@EventHandler
	public void dropNuggetTrail(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		if(nuggetTrail.contains(p.getName())) {
			// A nugget is dropped 2 blocks above the head on every move event. pickupNugget
			// removes it when picked up.
			p.getWorld().dropItemNaturally(p.getLocation().add(0.0D, 2.0D, 0.0D), new ItemStack(Material.GOLD_NUGGET, 1));
		}
	}
	/**
	 * Dispatches on the label as typed, compared without regard to case, rather than on the
	 * command's registered name. Each branch checks its own permission node and returns on denial.
	 * The labels differ, so at most one branch matches, and the method returns true in every case
	 * so the server never prints a usage message.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only a player can be handed gadgets, so any other sender, such as the console, is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Gadgets" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " Only Players Can Use Gadgets!");
			return true;
		}
		Player player = (Player)sender;


		// Removes the player from all three sets and deletes every stack of each gadget material
		// anywhere in the inventory, not only in slot 1. The chest in slot 0 is kept because it is
		// not in the list.
		if (label.equalsIgnoreCase("GadgetsReset")) {
			if (!sender.hasPermission("Gadgets.Reset")) {
				sender.sendMessage(ChatColor.RED + "Gadgets" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}
			player.sendMessage("§cGadgets> §4You have unequipped all Gadgets and Disabled Trails!");
			gadgetPlayers.remove(player.getName());
			fireworkTrail.remove(player.getName());
			nuggetTrail.remove(player.getName());
			player.getInventory().remove(Material.SUGAR);
			player.getInventory().remove(Material.FIREWORK);
			player.getInventory().remove(Material.OBSIDIAN);
			player.getInventory().remove(Material.MELON_BLOCK);
			player.getInventory().remove(Material.BOW);
			player.getInventory().remove(Material.FEATHER);
			player.getInventory().remove(Material.TRIPWIRE_HOOK);
			player.getInventory().remove(Material.FISHING_ROD);
			player.getInventory().remove(Material.STONE_PLATE);
		}

		if (label.equalsIgnoreCase("MelonThrower")) {
			if (!sender.hasPermission("Gadgets.MelonThrower")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received MelonThrower Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.MELON_BLOCK);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§eMelonThrower");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Throw Melons!"));
			gadget.setItemMeta(gadgetmeta);
			// setItem replaces slot 1 outright, so any earlier gadget there is lost. Each gadget
			// command below follows this same pattern.
			player.getInventory().setItem(1, gadget);
		}
		if (label.equalsIgnoreCase("DarkGadget")) {
			if (!sender.hasPermission("Gadgets.Dark")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received Dark Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.OBSIDIAN);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§cDarkGadget");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Danger Potions!"));
			gadget.setItemMeta(gadgetmeta);
			player.getInventory().setItem(1, gadget);
		}
		if (label.equalsIgnoreCase("Chicken")) {
			if (!sender.hasPermission("Gadgets.Chicken")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received Chicken Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.FEATHER);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§bChicken Spawner");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Spawn Chickens With Your Name!"));
			gadget.setItemMeta(gadgetmeta);
			player.getInventory().setItem(1, gadget);
		}
		if (label.equalsIgnoreCase("Hook")) {
			if (!sender.hasPermission("Gadgets.Hook")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received Hook Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.TRIPWIRE_HOOK);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§6Hook");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Hook Players Like a Boss"));
			gadget.setItemMeta(gadgetmeta);
			// The hook has to stay in slot 1, because useHook clears that slot after use.
			player.getInventory().setItem(1, gadget);
		}
		if (label.equalsIgnoreCase("Gadgets")) {
			if (!sender.hasPermission("Gadgets.Open")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have Opened The GadgetsBox!");
			player.playSound(player.getLocation(), Sound.ORB_PICKUP, 5.0F, 5.0F);
			gadgetPlayers.add(player.getName());
			// Opening the box adds the player to gadgetPlayers, which lets the item handlers react to
			// their clicks.
			player.openInventory(GUI.GUI);
		}


		// The label is Fireworkg, and the item it gives is the one useFirework keeps refilling in
		// slot 1.
		if (label.equalsIgnoreCase("Fireworkg")) {
			if (!sender.hasPermission("Gadgets.Firework")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received Firework Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.FIREWORK);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§c§lFIREWORK");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Launch Fireworks"));
			gadget.setItemMeta(gadgetmeta);
			player.getInventory().setItem(1, gadget);
		}
		if (label.equalsIgnoreCase("bowg")) {
			if (!sender.hasPermission("Gadgets.bow")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received Bow Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.BOW);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§b§lArrow Launcher");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Launch Explosive Arrows"));
			gadget.setItemMeta(gadgetmeta);
			player.getInventory().setItem(1, gadget);
		}
		if (label.equalsIgnoreCase("Plate")) {
			if (!sender.hasPermission("Gadgets.Plate")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received Jumping Plate Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.STONE_PLATE);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§c§lJumping Plate");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "When You Throw It And Players Pickup It They Will Jumped Off"));
			gadget.setItemMeta(gadgetmeta);
			player.getInventory().setItem(1, gadget);
		}
		// The rod given here is what onPlayerFishingEvent reacts to. That handler checks only the
		// held material, so any fishing rod works.
		if (label.equalsIgnoreCase("Rod")) {
			if (!sender.hasPermission("Gadgets.Rod")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received Grappling Hook Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.FISHING_ROD);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§a§lGappling Hook");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Hook To Any Where Like A Boss"));
			gadget.setItemMeta(gadgetmeta);
			player.getInventory().setItem(1, gadget);
		}
		// The move handlers read only the trail sets, so the nugget trail works without
		// gadgetPlayers membership.
		if (label.equalsIgnoreCase("Ingot")) {
			if (!sender.hasPermission("Gadgets.Ingot")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have enabled Golden Head!");
			nuggetTrail.add(player.getName());
			fireworkTrail.remove(player.getName());
		}
		if (label.equalsIgnoreCase("SugarS")) {
			if (!sender.hasPermission("Gadgets.Sugar")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have received SpeedSugar Gadget!");
			gadgetPlayers.add(player.getName());
			ItemStack gadget = new ItemStack(Material.SUGAR);
			ItemMeta gadgetmeta = gadget.getItemMeta();
			gadgetmeta.setDisplayName("§b§lSpeed Sugar");
			gadgetmeta.setLore(Arrays.asList(ChatColor.YELLOW + "Ability: " + ChatColor.GRAY + "Add Speed Potion"));
			gadget.setItemMeta(gadgetmeta);
			player.getInventory().setItem(1, gadget);
		}
		if (label.equalsIgnoreCase("FT")) {
			if (!sender.hasPermission("Gadgets.FT")) {
				sender.sendMessage(ChatColor.RED + "[Gadgets]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED + " You Don't Have Permission!");
				return true;
			}

			player.sendMessage("§a[Gadgets] §bYou have Enabled Firework Trail!");
			gadgetPlayers.add(player.getName());
			// FT adds to gadgetPlayers as well as fireworkTrail, but Ingot adds to nuggetTrail only.
			fireworkTrail.add(player.getName());
			nuggetTrail.remove(player.getName());
		}
		return true;
	}
	/**
	 * Puts the named chest into slot 0 on every join and overwrites that slot. openBox reacts to
	 * the chest, and onPlayerDropItem keeps slot 0 from being dropped.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();


		ItemStack box = new ItemStack(Material.CHEST);
		ItemMeta boxmeta = box.getItemMeta();
		boxmeta.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "GadgetsBOX");
		boxmeta.setLore(Arrays.asList(ChatColor.GRAY + "Click Here To Open The GadgetsBox"));
		box.setItemMeta(boxmeta);
		player.getInventory().setItem(0, box);
	}
	/**
	 * Runs at HIGH priority for any player holding a fishing rod, whether or not they are in
	 * gadgetPlayers. If no hook of theirs is found nearby, only a message is sent. Otherwise the
	 * player is teleported to the hook's location.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerFishingEvent(PlayerFishEvent event){
		Player p = event.getPlayer();	
		Material item = p.getItemInHand().getType();
		if (item == Material.FISHING_ROD){
			// The player's own fishing hook within 50 blocks in each direction is used.
			List < Entity >nearby = p.getNearbyEntities(50,50,50);
			Entity hook = null;
			for(Entity e : nearby){
				// The cast to Projectile relies on the fishing hook being a projectile, and ==
				// compares the shooter with this exact player object.
				if(e.getType()==EntityType.FISHING_HOOK && ((Projectile) e).getShooter() == p){
					hook = e;
					break;
				}
			}

			if (hook==null){
				p.sendMessage(ChatColor.BLUE + "GrapplingHook> " + ChatColor.AQUA + "You Have Threw Your Grappling Hook");
			}
			else{
				Location hookLocation = hook.getLocation();

				p.teleport(hookLocation);
				return;
			}
		}
	}
}
