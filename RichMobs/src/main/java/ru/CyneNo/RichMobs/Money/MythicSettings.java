/*
 * Holds the options that MoneyManager.setupMythicSettings reads from the mythic mobs file: item
 * look, particle and sound effects, message channels, drop limits, multipliers and the per-mob
 * RichMob entries. The constructor sends every argument through its setter, and each getter
 * returns the stored field itself. The list and maps are therefore shared with whoever built or
 * fetched them, and changes made through them show up here. No value is checked or copied.
 */
package ru.CyneNo.RichMobs.Money;

import java.util.HashMap;
import java.util.List;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class MythicSettings {

	/**
	 * Field names differ from accessor names in places: item_glow backs isItemEnchanted and
	 * item_owner backs getItemSkin.
	 */
	private boolean item_e;
	private String item_name;
	private ItemStack item_material;
	private boolean item_glow;
	private String item_owner;
	private boolean item_txt_e;
	private String item_txt_url;
	private boolean effect_e;
	private String effect_name;
	private boolean sound_e;
	private String sound_name;
	private boolean msg_chat;
	private boolean msg_ab;
	private boolean msg_title;
	private boolean drop_protect;
	private boolean drop_creative;
	/**
	 * Holds only worlds that were loaded when the settings were built.
	 */
	private List<World> drop_worlds;
	/**
	 * Keyed by PreventIn entry names as written in the file, each mapped to its boolean.
	 */
	private HashMap<String, Boolean> drop_plugins;
	/**
	 * Keyed by Multipliers entry names; missing or non-numeric values were read as 0.
	 */
	private HashMap<String, Integer> drop_multi;
	/**
	 * Keyed by the mob name under Mobs, the same string passed as the first RichMob constructor
	 * argument.
	 */
	private HashMap<String, RichMob> mobs;
	
	/**
	 * Twenty arguments with many adjacent booleans; the caller must keep this exact order, since
	 * swapping two of them still compiles.
	 */
	public MythicSettings(boolean item_e, String item_name, ItemStack item_material, boolean item_glow, String item_owner, boolean item_txt_e, String item_txt_url, boolean effect_e, String effect_name, boolean sound_e, String sound_name, boolean msg_chat, boolean msg_ab, boolean msg_title, boolean drop_protect, boolean drop_creative, List<World> drop_worlds, HashMap<String, Boolean> drop_plugins, HashMap<String, Integer> drop_multi, HashMap<String, RichMob> mobs) {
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
		setDropWorlds(drop_worlds);
		setDropPlugins(drop_plugins);
		setDropMultipliers(drop_multi);
		setMobs(mobs);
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

	/**
	 * Returns the stored stack itself, which has amount 1; a caller that changes it changes what
	 * later reads get.
	 */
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

	/**
	 * The same list instance given to the constructor, not a copy.
	 */
	public List<World> getDropWorlds() {
		return drop_worlds;
	}

	public void setDropWorlds(List<World> drop_worlds) {
		this.drop_worlds = drop_worlds;
	}

	public HashMap<String, Boolean> getDropPlugins() {
		return drop_plugins;
	}

	public void setDropPlugins(HashMap<String, Boolean> drop_plugins) {
		this.drop_plugins = drop_plugins;
	}

	public HashMap<String, Integer> getDropMultipliers() {
		return drop_multi;
	}

	public void setDropMultipliers(HashMap<String, Integer> drop_multi) {
		this.drop_multi = drop_multi;
	}

	/**
	 * Lookups need the exact config key, so case must match the mob name in the file.
	 */
	public HashMap<String, RichMob> getMobs() {
		return mobs;
	}

	/**
	 * Nothing is written back to the file, but getMythics returns this same instance, so callers
	 * of that getter see the new map.
	 */
	public void setMobs(HashMap<String, RichMob> mobs) {
		this.mobs = mobs;
	}
}
