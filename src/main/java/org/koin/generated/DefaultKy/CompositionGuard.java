/*
 * Opens a Compose replace group under the given key and always returns false, so the caller must
 * close that group.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;

public abstract class CompositionGuard {
    public static boolean skipComposition(Color.Companion colorSpace, String tag, Composer composer, int key) {
        colorSpace.getClass();
        composer.startReplaceGroup(key);
        return false;
    }
}
