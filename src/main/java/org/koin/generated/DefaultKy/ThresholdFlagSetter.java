/*
 * Sets a Compose boolean state to true once a laid-out text has more than two lines. This code
 * never sets it back to false.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

public final class ThresholdFlagSetter extends Lambda implements Function1 {

    public final MutableState flag;

    public ThresholdFlagSetter(MutableState flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1) {
        TextLayoutResult layoutResult = (TextLayoutResult) p1;
        layoutResult.getClass();
        // Example: 3 lines passes the check, while 2 lines leaves the flag as it is.
        if (layoutResult.getMultiParagraph().getLineCount() > 2) {
            // Writes only when the flag is still false, so a repeat layout does not write the
            // state again.
            if (!((Boolean) flag.getValue()).booleanValue()) {
                flag.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
