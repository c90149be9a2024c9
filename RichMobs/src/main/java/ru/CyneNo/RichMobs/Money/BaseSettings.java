/*
 * Holds one set of plugin settings as plain mutable fields: item options, effect and sound names,
 * message toggles, drop filters, per-key multipliers and the RichMob entries by key. The
 * constructor sends each argument through its matching setter, and each getter returns the stored
 * value as is. Collections handed in are kept as the same instances callers later read and change.
 * No field is checked, so null or empty values are stored unchanged.
 */
package ru.CyneNo.RichMobs.Money;

import java.util.HashMap;
import java.util.List;

import org.bukkit.World;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;

public class BaseSettings {
	
	/**
	 * This flag and the other boolean fields are read back only through their is... getters.
	 */
	private boolean item_e;
	private String item_name;
	/**
	 * Holds a whole ItemStack rather than just a material, so any amount or meta on that stack
	 * stays attached to it.
	 */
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
	private List<World> drop_worlds;
	/**
	 * Maps each SpawnReason to a flag; for a reason with no entry, HashMap.get returns null rather
	 * than false.
	 */
	private HashMap<SpawnReason, Boolean> drop_reasons;
	private HashMap<String, Boolean> drop_plugins;
	/**
	 * Integer values keyed by name; for an unknown key get returns null, and unboxing that to int
	 * throws NullPointerException.
	 */
	private HashMap<String, Integer> drop_multi;
	/**
	 * RichMob entries keyed by string; HashMap compares keys with String.equals, so keys differing
	 * only in case are separate entries.
	 */
	private HashMap<String, RichMob> mobs;
	
	/**
	 * Takes 21 positional arguments, many of them adjacent booleans, so passing two in swapped
	 * order still compiles. Each setter only assigns its field, so the order of the calls below
	 * has no effect on the result.
	 */
	public BaseSettings(boolean item_e, String item_name, ItemStack item_material, boolean item_glow, String item_owner,
			boolean item_txt_e, String item_txt_url, boolean effect_e, String effect_name, boolean sound_e, String sound_name, boolean msg_chat, boolean msg_ab, boolean msg_title, boolean drop_protect,
			boolean drop_creative, List<World> drop_worlds, HashMap<SpawnReason, Boolean> drop_reasons, HashMap<String, Boolean> drop_plugins, HashMap<String, Integer> drop_multi, HashMap<String, RichMob> mobs) {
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
		setDropReasons(drop_reasons);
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

	public ItemStack getItemMaterial() {
		return item_material;
	}

	public void setItemMaterial(ItemStack item_material) {
		this.item_material = item_material;
	}
	
	public boolean isItemEnchanted(){
		return item_glow;
	}
	
	/**
	 * Writes item_glow, the same field isItemEnchanted reads.
	 */
	public void setItemEnchanted(boolean item_glow){
		this.item_glow = item_glow;
	}

	/**
	 * Returns the value kept in item_owner.
	 */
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
	 * Returns the stored list itself, so changes made through it alter these settings directly.
	 */
	public List<World> getDropWorlds() {
		return drop_worlds;
	}

	public void setDropWorlds(List<World> drop_worlds) {
		this.drop_worlds = drop_worlds;
	}

	public HashMap<SpawnReason, Boolean> getDropReasons() {
		return drop_reasons;
	}

	public void setDropReasons(HashMap<SpawnReason, Boolean> drop_reasons) {
		this.drop_reasons = drop_reasons;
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

	public HashMap<String, RichMob> getMobs() {
		return mobs;
	}

	/**
	 * Replaces the whole map reference; code still holding the old map keeps seeing its old
	 * entries.
	 */
	public void setMobs(HashMap<String, RichMob> mobs) {
		this.mobs = mobs;
	}
}
