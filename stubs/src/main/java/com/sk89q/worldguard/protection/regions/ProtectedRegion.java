// Stand-in for the WorldGuard 6 API: a cuboid region between two corners, both inside.
package com.sk89q.worldguard.protection.regions;

public class ProtectedRegion {

    private final String id;
    private final int[] corners;

    public ProtectedRegion(String id, int[] corners) {
        this.id = id;
        this.corners = corners;
    }

    public String getId() {
        return id;
    }

    public boolean contains(int x, int y, int z) {
        int[] p = {x, y, z};
        for (int i = 0; i < 3; i++) {
            if (p[i] < Math.min(corners[i], corners[i + 3]) || p[i] > Math.max(corners[i], corners[i + 3])) {
                return false;
            }
        }
        return true;
    }
}
