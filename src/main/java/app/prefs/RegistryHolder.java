/*
 * Holds one ConfigZ1 reference, fixed at construction in a public final field.
 */
package app.prefs;

import app.announcement2.ConfigZ1;

public final class RegistryHolder {
	public final ConfigZ1 registry;

	public RegistryHolder(ConfigZ1 registry) {
		this.registry = registry;
	}
}
