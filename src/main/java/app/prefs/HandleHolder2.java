/*
 * Holds one VideoDataSource reference, fixed at construction in a public final field.
 */
package app.prefs;

import domain.VideoDataSource;

public final class HandleHolder2 {
	public final VideoDataSource handle;

	public HandleHolder2(VideoDataSource handle) {
		this.handle = handle;
	}
}
