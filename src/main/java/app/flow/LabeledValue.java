/*
 * Base type that only keeps a label string given at construction.
 */
package app.flow;

public abstract class LabeledValue {
    public final String label;

    public LabeledValue(String str) {
        this.label = str;
    }
}
