// Stand-in for the Bukkit server API, written from its callers in this project; not shipped in the plugin jar.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Entity damager;

    /** The damager hits the entity; the plugin reads only the damager. */
    public EntityDamageByEntityEvent(Entity damager, Entity entity) {
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
