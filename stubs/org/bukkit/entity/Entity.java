// Stand-in for the Bukkit server API, written from its callers in this project; not shipped in the plugin jar.
package org.bukkit.entity;

/** Any entity of the world; a plain instance is one that is not a player, such as a mob. */
public class Entity {
}
