// Stand-in for the Bukkit 1.12 API: sounds (a part of the list).
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_HARP, BLOCK_NOTE_PLING, ENTITY_ARROW_HIT_PLAYER, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_ITEM_PICKUP,
    ENTITY_PLAYER_LEVELUP, UI_BUTTON_CLICK
}
