package ru.talvira.app.model.local;

import kotlin.jvm.functions.Function1;

public final class ResourceTextMapper implements Function1 {
    public final int mode;

    public ResourceTextMapper(int i) {
        this.mode = i;
    }

    public final Object invoke(Object obj) {
        // Mode 0 converts plural resources, and any other value converts plain resources.
        switch (this.mode) {
            case 0:
                return Text.PluralsResource.convert(obj);
            default:
                return Text.Resource.convert(obj);
        }
    }
}
