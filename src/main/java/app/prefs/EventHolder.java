/*
 * Holds one ConfigProvider reference, fixed at construction in a public final field.
 */
package app.prefs;

import domain.ConfigProvider;

public final class EventHolder {
	public final ConfigProvider event;

	public EventHolder(ConfigProvider event) {
		this.event = event;
	}
}
