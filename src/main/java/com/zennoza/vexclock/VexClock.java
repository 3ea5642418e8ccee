package com.zennoza.vexclock;

/**
 * Holds the mod ID constant.
 */
public final class VexClock {
	public static final String MOD_ID = "vexclock";

	/**
	 * Private constructor so this constant holder is never instantiated.
	 */
	private VexClock() { }
}
