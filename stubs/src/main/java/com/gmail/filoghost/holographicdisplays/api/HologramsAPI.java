// Stand-in for the HolographicDisplays API: holograms kept in memory.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public final class HologramsAPI {

    private static final List<Hologram> HOLOGRAMS = new ArrayList<Hologram>();

    private HologramsAPI() {
    }

    public static Hologram createHologram(Plugin plugin, Location location) {
        Hologram hologram = new Hologram() {
            // appendTextLine keeps no text here, unlike HolographicDisplays, which adds a visible
            // line.
            @Override
            public void appendTextLine(String text) {
            }

            @Override
            public void delete() {
                HOLOGRAMS.remove(this);
            }
        };
        HOLOGRAMS.add(hologram);
        return hologram;
    }
}
