/*
 * Mutable holder for one String; text stays null until a caller assigns it.
 */
package app.announcement2;

public final class TextHolder {
    public String text;
}
