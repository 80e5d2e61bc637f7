/*
 * A query for one page, with a page size of 100 built into it. Only page is stored, and page alone
 * decides equality.
 */
package app.model;

public final class RegionQuery {
    public final int page;

    public RegionQuery(int i) {
        this.page = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionQuery)) {
            return false;
        }
        int i = ((RegionQuery) obj).page;
        return this.page == i;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is page * 31 + 100, so page 2 gives 162 and equal pages give equal hashes. Very
        // large pages wrap around in int arithmetic.
        return (this.page * 31) + 100;
    }

    @Override // java.lang.Object
    public final String toString() {
        // For example, page 2 prints as "RegionQuery(page=2, pageSize=100)".
        return new StringBuilder("RegionQuery(page=").append(this.page).append(", pageSize=100)").toString();
    }
}
