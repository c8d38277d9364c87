/*
 * Reports through a Boolean callback whether a laid-out text runs past two lines. The check runs
 * each time it receives a TextLayoutResult.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class LineOverflowReporter extends Lambda implements Function1 {

    public final Function1 callback;

    public LineOverflowReporter(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        TextLayoutResult result = (TextLayoutResult) p1;
        result.getClass();
        // Example: a layout of 3 lines reports true, and one of 2 lines reports false.
        callback.invoke(result.getMultiParagraph().getLineCount() > 2);
        return Unit.INSTANCE;
    }
}
