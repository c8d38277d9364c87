/*
 * Two-argument callback for URL changes. When both a URL and a flag are present, it first forwards
 * them to the page-state handler. It then runs onOtherUrl if the URL is non-empty and matches none
 * of the three URLs held lazily by WebViewHelper.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class UrlChangeHandler extends Lambda implements Function2 {
    public final Function2 pageStateHandler;
    public final Function0 onOtherUrl;

    public UrlChangeHandler(SaveStateHandler pageStateHandler, Function0 onOtherUrl) {
        super(2);
        this.pageStateHandler = pageStateHandler;
        this.onOtherUrl = onOtherUrl;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String url = (String) o;
        Boolean flag = (Boolean) o1;
        // If either the URL or the flag is null, both steps are skipped and nothing is saved.
        if (url != null && flag != null) {
            this.pageStateHandler.invoke(url, flag);
            // Example: a URL equal to the value of primaryLazy saves state but does not call
            // onOtherUrl. An empty URL behaves the same way.
            if (!url.equals("") && !url.equals((String) WebViewHelper.primaryLazy.getValue()) && !url.equals((String) WebViewHelper.secondaryLazy.getValue())
                    && !url.equals((String) WebViewHelper.tertiaryLazy.getValue())) {
                this.onOtherUrl.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
