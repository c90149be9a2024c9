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
        final List<String> lines = new ArrayList<String>();
        Hologram hologram = new Hologram() {
            @Override
            public List<String> getLines() {
                return lines;
            }

            @Override
            public void appendTextLine(String text) {
                lines.add(text);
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
