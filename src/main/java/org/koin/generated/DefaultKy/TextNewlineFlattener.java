/*
 * Composable helper that, when asked, turns every newline in a possibly null string into a space,
 * inside its own replace group.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;

public abstract class TextNewlineFlattener {
    public static final String flattenNewlines(String str, boolean shouldFlatten, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1164559544);
        if (shouldFlatten) {
            // Case-sensitive literal replace. For example, "a\nb" becomes "a b", and null stays
            // null. Both return paths close the group.
            String flattened = str != null ? kotlin.text.StringsKt.replace(str, "\n", " ", false) : null;
            composerImpl.endReplaceGroup();
            return flattened;
        }
        composerImpl.endReplaceGroup();
        return str;
    }
}
