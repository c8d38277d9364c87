/*
 * A text-layout callback that sets a Compose boolean state to true once the laid-out text spans
 * more than one line. It only ever moves the flag from false to true and does not reset it.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

public final class ItemCountFlagSetter extends Lambda implements Function1 {
    public final MutableState shownFlag;

    public ItemCountFlagSetter(final MutableState shownFlag) {
        super(1);
        this.shownFlag = shownFlag;
    }

    @Override
    public final Object invoke(final Object o) {
        final TextLayoutResult textLayoutResult = (TextLayoutResult) o;
        // Example: a layout of 2 lines with the flag false sets it to true; a 1-line layout, or a
        // flag already true, leaves the state untouched and avoids a redundant write.
        if (textLayoutResult.getMultiParagraph().getLineCount() > 1 && !(Boolean) this.shownFlag.getValue()) {
            this.shownFlag.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
