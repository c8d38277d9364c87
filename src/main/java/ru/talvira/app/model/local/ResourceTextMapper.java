package ru.talvira.app.model.local;

import kotlin.jvm.functions.Function1;

public final class ResourceTextMapper implements Function1 {
    public final int mode;

    public ResourceTextMapper(int i) {
        this.mode = i;
    }

    public final Object invoke(Object obj) {
        // Mode 0 writes an argument for the plural resource's toString, and any other value for the
        // plain resource's; both give the argument's text, "null" for null.
        switch (this.mode) {
            case 0:
                return String.valueOf(obj);
            default:
                return String.valueOf(obj);
        }
    }
}
