/*
 * Calls setForced on the composer with false and then with true, and returns false on every call.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import unnamed.ComposerInternals;

public abstract class ForceRecomposeHelper {
    public static boolean forceRecompose(Composer composer) {
        ((ComposerInternals) composer).setForced(false);
        ((ComposerInternals) composer).setForced(true);
        return false;
    }
}
