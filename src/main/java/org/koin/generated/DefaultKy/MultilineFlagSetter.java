/*
 * Text-layout callback that sets a shared Compose boolean state to true once text wraps past one
 * line, and never sets it back.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

public final class MultilineFlagSetter extends Lambda implements Function1 {
    public MultilineFlagSetter(MutableState flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object it) {
        TextLayoutResult layoutResult = (TextLayoutResult) it;
        // Raise the flag once the text wraps onto more than one line
        if (layoutResult.getLineCount() > 1 && !(Boolean) flag.getValue()) {
            flag.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

    public final MutableState flag;
}
