/*
 * An immutable pair of page indexes with value equality. Two instances are equal only when both
 * the original and the normalized numbers match.
 */
package app.cms.ui;

public final class PageIndex {
    public final int original;
    public final int normalized;

    public PageIndex(int original, int normalized) {
        this.original = original;
        this.normalized = normalized;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PageIndex)) return false;
        PageIndex pageIndex = (PageIndex) obj;
        if (original != pageIndex.original) return false;
        return normalized == pageIndex.normalized;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * original + normalized. For example, original 2 and normalized 5 give 67,
        // so equal pairs always get equal hashes.
        return Integer.hashCode(normalized) + (Integer.hashCode(original) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("PageIndex(original=").append(original).append(", normalized=").append(normalized).append(")").toString();
    }
}
