/*
 * Holds one ConfigZ1 reference, fixed at construction in a public final field.
 */
package app.prefs;

import app.announcement2.ConfigZ1;

public final class ZoneHolder {
	public final ConfigZ1 zone;

	public ZoneHolder(ConfigZ1 zone) {
		this.zone = zone;
	}
}
