/*
 * Declares a mutable static instance slot that this class itself never assigns.
 */
package app.prefs;

public final class SingletonHolder {

    public static SingletonHolder instance;
}
