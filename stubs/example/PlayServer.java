// Example that stands in for a Bukkit server: it loads and enables the plugin through the stand-in
// in stubs/, plays one player's arguments as events, then disables the plugin. Not shipped in the jar.
package example;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayServer {
    public static void main(String[] args) throws Exception {
        PluginManager manager = new Server().getPluginManager();
        JavaPlugin plugin = manager.loadPlugin(new File("plugins"));
        manager.enablePlugin(plugin);
        Player player = new Player();
        PlayerInventory inventory = player.getInventory();
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            Event event = null;
            switch (parts[0]) {
                case "hand" -> inventory.setItemInHand(item(parts[1]));
                case "helmet" -> inventory.setHelmet(item(parts[1]));
                case "chestplate" -> inventory.setChestplate(item(parts[1]));
                case "leggings" -> inventory.setLeggings(item(parts[1]));
                case "boots" -> inventory.setBoots(item(parts[1]));
                case "bypass" -> player.grantPermission("stop127.bypass");
                case "attack" -> event = new EntityDamageByEntityEvent(player, new Entity());
                case "interact" -> event = new PlayerInteractEvent(player);
                case "move" -> event = new PlayerMoveEvent(player);
                default -> throw new IllegalArgumentException("unknown argument: " + arg);
            }
            if (event != null) {
                manager.callEvent(event);
                System.out.println(arg + ": cancelled=" + event.isCancelled() + " messages=" + player.getMessages());
                System.out.println("  hand=" + inventory.getItemInHand() + " helmet=" + inventory.getHelmet()
                        + " chestplate=" + inventory.getChestplate() + " leggings=" + inventory.getLeggings()
                        + " boots=" + inventory.getBoots());
                player.getMessages().clear();
            }
        }
        manager.disablePlugin(plugin);
    }

    /** An item with the enchantments of ENCHANTMENT:LEVEL[,ENCHANTMENT:LEVEL...]. */
    private static ItemStack item(String enchantments) {
        ItemStack item = new ItemStack();
        for (String pair : enchantments.split(",")) {
            String[] parts = pair.split(":");
            item.addUnsafeEnchantment(Enchantment.valueOf(parts[0]), Integer.parseInt(parts[1]));
        }
        return item;
    }
}
