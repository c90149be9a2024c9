// Stand-in for the Bukkit 1.12 API.
package org.bukkit.util;

public final class NumberConversions {

    private NumberConversions() {
    }

    public static double toDouble(Object object) {
        if (object instanceof Number) {
            return ((Number) object).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(object));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
