/*
 * Bukkit plugin entry point that, on enable, publishes itself and its config through static
 * fields, saves default config values, and registers an IllegalItem event listener; disabling only
 * logs a message.
 */
package pelvotia.kinki.source;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main instance;
    public Logger logger = Bukkit.getLogger();
    /**
     * Null until onEnable runs, so other classes can read it only after the plugin is enabled.
     */
    public static FileConfiguration c;
    public void onEnable() {
        instance = this;
        c = this.getConfig();
        // Set before saveConfig so default values are written into the saved config file.
        c.options().copyDefaults(true);
        saveConfig();
        this.getLogger().info("§e[Stop127] "+"Enable Stop127 plugin by Quillmark");
        getServer().getPluginManager().registerEvents(new IllegalItem(),this);
    }
    public void onDisable() {
        this.getLogger().info("§e[Stop127] "+"Disable Stop127 plugin by Quillmark");
    }
}
