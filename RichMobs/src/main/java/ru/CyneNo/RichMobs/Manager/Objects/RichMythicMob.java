/*
 * Tags a Rich profile as belonging to a mythic mob type; it adds no state or behavior of its own.
 */
package ru.CyneNo.RichMobs.Manager.Objects;

public class RichMythicMob extends Rich {

	public RichMythicMob(String type, boolean enabled, double chance, int min_i, int max_i, double min_m, double max_m) {
		super(type, enabled, chance, min_i, max_i, min_m, max_m);
	}

	
}
