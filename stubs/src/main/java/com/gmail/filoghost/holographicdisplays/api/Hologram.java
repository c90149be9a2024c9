// Stand-in for the HolographicDisplays API: floating lines of text.
package com.gmail.filoghost.holographicdisplays.api;

public interface Hologram {

    void appendTextLine(String text);

    void delete();
}
