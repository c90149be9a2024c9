// Stand-in for the Bukkit 1.12 API: the enchantments the plug-in names.
package org.bukkit.enchantments;

public class Enchantment {

    /**
     * Placeholder: no enchantments are defined in the stubs folder; fill this in when the plug-in
     * needs some.
     */
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
    public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");
    public static final Enchantment LUCK = new Enchantment("LUCK");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
