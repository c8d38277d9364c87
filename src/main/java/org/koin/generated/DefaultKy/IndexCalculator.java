/*
 * Supplier of the next position in a list: each call advances the counter's sequence and reduces
 * the result modulo the list's size.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.CounterHolder;
import kotlin.jvm.internal.Lambda;
import unnamed.SizedList;
import unnamed.SizeHolder;

public final class IndexCalculator extends Lambda implements Function0 {

    public final CounterHolder counter;
    public final SizeHolder size;

    public IndexCalculator(CounterHolder counter, SizeHolder size) {
        super(0);
        this.counter = counter;
        this.size = size;
    }

    @Override
    public Object invoke() {
        // Example: next value 7 with size 3 gives 1. Java's % keeps the sign of the left operand,
        // so a negative next value gives a result of zero or below.
        return counter.sequence.next() % ((SizedList) size).size();
    }
}
