/*
 * Holds one set of options as plain fields: settings for an item, an effect, a sound, three
 * message channels, and drop rules with their chance, ranges, worlds and multipliers. The
 * constructor takes every value at once and passes each through its setter, so the object is
 * complete as soon as it is created. After that, each option can be read or replaced on its own.
 * No setter checks or converts its argument, so rules such as a minimum not exceeding its maximum
 * hold only if the caller keeps them.
 */
package ru.CyneNo.RichMobs.Money;

import java.util.HashMap;
import java.util.List;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class PlayerSettings {

	/**
	 * Flags read through the is… accessors. Their declaration order here differs from the
	 * constructor's parameter order, where drop_pvp comes before drop_loss.
	 */
	private boolean item_e, item_glow, item_txt_e, effect_e, sound_e, msg_chat, msg_ab, msg_title, drop_protect, drop_creative, drop_nomoney, drop_loss, drop_pvp, drop_perc;
	private String item_name, item_owner, item_txt_url, effect_name, sound_name;
	private ItemStack item_material;
	/**
	 * Stored exactly as given; nothing here enforces drop_items_min <= drop_items_max or any bound
	 * on drop_chance.
	 */
	private int drop_chance, drop_items_min, drop_items_max;
	/**
	 * The money bounds are kept as doubles with no rounding or ordering check, so a min above the
	 * max is stored unchanged.
	 */
	private double drop_money_min, drop_money_max;
	/**
	 * Both collections are held by reference: the setters store the caller's objects and the
	 * getters hand the same objects back.
	 */
	private List<World> drop_worlds;
	private HashMap<String, Integer> drop_multi;

	/**
	 * Arguments are positional and many neighbours share a type, so swapping two booleans, ints or
	 * doubles still compiles. Note that drop_pvp precedes drop_loss in this list.
	 */
	public PlayerSettings(boolean item_e, String item_name, ItemStack item_material, boolean item_glow, String item_owner, boolean item_txt_e, String item_txt_url, boolean effect_e, String effect_name, boolean sound_e, String sound_name, boolean msg_chat, boolean msg_ab, boolean msg_title, boolean drop_protect, boolean drop_creative, boolean drop_nomoney, boolean drop_pvp, boolean drop_loss, boolean drop_perc, int drop_chance, int drop_items_min, int drop_items_max, double drop_money_min, double drop_money_max, List<World> drop_worlds, HashMap<String, Integer> drop_multi) {
		// Assigning through the setters keeps construction and later updates on one path, so both
		// store values the same way.
		setItemEnabled(item_e);
		setItemName(item_name);
		setItemMaterial(item_material);
		setItemEnchanted(item_glow);
		setItemSkin(item_owner);
		setItemTextureEnabled(item_txt_e);
		setItemTextureURL(item_txt_url);
		setEffectEnabled(effect_e);
		setEffectName(effect_name);
		setSoundEnabled(sound_e);
		setSoundName(sound_name);
		setMsgChatEnabled(msg_chat);
		setMsgActionEnabled(msg_ab);
		setMsgTitleEnabled(msg_title);
		setDropProtected(drop_protect);
		setDropCreative(drop_creative);
		setDropNoMoney(drop_nomoney);
		// The PvP flag is stored in drop_pvp, but its accessors are named isPvpOnly and setPvpOnly
		// rather than following the Drop… pattern.
		setPvpOnly(drop_pvp);
		setDropLoss(drop_loss);
		setDropPercent(drop_perc);
		setDropChance(drop_chance);
		setDropItemsMin(drop_items_min);
		setDropItemsMax(drop_items_max);
		setDropMoneyMin(drop_money_min);
		setDropMoneyMax(drop_money_max);
		setDropWorlds(drop_worlds);
		setDropMultipliers(drop_multi);
	}

	public boolean isItemEnabled() {
		return item_e;
	}

	public void setItemEnabled(boolean item_e) {
		this.item_e = item_e;
	}

	public String getItemName() {
		return item_name;
	}

	public void setItemName(String item_name) {
		this.item_name = item_name;
	}

	public ItemStack getItemMaterial() {
		return item_material;
	}

	public void setItemMaterial(ItemStack item_material) {
		this.item_material = item_material;
	}

	public boolean isItemEnchanted() {
		return item_glow;
	}

	public void setItemEnchanted(boolean item_glow) {
		this.item_glow = item_glow;
	}

	public String getItemSkin() {
		return item_owner;
	}

	public void setItemSkin(String item_owner) {
		this.item_owner = item_owner;
	}

	public boolean isItemTextureEnabled() {
		return item_txt_e;
	}

	public void setItemTextureEnabled(boolean item_txt_e) {
		this.item_txt_e = item_txt_e;
	}

	public String getItemTextureURL() {
		return item_txt_url;
	}

	public void setItemTextureURL(String item_txt_url) {
		this.item_txt_url = item_txt_url;
	}

	public boolean isEffectEnabled() {
		return effect_e;
	}

	public void setEffectEnabled(boolean effect_e) {
		this.effect_e = effect_e;
	}

	public String getEffectName() {
		return effect_name;
	}

	public void setEffectName(String effect_name) {
		this.effect_name = effect_name;
	}

	public boolean isSoundEnabled() {
		return sound_e;
	}

	public void setSoundEnabled(boolean sound_e) {
		this.sound_e = sound_e;
	}

	public String getSoundName() {
		return sound_name;
	}

	public void setSoundName(String sound_name) {
		this.sound_name = sound_name;
	}

	public boolean isMsgChatEnabled() {
		return msg_chat;
	}

	public void setMsgChatEnabled(boolean msg_chat) {
		this.msg_chat = msg_chat;
	}

	public boolean isMsgActionEnabled() {
		return msg_ab;
	}

	public void setMsgActionEnabled(boolean msg_ab) {
		this.msg_ab = msg_ab;
	}

	public boolean isMsgTitleEnabled() {
		return msg_title;
	}

	public void setMsgTitleEnabled(boolean msg_title) {
		this.msg_title = msg_title;
	}

	public boolean isDropProtected() {
		return drop_protect;
	}

	public void setDropProtected(boolean drop_protect) {
		this.drop_protect = drop_protect;
	}

	public boolean isDropCreative() {
		return drop_creative;
	}

	public void setDropCreative(boolean drop_creative) {
		this.drop_creative = drop_creative;
	}

	public boolean isDropNoMoney() {
		return drop_nomoney;
	}

	public void setDropNoMoney(boolean drop_nomoney) {
		this.drop_nomoney = drop_nomoney;
	}

    public boolean isPvpOnly() {
        return drop_pvp;
    }

    public void setPvpOnly(boolean drop_pvp) {
        this.drop_pvp = drop_pvp;
    }

	public boolean isDropLoss() {
		return drop_loss;
	}

	public void setDropLoss(boolean drop_loss) {
		this.drop_loss = drop_loss;
	}

    public boolean isDropPercent() {
        return drop_perc;
    }

    public void setDropPercent(boolean drop_perc) {
        this.drop_perc = drop_perc;
    }

	public int getDropChance() {
		return drop_chance;
	}

	public void setDropChance(int drop_chance) {
		this.drop_chance = drop_chance;
	}

	public int getDropItemsMin() {
		return drop_items_min;
	}

	public void setDropItemsMin(int drop_items_min) {
		this.drop_items_min = drop_items_min;
	}

	public int getDropItemsMax() {
		return drop_items_max;
	}

	public void setDropItemsMax(int drop_items_max) {
		this.drop_items_max = drop_items_max;
	}

	public double getDropMoneyMin() {
		return drop_money_min;
	}

	public void setDropMoneyMin(double drop_money_min) {
		this.drop_money_min = drop_money_min;
	}

	public double getDropMoneyMax() {
		return drop_money_max;
	}

	public void setDropMoneyMax(double drop_money_max) {
		this.drop_money_max = drop_money_max;
	}

	/**
	 * Returns the stored list itself, so adding or removing worlds through the result changes
	 * these settings.
	 */
	public List<World> getDropWorlds() {
		return drop_worlds;
	}

	public void setDropWorlds(List<World> drop_worlds) {
		this.drop_worlds = drop_worlds;
	}

	/**
	 * Returns the stored map itself, so edits made by a caller to the multipliers take effect here
	 * as well.
	 */
	public HashMap<String , Integer> getDropMultipliers() {
		return this.drop_multi;
	}

	public void setDropMultipliers(HashMap<String, Integer> drop_multi) {
		this.drop_multi=drop_multi;
	}

}
