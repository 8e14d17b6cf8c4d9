// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.entity;

public enum EntityType { ARROW, CHICKEN, DROPPED_ITEM, FIREWORK, FISHING_HOOK, LIGHTNING, PLAYER }
