/*
 * Two fixed labelled values, ACTOR and VENDOR, each carrying a Chinese display label.
 */
package app.flow;

public final class RoleType extends LabeledValue {
    public static final RoleType ACTOR = new RoleType("演員");
    public static final RoleType VENDOR = new RoleType("廠商");

    public RoleType(String str) {
        super(str);
    }
}
