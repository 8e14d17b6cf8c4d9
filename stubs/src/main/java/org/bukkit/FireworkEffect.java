// Bukkit 1.8.8 API stand-in; see README.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }
	private boolean flicker, trail;
	private final List<Color> colors = new ArrayList<Color>(), fades = new ArrayList<Color>();
	private Type type = Type.BALL;
	public static Builder builder() { return new Builder(); }
	public String toString() { return type + (flicker ? " flicker" : "") + (trail ? " trail" : "") + ", " + colors.size() + " colours, " + fades.size() + " fades"; }

	public static final class Builder {
		private final FireworkEffect effect = new FireworkEffect();
		public Builder withFlicker() { return flicker(true); }
		public Builder withTrail() { return trail(true); }
		public Builder flicker(boolean flicker) { effect.flicker = flicker; return this; }
		public Builder trail(boolean trail) { effect.trail = trail; return this; }
		public Builder withColor(Color color) { effect.colors.add(color); return this; }
		public Builder withFade(Color color) { effect.fades.add(color); return this; }
		public Builder with(Type type) { effect.type = type; return this; }
		/**
		 * Returns the builder's single effect, which later builder calls still change; Bukkit
		 * builds a fresh effect.
		 */
		public FireworkEffect build() { return effect; }
	}
}
