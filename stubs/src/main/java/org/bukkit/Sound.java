// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit;

public enum Sound { CHEST_OPEN, CHICKEN_EGG_POP, EAT, ITEM_BREAK, LAVA_POP, ORB_PICKUP, WITHER_DEATH }
