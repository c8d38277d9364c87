/*
 * Holds one ComposableLambda, built once at class load, that wraps ComposableSource.INSTANCE under
 * the fixed key -414989238 with the flag false.
 */
package org.koin.generated.DefaultKy;

import unnamed.ComposableContent;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableConstants {
    public static final ComposableLambda composableLambda;

    static {
        ComposableSource composableSource = ComposableSource.INSTANCE;
        composableLambda = new ComposableContent(composableSource, -414989238, false);
    }
}
