// Stand-in for the HolographicDisplays API: floating lines of text.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.List;

public interface Hologram {

    List<String> getLines();

    void appendTextLine(String text);

    void delete();
}
