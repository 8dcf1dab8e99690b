/*
 * Runs the Stop127 plugin end to end against the Server and PluginManager classes under stubs,
 * with a fresh temporary plugins folder for each test. enable() must run first in every test,
 * because it sets manager and plugin, which the event helpers, savedConfig and the @AfterEach step
 * all use. Events are then fired through manager.callEvent. Each test checks whether the event was
 * cancelled, which inventory slots were emptied, what messages the player got, what config.yml was
 * saved and what the plugin logged.
 */
package pelvotia.kinki.source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin as a server does: loaded from plugin.yml and enabled by the stand-in, then sent events. */
class Stop127Test {
    /**
     * The tests compare whole messages with this, so the plugin's text must end exactly here,
     * trailing space included. %s is the slot word: "item" for the hand, and "armor" for the
     * chestplate.
     */
    private static final String LOST = "\u00a7cYou have lost your %s because it contained illegal enchantment ";

    /**
     * The plugin's data folder is Stop127 under this folder, so a test can write config.yml there
     * before enable() to stand for an edited file.
     */
    @TempDir
    File plugins;
    private final List<String> log = new ArrayList<>();
    /**
     * Only getMessage() is kept, so the "[Stop127]" prefix and colour code expected in the log
     * must come from the plugin's own message text.
     */
    private final Handler logHandler = new Handler() {
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty inventory, no
     * permissions and no messages.
     */
    private final Player player = new Player();
    private PluginManager manager;
    private JavaPlugin plugin;

    private void enable() throws Exception {
        // The handler is added after loadPlugin, because the logger exists only once init has run.
        // It is added before enablePlugin so the enable message is caught.
        manager = new Server().getPluginManager();
        plugin = manager.loadPlugin(plugins);
        plugin.getLogger().addHandler(logHandler);
        manager.enablePlugin(plugin);
    }

    @AfterEach
    void removeLogHandler() {
        // Logger.getLogger can return the same named logger in later tests, so removing the
        // handler keeps one test's list from collecting another's records. plugin is null here if
        // a test never reached enable().
        plugin.getLogger().removeHandler(logHandler);
    }

    private static ItemStack item(Enchantment enchantment, int level) {
        ItemStack item = new ItemStack();
        // addUnsafeEnchantment allows levels such as DAMAGE_ALL 6 that the game would not give.
        item.addUnsafeEnchantment(enchantment, level);
        return item;
    }

    private static Map<String, Object> yaml(InputStream in) throws Exception {
        try (in) {
            // A null stream, such as a missing resource, gives an empty map rather than an
            // exception.
            return FileConfiguration.read(in);
        }
    }

    private Map<String, Object> savedConfig() throws Exception {
        return yaml(new FileInputStream(new File(plugins, "Stop127/config.yml")));
    }

    private EntityDamageByEntityEvent playerHitsMob() {
        // The player is the damager, which is the side the plugin checks.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, new Entity());
        manager.callEvent(event);
        return event;
    }

    @Test
    void enableSavesBundledDefaultsAndLogsEnableAndDisable() throws Exception {
        enable();
        Map<String, Object> saved = savedConfig();
        // All 22 bundled keys must be written, not only those the plugin reads.
        assertEquals(22, saved.size());
        assertEquals(yaml(getClass().getClassLoader().getResourceAsStream("config.yml")), saved);
        // Exactly one record after enabling, so the disable message must land at index 1.
        assertEquals(List.of("\u00a7e[Stop127] Enable Stop127 plugin by Quillmark"), log);
        manager.disablePlugin(plugin);
        assertEquals("\u00a7e[Stop127] Disable Stop127 plugin by Quillmark", log.get(1));
    }

    @Test
    void editedConfigValueIsKeptAndApplied() throws Exception {
        File config = new File(plugins, "Stop127/config.yml");
        config.getParentFile().mkdirs();
        // Only DAMAGE_ALL is given, and the other 21 keys must come from the bundled defaults.
        Files.writeString(config.toPath(), "DAMAGE_ALL: 4\n");
        enable();
        Map<String, Object> saved = savedConfig();
        assertEquals(4, saved.get("DAMAGE_ALL"));
        // Still 22 keys, so saving fills in the missing defaults without overwriting the edited 4.
        assertEquals(22, saved.size());
        // Level 5 passes under the bundled config (see the next tests), so cancelling at 4 shows
        // the edited value is the one applied.
        player.getInventory().setItemInHand(item(Enchantment.DAMAGE_ALL, 4));
        assertTrue(playerHitsMob().isCancelled());
        assertNull(player.getItemInHand());
    }

    @Test
    void attackWithFlaggedItemLosesItAndTheHit() throws Exception {
        enable();
        player.getInventory().setItemInHand(item(Enchantment.DAMAGE_ALL, 6));
        assertTrue(playerHitsMob().isCancelled());
        assertNull(player.getItemInHand());
        assertEquals(List.of(LOST.formatted("item")), player.getMessages());
    }

    @Test
    void attackSparesItemBelowThresholdMobDamagerAndBypass() throws Exception {
        enable();
        player.getInventory().setItemInHand(item(Enchantment.DAMAGE_ALL, 5));
        assertFalse(playerHitsMob().isCancelled());
        assertNotNull(player.getItemInHand());

        player.getInventory().setItemInHand(item(Enchantment.DAMAGE_ALL, 6));
        // Here the player is the victim, so the level 6 item in hand must stay and the hit must go
        // ahead.
        EntityDamageByEntityEvent mobHit = new EntityDamageByEntityEvent(new Entity(), player);
        manager.callEvent(mobHit);
        assertFalse(mobHit.isCancelled());

        // The level 6 item is still in hand, so only the permission spares it. No message was sent
        // in any of the three cases.
        player.grantPermission("stop127.bypass");
        assertFalse(playerHitsMob().isCancelled());
        assertNotNull(player.getItemInHand());
        assertTrue(player.getMessages().isEmpty());
    }

    @Test
    void interactWithFlaggedItemLosesIt() throws Exception {
        enable();
        // Silk touch at level 2 is flagged on interact, just as a damage item is on attack.
        player.getInventory().setItemInHand(item(Enchantment.SILK_TOUCH, 2));
        PlayerInteractEvent event = new PlayerInteractEvent(player);
        manager.callEvent(event);
        assertTrue(event.isCancelled());
        assertNull(player.getItemInHand());
        assertEquals(List.of(LOST.formatted("item")), player.getMessages());
    }

    @Test
    void moveRemovesEachFlaggedArmourPieceAndKeepsOthers() throws Exception {
        enable();
        PlayerInventory inventory = player.getInventory();
        inventory.setBoots(item(Enchantment.PROTECTION_FALL, 5));
        inventory.setChestplate(item(Enchantment.THORNS, 4));
        inventory.setHelmet(item(Enchantment.OXYGEN, 4));
        inventory.setLeggings(item(Enchantment.PROTECTION_ENVIRONMENTAL, 5));
        manager.callEvent(new PlayerMoveEvent(player));
        assertNull(inventory.getBoots());
        assertNull(inventory.getChestplate());
        assertNull(inventory.getHelmet());
        assertNull(inventory.getLeggings());
        // Compared as a set, because the order in which the four slots are checked is not part of
        // the contract.
        assertEquals(Set.of(LOST.formatted("boots"), LOST.formatted("armor"), LOST.formatted("helmet"),
                LOST.formatted("leggings")), Set.copyOf(player.getMessages()));

        ItemStack fair = item(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
        // Each enchantment on its own is within the limit, so a piece with several passing
        // enchantments is kept.
        fair.addUnsafeEnchantment(Enchantment.THORNS, 3);
        inventory.setHelmet(fair);
        manager.callEvent(new PlayerMoveEvent(player));
        assertEquals(fair, inventory.getHelmet());
        // Messages are not cleared between moves, so a count still at 4 shows the second move sent
        // none.
        assertEquals(4, player.getMessages().size());
    }
}
