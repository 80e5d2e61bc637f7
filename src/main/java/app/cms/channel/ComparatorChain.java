package app.cms.channel;

import app.model.BannerItemContent;
import app.model.CMSSection;
import java.util.Comparator;
import java.util.IdentityHashMap;
import kotlin.comparisons.ComparisonsKt;
import kotlin.random.Random;

/**
 * Wraps a base comparator and breaks only its ties, in the way chosen by kind. Tie-breaking casts
 * both sides to CMSSection.
 */
public final class ComparatorChain implements Comparator {
    public final int kind;
    public final Comparator comparator;
    private final IdentityHashMap<Object, Integer> tieKeys = new IdentityHashMap<>();

    public ComparatorChain(Comparator comparator, int kind) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                int result = this.comparator.compare(left, right);
                if (result == 0) {
                    // Ties: sections without an hf type get a random key, the others 0
                    Integer it = ((CMSSection) left).getHfType() == BannerItemContent.None ? tieKey(left) : Integer.valueOf(0);
                    // A section draws its key once per comparator, so tied None sections fall in a
                    // random order that holds for the whole sort. A typed section (key 0) against a
                    // None one falls by the sign of the None section's key.
                    Integer b = ((CMSSection) right).getHfType() == BannerItemContent.None ? tieKey(right) : Integer.valueOf(0);
                    result = ComparisonsKt.compareValues(it, b);
                }
                return result;
            // Any kind other than 0 takes the seqno tie-break.
            default:
                int result2 = this.comparator.compare(left, right);
                if (result2 == 0) {
                    // Ties: descending by top seqno for sections with an hf type
                    Integer valueOf = Integer.valueOf(((CMSSection) right).getHfType() != BannerItemContent.None ? ((CMSSection) right).getTopSeqno() : 0);
                    // Right is compared to left to sort descending. With right seqno 5 and left 3
                    // the result is positive, so left sorts after right. None sections count as 0.
                    result2 = ComparisonsKt.compareValues(valueOf, Integer.valueOf(((CMSSection) left).getHfType() != BannerItemContent.None ? ((CMSSection) left).getTopSeqno() : 0));
                }
                return result2;
        }
    }

    private Integer tieKey(Object section) {
        Integer key = this.tieKeys.get(section);
        if (key == null) {
            key = Integer.valueOf(Random.Default.nextInt());
            this.tieKeys.put(section, key);
        }
        return key;
    }
}
