// Stand-in for Mojang's authlib: a player profile with its properties (such as a skin texture).
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {

    private final String name;
    private final PropertyMap properties = new PropertyMap();

    /**
     * Ignores id, which authlib stores.
     */
    public GameProfile(UUID id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PropertyMap getProperties() {
        return properties;
    }
}
