/*
 * Holds one DebugLogger reference, fixed at construction in a public final field.
 */
package app.prefs;

import domain.DebugLogger;

public final class DiscoverViewModel {
	public final DebugLogger source;

	public DiscoverViewModel(DebugLogger source) {
		this.source = source;
	}
}
