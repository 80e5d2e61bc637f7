/*
 * Comparator whose ordering is chosen by variant, fixed at construction. Each branch casts both
 * arguments to the type it expects, so mixing types throws ClassCastException.
 */
package app.flow;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.model.CMSSection;
import app.model.Region;
import java.io.File;
import java.util.Comparator;
public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            // Variants 0 and 1 are identical: descending by actorSeqno, since obj2 is compared
            // first; compareValues puts null below any value.
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Region) obj2).actorSeqno, ((Region) obj).actorSeqno);
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Region) obj2).actorSeqno, ((Region) obj).actorSeqno);
            case 2:
                CMSSection cMSSection = (CMSSection) obj;
                CMSSection cMSSection2 = (CMSSection) obj2;
                // Ranks hfType ordinal 1 as 1, ordinal 2 as -1 and others as 0, then sorts by rank
                // descending, so ordinal 1 comes first and ordinal 2 last.
                int ordinal = cMSSection2.hfType.ordinal();
                Integer valueOf = ordinal != 1 ? ordinal != 2 ? 0 : -1 : 1;
                int ordinal2 = cMSSection.hfType.ordinal();
                return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, ordinal2 != 1 ? ordinal2 != 2 ? 0 : -1 : 1);
            case 3:
                // Ascending by top edge, returning the difference itself: tops 40 and 10 give 30.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 4:
                // Natural order; both elements must be mutually Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 5:
                // Descending by seqno.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Region) obj2).seqno, ((Region) obj).seqno);
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues(((gf.d_2) obj).a, ((gf.d_2) obj2).a);
            case 7:
                // Variants 7 and 8 are identical: ascending by absolute path string.
                return kotlin.comparisons.ComparisonsKt.compareValues(((File) obj).getAbsolutePath(), ((File) obj2).getAbsolutePath());
            case 8:
                return kotlin.comparisons.ComparisonsKt.compareValues(((File) obj).getAbsolutePath(), ((File) obj2).getAbsolutePath());
            case 9:
                // Oldest file first by lastModified.
                return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((File) obj).lastModified()), Long.valueOf(((File) obj2).lastModified()));
            case 10:
                View view = (View) obj;
                View view2 = (View) obj2;
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                // Higher Z comes first: Z 4 against 2 returns -1, and equal Z gives 0.
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((uf.a) obj).a.lastModified(), ((uf.a) obj2).a.lastModified());
        }
    }
}
