// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	void setDisplayName(String name);
	String getDisplayName();
	void setLore(List<String> lore);
}
