/*
 * Holds one reward profile: a type name, an enabled flag, a chance value, an item-count range and
 * a money range. The constructor passes every value through the setters, so anything a setter does
 * also applies at construction. No range or ordering checks are made on the values.
 */
package ru.CyneNo.RichMobs.Manager.Objects;

public class Rich {
	
			private String type;
	private boolean enabled;
	  private double chance;
	     /**
	      * Bounds of the item-count range, read from MinItems and MaxItems by the managers.
	      */
	     private int min_i;
	     private int max_i;
	  /**
	   * Bounds of the money range, read from MinMoney and MaxMoney.
	   */
	  private double min_m;
	  private double max_m;
	  
	public Rich(String type, boolean enabled, double chance, int min_i, int max_i, double min_m, double max_m){
		this.setType(type);
		this.setEnabled(enabled);
		this.setChance(chance);
		this.setMinItems(min_i);
		this.setMaxItems(max_i);
		this.setMinMoney(min_m);
		this.setMaxMoney(max_m);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public double getChance() {
		return chance;
	}

	public void setChance(double chance) {
		this.chance = chance;
	}

	public int getMinItems() {
		return min_i;
	}

	public void setMinItems(int min_i) {
		this.min_i = min_i;
	}

	public int getMaxItems() {
		return max_i;
	}

	public void setMaxItems(int max_i) {
		this.max_i = max_i;
	}

	public double getMinMoney() {
		return min_m;
	}

	public void setMinMoney(double min_m) {
		this.min_m = min_m;
	}

	public double getMaxMoney() {
		return max_m;
	}

	public void setMaxMoney(double max_m) {
		this.max_m = max_m;
	}

}
