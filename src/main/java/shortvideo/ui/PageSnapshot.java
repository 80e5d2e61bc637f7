/*
 * Value holder pairing a page's item list with its page index.
 */
package shortvideo.ui;

import java.util.List;

public final class PageSnapshot {
    public final List items;
    public final int pageIndex;

    public PageSnapshot(List list, int i) {
        this.items = list;
        this.pageIndex = i;
    }
}
