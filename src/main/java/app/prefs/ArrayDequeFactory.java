/*
 * Gson object constructor that returns a new empty ArrayDeque on each call.
 */
package app.prefs;

import java.util.ArrayDeque;

public final class ArrayDequeFactory implements com.google.gson.internal.ObjectConstructor {
	@Override
	public Object construct() {
		return new ArrayDeque();
	}
}
