package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import unnamed.kd2;
import unnamed.nk4;

public abstract class ContentBinder {
    /**
     * Both calls need composer to be an nk4; any other kd2 throws ClassCastException.
     */
    public static void bindContent(int value, kd2 composer, int key, Function2 content) {
        ((nk4) composer).h0(Integer.valueOf(value));
        ((nk4) composer).b(key, content);
    }
}
