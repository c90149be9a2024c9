// Stand-in for the Bukkit 1.12 API: the base of every event; the plug-in manager hands events to the
// @EventHandler methods whose parameter type they are.
package org.bukkit.event;

/**
 * Placeholder: the real Bukkit event base needs more than this stub has.
 */
public abstract class Event {

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
