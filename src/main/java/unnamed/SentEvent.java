/*
 * Wraps a list of sent values. Equality and hash delegate to the list, so two instances match when
 * their lists hold equal elements in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class SentEvent extends SendState {
    public final ArrayList values;

    public SentEvent(ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SentEvent) && this.values.equals(((SentEvent) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Sent(values=" + this.values + ')';
    }
}
