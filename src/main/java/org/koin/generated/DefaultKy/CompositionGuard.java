package org.koin.generated.DefaultKy;

import unnamed.ColorSpace2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class CompositionGuard {
    /**
     * Opens a replace group with the given key and always returns false; the group is not ended
     * here.
     */
    public static boolean skipComposition(ColorSpace2 colorSpace, String tag, Composer composer, int key) {
        colorSpace.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(key);
        return false;
    }
}
