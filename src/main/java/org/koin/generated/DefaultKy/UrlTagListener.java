/*
 * A click handler for annotated text that, given a character offset, passes the item of the first
 * URL_TAG annotation covering it to the callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.AnnotatedString;

public final class UrlTagListener extends Lambda implements Function1 {
    public final AnnotatedString source;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        int offset = ((Number) obj).intValue();
        // Querying the range from offset to offset finds annotations at that one position. If
        // there are none, the click is ignored and the callback is not called.
        AnnotatedString.Range urlTag = (AnnotatedString.Range) CollectionsKt.firstOrNull(this.source.getStringAnnotations("URL_TAG", offset, offset));
        if (urlTag != null) {
            this.callback.invoke(urlTag.getItem());
        }
        return Unit.INSTANCE;
    }

    public UrlTagListener(AnnotatedString textValue, Function1 function1) {
        super(1);
        this.source = textValue;
        this.callback = function1;
    }
}
