// Stand-in for the Bukkit server API, written from its callers in this project; not shipped in the plugin jar.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods the PluginManager calls. */
public interface Listener {
}
