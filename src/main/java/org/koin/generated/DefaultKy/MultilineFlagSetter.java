package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.MutableValue;
import unnamed.TextLayoutInfo;

/**
 * Layout callback that turns the flag on once the text wraps. It never sets the flag back to
 * false.
 */
public final class MultilineFlagSetter extends Lambda implements Function1 {
    public MultilineFlagSetter(MutableValue $flag) {
        super(1);
        flag = $flag;
    }

    @Override
    public final Object invoke(Object it) {
        TextLayoutInfo layoutResult = (TextLayoutInfo) it;
        // Raise the flag once the text wraps onto more than one line
        if (layoutResult.layout.lineCount > 1 && !(Boolean) flag.getValue()) {
            // Writes only when the flag is still false, so repeated layouts don't cause redundant
            // state writes.
            flag.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

    public final MutableValue flag;
}
