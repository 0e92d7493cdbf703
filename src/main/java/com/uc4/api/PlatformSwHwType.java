package com.uc4.api;

/**
 * The host-attribute type (platform), software and hardware a STORE entry is meant for. The
 * value {@code "*"} stands for all.
 */
public class PlatformSwHwType {
	private final String platform;
	private final String sw;
	private final String hw;

	private PlatformSwHwType(final String platform, final String sw, final String hw) {
		this.platform = platform;
		this.sw = sw;
		this.hw = hw;
	}

	/**
	 * Reads the three parts as the server and export documents give them. A part that is null or
	 * blank is {@code "*"} (all); the others are trimmed.
	 *
	 * @param platform the host-attribute type, e.g. "WINDOWS"
	 * @param sw the software
	 * @param hw the hardware
	 * @return the type
	 */
	public static PlatformSwHwType parse(final String platform, final String sw, final String hw) {
		return new PlatformSwHwType(part(platform), part(sw), part(hw));
	}

	private static String part(final String value) {
		return value == null || value.trim().isEmpty() ? "*" : value.trim();
	}

	/**
	 * @return the host-attribute type, "*" for all
	 */
	public String getPlatform() {
		return this.platform;
	}

	/**
	 * @return the software, "*" for all
	 */
	public String getSw() {
		return this.sw;
	}

	/**
	 * @return the hardware, "*" for all
	 */
	public String getHw() {
		return this.hw;
	}
}
