// Stand-in for Mojang's authlib: a profile's properties by name.
package com.mojang.authlib.properties;

import java.util.HashMap;

/**
 * Unlike authlib's multimap, one property per name.
 */
public class PropertyMap extends HashMap<String, Property> {

    private static final long serialVersionUID = 1L;
}
