/*
 * Wraps a mutable int count with value equality. equals compares counts and hashCode returns the
 * count, so equal counters hash alike.
 */
package counter;

import util.ComposeNodeHelper;

public final class DeltaCounter {
    /**
     * Changing count while an instance sits in a hash-based collection breaks its lookup.
     */
    public int count;

    @Override
    public final String toString() {
        return ComposeNodeHelper.appendAndBuild(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeltaCounter) {
                DeltaCounter deltaCounter = (DeltaCounter) other;
                return this.count == deltaCounter.count;
            } else return false;
        } else return true;
    }
}
