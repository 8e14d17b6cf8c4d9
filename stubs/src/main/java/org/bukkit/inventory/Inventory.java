// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface Inventory {
	int getSize();
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	void remove(Material material);
}
