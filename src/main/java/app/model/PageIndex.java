/*
 * Wraps one int page value. Equality and hash are both based on that int alone, and toString
 * prints the bare number.
 */
package app.model;

public final class PageIndex {
    public final int value;

    public PageIndex(int i) {
        this.value = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // There is no identity shortcut, so a null argument or any other type simply returns
        // false.
        if (!(obj instanceof PageIndex)) {
            return false;
        }
        int i = ((PageIndex) obj).value;
        return this.value == i;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        // For example, page 3 prints as "3".
        return String.valueOf(this.value);
    }
}
