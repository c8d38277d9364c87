package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.TextValue;
import unnamed.UrlTag;

/**
 * Given a text offset, passes the url of the first "URL_TAG" tag found there to the callback. Does
 * nothing when there is no such tag.
 */
public final class UrlTagListener extends Lambda implements Function1 {
    public final TextValue source;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        int iIntValue = ((Number) obj).intValue();
        // The same offset is used as both bounds, so the lookup covers a single position.
        UrlTag urlTag = (UrlTag) CollectionsKt.firstOrNull(this.source.findTags(iIntValue, iIntValue, "URL_TAG"));
        if (urlTag != null) {
            this.callback.invoke(urlTag.url);
        }
        return Unit.INSTANCE;
    }

    public UrlTagListener(TextValue textValue, Function1 function1) {
        super(1);
        this.source = textValue;
        this.callback = function1;
    }
}
