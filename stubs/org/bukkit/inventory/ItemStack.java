// Stand-in for the Bukkit server API, written from its callers in this project; not shipped in the plugin jar.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

    /** Adds the enchantment at any level, with no check of what the game allows. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public ItemMeta getItemMeta() {
        return new ItemMeta(enchantments);
    }

    @Override
    public String toString() {
        return "ItemStack" + enchantments;
    }
}
