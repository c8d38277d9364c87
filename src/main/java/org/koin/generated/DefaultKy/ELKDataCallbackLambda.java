package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKData;

import kotlin.jvm.internal.Lambda;

/**
 * Lambda that invokes the callback with the received {@link ELKData}
 * and a copy of the provided {@link Click} made with {@code true},
 * or {@code null} when there is no click.
 */
public final class ELKDataCallbackLambda extends Lambda implements Function2 {
    public final Function2 callback;

    public ELKDataCallbackLambda(Function2 function2) {
        super(2);
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object dataValue, Object clickValue) {
        ELKData data = (ELKData) dataValue;
        Click click = (Click) clickValue;
        // A null click is forwarded as null without calling copy. A non-null click is always
        // replaced by its copy made with true.
        this.callback.invoke(data, click != null ? click.copy(click.getBrowserUrl(), click.getDeeplinkUrl(), click.getNativeUrl(), click.getCallback(), click.getSso(), Boolean.TRUE) : null);
        return Unit.INSTANCE;
    }
}
