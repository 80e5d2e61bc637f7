/*
 * Holds one PlayDurationUploader reference, fixed at construction in a public final field.
 */
package app.prefs;

import app.announcement2.PlayDurationUploader;

public final class ClockHolder {
	public final PlayDurationUploader clock;

	public ClockHolder(PlayDurationUploader clock) {
		this.clock = clock;
	}
}
