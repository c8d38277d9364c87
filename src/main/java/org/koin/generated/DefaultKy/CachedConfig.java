/*
 * Creates a ComposableContent around PreviewComposable.INSTANCE when the class loads and publishes
 * it as sid. It also reads the DefaultComposable and ClientCardComposable singletons, so their
 * classes load too.
 */
package org.koin.generated.DefaultKy;

import unnamed.ComposableContent;
import unnamed.ContentFactory;

public abstract class CachedConfig {
    public static final ContentFactory sid;

    static {
        ComposableContent message = new ComposableContent(PreviewComposable.INSTANCE, -82300778, false);
        sid = message;
        DefaultComposable defaultComposable = DefaultComposable.INSTANCE;
        ClientCardComposable clientCardComposable = ClientCardComposable.INSTANCE;
    }
}
