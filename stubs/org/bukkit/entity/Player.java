// Stand-in for the Bukkit server API, written from its callers in this project; not shipped in the plugin jar.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

public class Player extends Entity {
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void grantPermission(String name) {
        permissions.add(name);
    }

    public boolean hasPermission(Permission permission) {
        return permissions.contains(permission.getName());
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /** The messages sent to this player, oldest first. */
    public List<String> getMessages() {
        return messages;
    }
}
