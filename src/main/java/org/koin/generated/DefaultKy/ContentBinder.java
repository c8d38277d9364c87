package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
public abstract class ContentBinder {
    /**
     * Both calls need composer to be an ComposerImpl; any other Composer throws ClassCastException.
     */
    public static void bindContent(int value, Composer composer, int key, Function2 content) {
        ((ComposerImpl) composer).updateRememberedValue(Integer.valueOf(value));
        ((ComposerImpl) composer).b(key, content);
    }
}
