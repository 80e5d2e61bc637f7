/*
 * Gson object constructor that returns a new empty TreeSet with natural ordering on each call.
 */
package app.prefs;

import java.util.TreeSet;

public final class TreeSetFactory implements com.google.gson.internal.ObjectConstructor {
	@Override
	public Object construct() {
		return new TreeSet<>();
	}
}
