// Stand-in for the Bukkit 1.12 API: the meta of a head. Like the server's own, it keeps the
// texture profile in a private field named profile, which has no setter.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {

    private String owner;
    private GameProfile profile;

    public String getOwner() {
        return owner;
    }

    /**
     * Always true here; the server refuses names over 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    public boolean hasTexture() {
        return profile != null && profile.getProperties().get("textures") != null;
    }

    @Override
    public SkullMeta clone() {
        return (SkullMeta) super.clone();
    }

    @Override
    public String toString() {
        return super.toString() + (owner == null ? "" : " head of " + owner) + (hasTexture() ? " textured" : "");
    }
}
