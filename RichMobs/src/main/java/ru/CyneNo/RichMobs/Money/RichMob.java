/*
 * Holds one mob type's drop values: a type key, an int chance, and minimum and maximum bounds for
 * money and for item count. The constructor routes every argument through its setter, and no
 * setter validates, so a min above its max is stored as given.
 */
package ru.CyneNo.RichMobs.Money;

public class RichMob {

	private String type;
	private int chance;
	private double min_money;
	private double max_money;
	private int min_items;
	private int max_items;

	/**
	 * The order after chance is money bounds as doubles, then item bounds as ints.
	 */
	public RichMob(String type, int chance, double min_money, double max_money, int min_items, int max_items) {
		setType(type);
		setChance(chance);
		setMinMoney(min_money);
		setMaxMoney(max_money);
		setMinItems(min_items);
		setMaxItems(max_items);
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type=type;
	}

	public int getChance() {
		return this.chance;
	}

	public void setChance(int chance) {
		this.chance=chance;
	}

	public double getMinMoney() {
		return this.min_money;
	}

	public void setMinMoney(double min_money) {
		this.min_money=min_money;
	}

	public double getMaxMoney() {
		return this.max_money;
	}

	public void setMaxMoney(double max_money) {
		this.max_money=max_money;
	}

	public int getMinItems() {
		return this.min_items;
	}

	public void setMinItems(int min_items) {
		this.min_items=min_items;
	}

	public int getMaxItems() {
		return this.max_items;
	}

	public void setMaxItems(int max_items) {
		this.max_items=max_items;
	}

}
