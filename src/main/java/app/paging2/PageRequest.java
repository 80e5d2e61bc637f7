/*
 * TypeToken subclass fixing Object as the type it captures, so its getType() reports Object.
 */
package app.paging2;

public final class PageRequest extends com.google.gson.reflect.TypeToken<Object> {
}
