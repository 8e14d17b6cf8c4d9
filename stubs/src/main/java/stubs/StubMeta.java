// Stand-in Minecraft 1.8.8 server (see README): the meta of an item or firework.
package stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class StubMeta implements FireworkMeta {
	private String displayName;
	private List<String> lore;
	private final List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;
	public StubMeta copy() {
		StubMeta copy = new StubMeta();
		copy.displayName = displayName;
		// Shares the lore list, where Bukkit's clone copies it.
		copy.lore = lore;
		copy.effects.addAll(effects);
		copy.power = power;
		return copy;
	}
	public void setDisplayName(String name) { displayName = name; }
	public String getDisplayName() { return displayName; }
	public void setLore(List<String> lore) { this.lore = lore; }
	public void addEffect(FireworkEffect effect) { effects.add(effect); }
	public void addEffects(FireworkEffect... effects) { this.effects.addAll(Arrays.asList(effects)); }
	/**
	 * Takes any power, where Bukkit throws below 0 or above 128.
	 */
	public void setPower(int power) { this.power = power; }
	public String toString() { return "power " + power + ", " + effects; }
	public boolean equals(Object other) {
		if (!(other instanceof StubMeta)) return false;
		StubMeta meta = (StubMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && effects.equals(meta.effects) && power == meta.power;
	}
	public int hashCode() { return Objects.hash(displayName, lore, effects, power); }
}
