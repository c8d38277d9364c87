/*
 * Appends a dash and an integer to a fixed label. Example: label "row" with 3 gives "row-3".
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
public final class LabelIndexer extends Lambda implements Function1 {
    public final String label;

    public LabelIndexer(String label) {
        super(1);
        this.label = label;
    }

    public final String labelWithIndex(int i) {
        return this.label + "-" + i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a Number and only its intValue is used, so 3.9 becomes 3.
        return labelWithIndex(((Number) value).intValue());
    }
}
