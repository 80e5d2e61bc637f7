/*
 * Holds one AnalyticsClient reference, fixed at construction in a public final field.
 */
package app.prefs;

import app.announcement2.AnalyticsClient;

public final class TimerHolder2 {
	public final AnalyticsClient timer;

	public TimerHolder2(AnalyticsClient timer) {
		this.timer = timer;
	}
}
