// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	int getHeldItemSlot();
	void setHeldItemSlot(int slot);
}
