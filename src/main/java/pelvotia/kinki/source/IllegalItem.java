/*
 * Deletes items whose enchantment levels meet per-enchantment limits: the held item when a player
 * damages an entity or interacts, and each worn armour piece whenever a player moves. Each handler
 * reads 22 levels from the item's meta and 22 limits from Main.c, keyed by the enchantment
 * constant's own name, and flags the item if any level is at or above its limit. A flagged item is
 * cleared from its slot and the player is told, unless they hold stop127.bypass. The handlers
 * share no state besides Main.c, and each one swallows every Exception, so a failure leaves the
 * item in place.
 */
package pelvotia.kinki.source;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.permissions.Permission;

/**
 * Listener that deletes a held item or a worn armour piece when any of its enchantments reaches
 * the limit set in configuration. All six handlers repeat the same 22 reads and the same
 * comparison. A change to the enchantment list or to the rule has to be made in each of them.
 */
public class IllegalItem implements Listener {
	
	/**
	 * Runs for every entity-on-entity damage event, but acts only when the damager is a Player
	 * holding a flagged item. The damage is then cancelled as well as the item removed.
	 */
	@EventHandler
	public void onpvp(EntityDamageByEntityEvent event){
		// The catch below turns every failure into a silent no-op. Failures include a cast error,
		// a null item meta or a failed read from Main.c.
		try{
		// When the damager is not a Player, such as an arrow or a mob, this cast throws
		// ClassCastException. The empty catch ends the handler, so projectile hits are never
		// checked here.
		Player p = (Player) event.getDamager();
		// Only a null stack is stopped here. If getItemMeta below returns null, the resulting
		// NullPointerException is caught and the handler does nothing.
		if(p.getItemInHand() == null){
			return;
		}
		// getEnchantLevel gives 0 for an enchantment the item does not carry, so every one of the
		// 22 reads yields a number. Each read calls getItemInHand and getItemMeta again rather
		// than holding one reference.
		int e = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT);
		int e2 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_PROJECTILE);
		int e3 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
		int e4 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_EXPLOSIONS);
		int e5 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FALL);
		int e6 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FIRE);
		int e7 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS);
		int e8 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL);
		int e9 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD);
		int e10 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK);
		int e11 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
		int e12 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_DAMAGE);
		int e13 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_FIRE);
		int e14 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_INFINITE);
		int e15 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_KNOCKBACK);
		int e16 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DIG_SPEED);
		int e17 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
		int e18 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS);
		int e19 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.OXYGEN);
		int e20 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.SILK_TOUCH);
		int e21 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.THORNS);
		int e22 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.WATER_WORKER);
		
		
		// Each limit is read fresh on every event. A change to the values behind Main.c applies
		// from the next event with no reload in this class. Each key is the Enchantment constant's
		// name, so e8 pairs with ez8 through the key DAMAGE_ALL.
		int ez = Main.c.getInt("FIRE_ASPECT");
		int ez2 = Main.c.getInt("PROTECTION_PROJECTILE");
		int ez3 = Main.c.getInt("PROTECTION_ENVIRONMENTAL");
		int ez4 = Main.c.getInt("PROTECTION_EXPLOSIONS");
		int ez5 = Main.c.getInt("PROTECTION_FALL");
		int ez6 = Main.c.getInt("PROTECTION_FIRE");
		int ez7 = Main.c.getInt("DAMAGE_ARTHROPODS");
		int ez8 = Main.c.getInt("DAMAGE_ALL");
		int ez9 = Main.c.getInt("DAMAGE_UNDEAD");
		int ez10 = Main.c.getInt("KNOCKBACK");
		int ez11 = Main.c.getInt("DURABILITY");
		int ez12 = Main.c.getInt("ARROW_DAMAGE");
		int ez13 = Main.c.getInt("ARROW_FIRE");
		int ez14 = Main.c.getInt("ARROW_INFINITE");
		int ez15 = Main.c.getInt("ARROW_KNOCKBACK");
		int ez16 = Main.c.getInt("DIG_SPEED");
		int ez17 = Main.c.getInt("LOOT_BONUS_BLOCKS");
		int ez18 = Main.c.getInt("LOOT_BONUS_MOBS");
		int ez19 = Main.c.getInt("OXYGEN");
		int ez20 = Main.c.getInt("SILK_TOUCH");
		int ez21 = Main.c.getInt("THORNS");
		int ez22 = Main.c.getInt("WATER_WORKER");
		
		
		// The single bar evaluates all 22 comparisons, but since none has side effects the result
		// equals a short-circuit OR. Example: with a DAMAGE_ALL limit of 6, a sword at level 5
		// gives 5 >= 6 false, while level 6 gives true and flags it. A limit of 0 or below flags
		// every item, because an absent enchantment still reads 0.
		boolean illegal = e >= ez | e2 >= ez2 | e3 >= ez3 | e4 >= ez4| e5 >= ez5 | e6 >= ez6 |e7 >=  ez7
			| e8 >= ez8 | e9 >= ez9 | e10 >= ez10 | e11 >= ez11 | e12 >= ez12 | e13 >= ez13 | e14 >= ez14 | e15 >= ez15
			| e16 >= ez16 | e17 >= ez17 | e18 >= ez18 | e19 >= ez19 | e20 >= ez20 | e21 >= ez21 | e22 >= ez22 ;
		
		// The bypass check comes after the 44 reads, so an exempt player still pays for them on
		// every hit.
		if(illegal && !p.hasPermission(new Permission("stop127.bypass"))){
			// Cancelling before the slot is cleared means the flagged weapon's hit deals no damage
			// at all.
			event.setCancelled(true);
			// Passing null empties the hand slot. The item is destroyed, not dropped or returned.
			p.getInventory().setItemInHand(null);
			p.sendMessage(ChatColor.RED + "You have lost your item because it contained illegal enchantment ");
		}
		}
		catch(Exception e){
			
		}
	}
	
	
	
	/**
	 * Checks the held item on any player interaction, including clicks on air and on blocks, and
	 * cancels the interaction when the item is flagged.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent event){
		
		// As with the combat handler, any exception thrown below is swallowed, and the player
		// keeps the item.
		try{
		Player p = event.getPlayer();
		// Only a null hand is rejected. An empty hand whose meta is null ends in a caught
		// NullPointerException instead.
		if(p.getItemInHand() == null){
			return;
		}
		// These 22 reads and their order match the combat handler exactly. Adding an enchantment
		// means adding a read, a limit and a comparison here as well.
		int e = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT);
		int e2 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_PROJECTILE);
		int e3 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
		int e4 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_EXPLOSIONS);
		int e5 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FALL);
		int e6 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FIRE);
		int e7 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS);
		int e8 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL);
		int e9 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD);
		int e10 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK);
		int e11 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
		int e12 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_DAMAGE);
		int e13 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_FIRE);
		int e14 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_INFINITE);
		int e15 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.ARROW_KNOCKBACK);
		int e16 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.DIG_SPEED);
		int e17 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
		int e18 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS);
		int e19 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.OXYGEN);
		int e20 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.SILK_TOUCH);
		int e21 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.THORNS);
		int e22 = p.getItemInHand().getItemMeta().getEnchantLevel(Enchantment.WATER_WORKER);
		
		
		// The same 22 keys are read. Keeping this list aligned with the reads above matters, since
		// e14 is compared only with ez14.
		int ez = Main.c.getInt("FIRE_ASPECT");
		int ez2 = Main.c.getInt("PROTECTION_PROJECTILE");
		int ez3 = Main.c.getInt("PROTECTION_ENVIRONMENTAL");
		int ez4 = Main.c.getInt("PROTECTION_EXPLOSIONS");
		int ez5 = Main.c.getInt("PROTECTION_FALL");
		int ez6 = Main.c.getInt("PROTECTION_FIRE");
		int ez7 = Main.c.getInt("DAMAGE_ARTHROPODS");
		int ez8 = Main.c.getInt("DAMAGE_ALL");
		int ez9 = Main.c.getInt("DAMAGE_UNDEAD");
		int ez10 = Main.c.getInt("KNOCKBACK");
		int ez11 = Main.c.getInt("DURABILITY");
		int ez12 = Main.c.getInt("ARROW_DAMAGE");
		int ez13 = Main.c.getInt("ARROW_FIRE");
		int ez14 = Main.c.getInt("ARROW_INFINITE");
		int ez15 = Main.c.getInt("ARROW_KNOCKBACK");
		int ez16 = Main.c.getInt("DIG_SPEED");
		int ez17 = Main.c.getInt("LOOT_BONUS_BLOCKS");
		int ez18 = Main.c.getInt("LOOT_BONUS_MOBS");
		int ez19 = Main.c.getInt("OXYGEN");
		int ez20 = Main.c.getInt("SILK_TOUCH");
		int ez21 = Main.c.getInt("THORNS");
		int ez22 = Main.c.getInt("WATER_WORKER");
		
		
		// A single level at or above its limit is enough. Example: an item with ARROW_INFINITE 1
		// against a limit of 1 gives 1 >= 1 and is flagged even if every other level is 0 below
		// its limit.
		boolean illegal = e >= ez | e2 >= ez2 | e3 >= ez3 | e4 >= ez4| e5 >= ez5 | e6 >= ez6 |e7 >=  ez7
			| e8 >= ez8 | e9 >= ez9 | e10 >= ez10 | e11 >= ez11 | e12 >= ez12 | e13 >= ez13 | e14 >= ez14 | e15 >= ez15
			| e16 >= ez16 | e17 >= ez17 | e18 >= ez18 | e19 >= ez19 | e20 >= ez20 | e21 >= ez21 | e22 >= ez22 ;
		
		// Exempt players keep both the item and the interaction. Others lose the item and the
		// interaction is cancelled.
		if(illegal && !p.hasPermission(new Permission("stop127.bypass"))){
			// The cancel stops the click's normal effect, such as using the item or a block, for
			// this event only.
			event.setCancelled(true);
			p.getInventory().setItemInHand(null);
			p.sendMessage(ChatColor.RED + "You have lost your item because it contained illegal enchantment ");
		}
		}
		catch(Exception e){
			
		}
		
	}

	
	
	
	/**
	 * PlayerMoveEvent fires for position and look changes, so this boots check and the three
	 * armour checks below all run on each such event. Each performs its own 44 reads and runs
	 * independently of the others.
	 */
	@EventHandler
	public void onMoveBoots(PlayerMoveEvent event){
		
		// A failure in this handler does not affect the chestplate, helmet or leggings handlers,
		// which catch their own exceptions.
		try{
		Player p = event.getPlayer();
		// An empty boots slot returns early, so the reads below never see a missing item. A null
		// meta still ends in the catch.
		if(p.getInventory().getBoots() == null){
			return ;
		}
		// The boots are fetched from the inventory again for each of the 22 reads. The same
		// enchantment list as the held-item handlers is used, so weapon enchantments on boots are
		// limited too.
		int e = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT);
		int e2 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_PROJECTILE);
		int e3 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
		int e4 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_EXPLOSIONS);
		int e5 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FALL);
		int e6 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FIRE);
		int e7 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS);
		int e8 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL);
		int e9 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD);
		int e10 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK);
		int e11 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
		int e12 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.ARROW_DAMAGE);
		int e13 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.ARROW_FIRE);
		int e14 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.ARROW_INFINITE);
		int e15 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.ARROW_KNOCKBACK);
		int e16 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.DIG_SPEED);
		int e17 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
		int e18 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS);
		int e19 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.OXYGEN);
		int e20 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.SILK_TOUCH);
		int e21 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.THORNS);
		int e22 = p.getInventory().getBoots().getItemMeta().getEnchantLevel(Enchantment.WATER_WORKER);
		
		
		// The limits are shared with every other handler. One key therefore limits that
		// enchantment on held items and on all four armour slots at once.
		int ez = Main.c.getInt("FIRE_ASPECT");
		int ez2 = Main.c.getInt("PROTECTION_PROJECTILE");
		int ez3 = Main.c.getInt("PROTECTION_ENVIRONMENTAL");
		int ez4 = Main.c.getInt("PROTECTION_EXPLOSIONS");
		int ez5 = Main.c.getInt("PROTECTION_FALL");
		int ez6 = Main.c.getInt("PROTECTION_FIRE");
		int ez7 = Main.c.getInt("DAMAGE_ARTHROPODS");
		int ez8 = Main.c.getInt("DAMAGE_ALL");
		int ez9 = Main.c.getInt("DAMAGE_UNDEAD");
		int ez10 = Main.c.getInt("KNOCKBACK");
		int ez11 = Main.c.getInt("DURABILITY");
		int ez12 = Main.c.getInt("ARROW_DAMAGE");
		int ez13 = Main.c.getInt("ARROW_FIRE");
		int ez14 = Main.c.getInt("ARROW_INFINITE");
		int ez15 = Main.c.getInt("ARROW_KNOCKBACK");
		int ez16 = Main.c.getInt("DIG_SPEED");
		int ez17 = Main.c.getInt("LOOT_BONUS_BLOCKS");
		int ez18 = Main.c.getInt("LOOT_BONUS_MOBS");
		int ez19 = Main.c.getInt("OXYGEN");
		int ez20 = Main.c.getInt("SILK_TOUCH");
		int ez21 = Main.c.getInt("THORNS");
		int ez22 = Main.c.getInt("WATER_WORKER");
		
		
		// Example: with a PROTECTION_FALL limit of 5, boots at Feather Falling 4 give 4 >= 5 false
		// and stay on, while level 5 flags them.
		boolean illegal = e >= ez | e2 >= ez2 | e3 >= ez3 | e4 >= ez4| e5 >= ez5 | e6 >= ez6 |e7 >=  ez7
			| e8 >= ez8 | e9 >= ez9 | e10 >= ez10 | e11 >= ez11 | e12 >= ez12 | e13 >= ez13 | e14 >= ez14 | e15 >= ez15
			| e16 >= ez16 | e17 >= ez17 | e18 >= ez18 | e19 >= ez19 | e20 >= ez20 | e21 >= ez21 | e22 >= ez22 ;
		
		// The move itself is not cancelled. Only the boots are removed, and the player keeps
		// moving.
		if(illegal && !p.hasPermission(new Permission("stop127.bypass"))){
			// Setting the slot to null deletes the boots outright; they are not placed back into
			// the inventory.
			p.getInventory().setBoots(null);
			p.sendMessage(ChatColor.RED + "You have lost your boots because it contained illegal enchantment ");
		}
		}
		catch(Exception e){
			
		}
		
	}
	
	/**
	 * Same check as for boots, applied to the chestplate slot on each move event.
	 */
	@EventHandler
	public void onMoveChestplate(PlayerMoveEvent event){
		
		// Any exception in the chestplate reads or limits is swallowed, and the chestplate stays
		// worn.
		try{
		Player p = event.getPlayer();
		// A player with no chestplate exits here before any limit is read.
		if(p.getInventory().getChestplate() == null){
			return ;
		}
		// Armour enchantments such as THORNS or PROTECTION_ENVIRONMENTAL are checked alongside
		// weapon and tool enchantments in this one list.
		int e = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT);
		int e2 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_PROJECTILE);
		int e3 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
		int e4 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_EXPLOSIONS);
		int e5 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FALL);
		int e6 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FIRE);
		int e7 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS);
		int e8 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL);
		int e9 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD);
		int e10 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK);
		int e11 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
		int e12 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.ARROW_DAMAGE);
		int e13 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.ARROW_FIRE);
		int e14 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.ARROW_INFINITE);
		int e15 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.ARROW_KNOCKBACK);
		int e16 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.DIG_SPEED);
		int e17 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
		int e18 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS);
		int e19 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.OXYGEN);
		int e20 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.SILK_TOUCH);
		int e21 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.THORNS);
		int e22 = p.getInventory().getChestplate().getItemMeta().getEnchantLevel(Enchantment.WATER_WORKER);
		
		
		// These limits are read again here even when the boots handler has just read them for the
		// same move event.
		int ez = Main.c.getInt("FIRE_ASPECT");
		int ez2 = Main.c.getInt("PROTECTION_PROJECTILE");
		int ez3 = Main.c.getInt("PROTECTION_ENVIRONMENTAL");
		int ez4 = Main.c.getInt("PROTECTION_EXPLOSIONS");
		int ez5 = Main.c.getInt("PROTECTION_FALL");
		int ez6 = Main.c.getInt("PROTECTION_FIRE");
		int ez7 = Main.c.getInt("DAMAGE_ARTHROPODS");
		int ez8 = Main.c.getInt("DAMAGE_ALL");
		int ez9 = Main.c.getInt("DAMAGE_UNDEAD");
		int ez10 = Main.c.getInt("KNOCKBACK");
		int ez11 = Main.c.getInt("DURABILITY");
		int ez12 = Main.c.getInt("ARROW_DAMAGE");
		int ez13 = Main.c.getInt("ARROW_FIRE");
		int ez14 = Main.c.getInt("ARROW_INFINITE");
		int ez15 = Main.c.getInt("ARROW_KNOCKBACK");
		int ez16 = Main.c.getInt("DIG_SPEED");
		int ez17 = Main.c.getInt("LOOT_BONUS_BLOCKS");
		int ez18 = Main.c.getInt("LOOT_BONUS_MOBS");
		int ez19 = Main.c.getInt("OXYGEN");
		int ez20 = Main.c.getInt("SILK_TOUCH");
		int ez21 = Main.c.getInt("THORNS");
		int ez22 = Main.c.getInt("WATER_WORKER");
		
		
		// Example: with a THORNS limit of 3, a chestplate with Thorns 3 gives 3 >= 3 and is
		// flagged, while Thorns 2 passes.
		boolean illegal = e >= ez | e2 >= ez2 | e3 >= ez3 | e4 >= ez4| e5 >= ez5 | e6 >= ez6 |e7 >=  ez7
			| e8 >= ez8 | e9 >= ez9 | e10 >= ez10 | e11 >= ez11 | e12 >= ez12 | e13 >= ez13 | e14 >= ez14 | e15 >= ez15
			| e16 >= ez16 | e17 >= ez17 | e18 >= ez18 | e19 >= ez19 | e20 >= ez20 | e21 >= ez21 | e22 >= ez22 ;
		
		// Exempt players keep the chestplate. The check happens on each move, so losing the
		// permission takes effect at the next movement.
		if(illegal && !p.hasPermission(new Permission("stop127.bypass"))){
			// The chestplate slot is emptied and the item is gone; no copy is kept.
			p.getInventory().setChestplate(null);
			p.sendMessage(ChatColor.RED + "You have lost your armor because it contained illegal enchantment ");
		}
		}
		catch(Exception e){
			
		}
		
	}
	
	/**
	 * Helmet variant of the armour check, run on the same move events as the boots and chestplate
	 * handlers.
	 */
	@EventHandler
	public void onMoveHelmet(PlayerMoveEvent event){
		
		// Errors here leave the helmet in place and do not stop the other move handlers.
		try{
		Player p = event.getPlayer();
		// An empty helmet slot stops the handler before any read.
		if(p.getInventory().getHelmet() == null){
			return ;
		}
		// OXYGEN and WATER_WORKER are read here as for every other slot, all against the shared
		// limit keys.
		int e = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT);
		int e2 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_PROJECTILE);
		int e3 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
		int e4 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_EXPLOSIONS);
		int e5 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FALL);
		int e6 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FIRE);
		int e7 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS);
		int e8 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL);
		int e9 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD);
		int e10 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK);
		int e11 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
		int e12 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.ARROW_DAMAGE);
		int e13 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.ARROW_FIRE);
		int e14 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.ARROW_INFINITE);
		int e15 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.ARROW_KNOCKBACK);
		int e16 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.DIG_SPEED);
		int e17 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
		int e18 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS);
		int e19 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.OXYGEN);
		int e20 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.SILK_TOUCH);
		int e21 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.THORNS);
		int e22 = p.getInventory().getHelmet().getItemMeta().getEnchantLevel(Enchantment.WATER_WORKER);
		
		
		// These are the same 22 keys as in the other handlers. A key read from Main.c here also
		// limits the held item and the other armour slots.
		int ez = Main.c.getInt("FIRE_ASPECT");
		int ez2 = Main.c.getInt("PROTECTION_PROJECTILE");
		int ez3 = Main.c.getInt("PROTECTION_ENVIRONMENTAL");
		int ez4 = Main.c.getInt("PROTECTION_EXPLOSIONS");
		int ez5 = Main.c.getInt("PROTECTION_FALL");
		int ez6 = Main.c.getInt("PROTECTION_FIRE");
		int ez7 = Main.c.getInt("DAMAGE_ARTHROPODS");
		int ez8 = Main.c.getInt("DAMAGE_ALL");
		int ez9 = Main.c.getInt("DAMAGE_UNDEAD");
		int ez10 = Main.c.getInt("KNOCKBACK");
		int ez11 = Main.c.getInt("DURABILITY");
		int ez12 = Main.c.getInt("ARROW_DAMAGE");
		int ez13 = Main.c.getInt("ARROW_FIRE");
		int ez14 = Main.c.getInt("ARROW_INFINITE");
		int ez15 = Main.c.getInt("ARROW_KNOCKBACK");
		int ez16 = Main.c.getInt("DIG_SPEED");
		int ez17 = Main.c.getInt("LOOT_BONUS_BLOCKS");
		int ez18 = Main.c.getInt("LOOT_BONUS_MOBS");
		int ez19 = Main.c.getInt("OXYGEN");
		int ez20 = Main.c.getInt("SILK_TOUCH");
		int ez21 = Main.c.getInt("THORNS");
		int ez22 = Main.c.getInt("WATER_WORKER");
		
		
		// Example: with an OXYGEN limit of 4, a helmet with Respiration 3 gives 3 >= 4 false and
		// is kept, while Respiration 4 flags it.
		boolean illegal = e >= ez | e2 >= ez2 | e3 >= ez3 | e4 >= ez4| e5 >= ez5 | e6 >= ez6 |e7 >=  ez7
			| e8 >= ez8 | e9 >= ez9 | e10 >= ez10 | e11 >= ez11 | e12 >= ez12 | e13 >= ez13 | e14 >= ez14 | e15 >= ez15
			| e16 >= ez16 | e17 >= ez17 | e18 >= ez18 | e19 >= ez19 | e20 >= ez20 | e21 >= ez21 | e22 >= ez22 ;
		
		// Only non-exempt players lose the helmet. The move event continues uncancelled in either
		// case.
		if(illegal && !p.hasPermission(new Permission("stop127.bypass"))){
			// Clearing the slot destroys the helmet; nothing is dropped.
			p.getInventory().setHelmet(null);
			p.sendMessage(ChatColor.RED + "You have lost your helmet because it contained illegal enchantment ");
		}
		}
		catch(Exception e){
			
		}
		
	}
	
	
	/**
	 * Leggings variant of the armour check, the last of the four slot handlers that share each
	 * move event.
	 */
	@EventHandler
	public void onMoveLeggings(PlayerMoveEvent event){
		
		// A caught exception leaves the leggings worn and ends only this handler.
		try{
		Player p = event.getPlayer();
		// No leggings means nothing to check, so the handler returns before reading any levels.
		if(p.getInventory().getLeggings() == null){
			return ;
		}
		// The full 22-enchantment list is read again for the leggings, in the same order as every
		// other handler.
		int e = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.FIRE_ASPECT);
		int e2 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_PROJECTILE);
		int e3 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
		int e4 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_EXPLOSIONS);
		int e5 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FALL);
		int e6 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_FIRE);
		int e7 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ARTHROPODS);
		int e8 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL);
		int e9 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.DAMAGE_UNDEAD);
		int e10 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.KNOCKBACK);
		int e11 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
		int e12 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.ARROW_DAMAGE);
		int e13 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.ARROW_FIRE);
		int e14 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.ARROW_INFINITE);
		int e15 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.ARROW_KNOCKBACK);
		int e16 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.DIG_SPEED);
		int e17 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
		int e18 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_MOBS);
		int e19 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.OXYGEN);
		int e20 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.SILK_TOUCH);
		int e21 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.THORNS);
		int e22 = p.getInventory().getLeggings().getItemMeta().getEnchantLevel(Enchantment.WATER_WORKER);
		
		
		// Each limit is paired by position with the read above it. Reordering one list without the
		// other would compare mismatched enchantments.
		int ez = Main.c.getInt("FIRE_ASPECT");
		int ez2 = Main.c.getInt("PROTECTION_PROJECTILE");
		int ez3 = Main.c.getInt("PROTECTION_ENVIRONMENTAL");
		int ez4 = Main.c.getInt("PROTECTION_EXPLOSIONS");
		int ez5 = Main.c.getInt("PROTECTION_FALL");
		int ez6 = Main.c.getInt("PROTECTION_FIRE");
		int ez7 = Main.c.getInt("DAMAGE_ARTHROPODS");
		int ez8 = Main.c.getInt("DAMAGE_ALL");
		int ez9 = Main.c.getInt("DAMAGE_UNDEAD");
		int ez10 = Main.c.getInt("KNOCKBACK");
		int ez11 = Main.c.getInt("DURABILITY");
		int ez12 = Main.c.getInt("ARROW_DAMAGE");
		int ez13 = Main.c.getInt("ARROW_FIRE");
		int ez14 = Main.c.getInt("ARROW_INFINITE");
		int ez15 = Main.c.getInt("ARROW_KNOCKBACK");
		int ez16 = Main.c.getInt("DIG_SPEED");
		int ez17 = Main.c.getInt("LOOT_BONUS_BLOCKS");
		int ez18 = Main.c.getInt("LOOT_BONUS_MOBS");
		int ez19 = Main.c.getInt("OXYGEN");
		int ez20 = Main.c.getInt("SILK_TOUCH");
		int ez21 = Main.c.getInt("THORNS");
		int ez22 = Main.c.getInt("WATER_WORKER");
		
		
		// Example: with a PROTECTION_FIRE limit of 5, leggings at Fire Protection 5 give 5 >= 5
		// and are flagged, while level 4 leaves them on.
		boolean illegal = e >= ez | e2 >= ez2 | e3 >= ez3 | e4 >= ez4| e5 >= ez5 | e6 >= ez6 |e7 >=  ez7
			| e8 >= ez8 | e9 >= ez9 | e10 >= ez10 | e11 >= ez11 | e12 >= ez12 | e13 >= ez13 | e14 >= ez14 | e15 >= ez15
			| e16 >= ez16 | e17 >= ez17 | e18 >= ez18 | e19 >= ez19 | e20 >= ez20 | e21 >= ez21 | e22 >= ez22 ;
		
		// The same stop127.bypass permission guards every handler, so one grant exempts a player
		// from all six checks.
		if(illegal && !p.hasPermission(new Permission("stop127.bypass"))){
			// The leggings slot is set to null and the item is destroyed, not returned to the
			// player.
			p.getInventory().setLeggings(null);
			p.sendMessage(ChatColor.RED + "You have lost your leggings because it contained illegal enchantment ");
		}
		}
		catch(Exception e){
			
		}
		
	}
	
	
	
}
