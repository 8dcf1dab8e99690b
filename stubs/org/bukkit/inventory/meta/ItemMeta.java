// Stand-in for the Bukkit server API, written from its callers in this project; not shipped in the plugin jar.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    private final Map<Enchantment, Integer> enchantments;

    public ItemMeta(Map<Enchantment, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    /** The level of the enchantment on the item, 0 where the item lacks it. */
    public int getEnchantLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }
}
