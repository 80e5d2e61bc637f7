/*
 * Gson-mapped paging metadata with current page, page size and total count, compared by value over
 * all three fields.
 */
package app.paging2;

public final class PageResult {

    @com.google.gson.annotations.SerializedName("current")
    private int current;

    /**
     * Primitive fields stay 0 when the JSON omits their keys.
     */
    @com.google.gson.annotations.SerializedName("pageSize")
    private int pageSize;

    @com.google.gson.annotations.SerializedName("total")
    private long total;

    public final int getCurrent() {
        return this.current;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final long getTotal() {
        return this.total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageResult)) {
            return false;
        }
        PageResult pageResult = (PageResult) obj;
        return this.current == pageResult.current && this.pageSize == pageResult.pageSize && this.total == pageResult.total;
    }

    @Override
    public final int hashCode() {
        // Example: current 2, pageSize 20, total 100 gives (2*31+20)*31 = 2542, then adds 100 for
        // 2642.
        int i = ((this.current * 31) + this.pageSize) * 31;
        long j = this.total;
        // XOR of the long with its upper 32 bits folds both halves into the int, so totals beyond
        // int range still affect the hash.
        return i + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        int i = this.current;
        int i2 = this.pageSize;
        return strings.StringOutlines.appendLongAndSuffix(this.total, ")", builders.BuilderOutlines.startWithTwoInts(i, i2, "PageResult(current=", ", pageSize=", ", total="));
    }
}
