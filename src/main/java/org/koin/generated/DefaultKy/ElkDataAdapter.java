/*
 * Forwards ELK data and an optional Click to the wrapped action. A non-null click is passed as a
 * copy with every field kept except the last, which is set to false; a null click is passed on as
 * null.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKData;

import kotlin.jvm.internal.Lambda;

public final class ElkDataAdapter extends Lambda implements Function2 {
    public final Function2 action;

    public ElkDataAdapter(Function2 function) {
        super(2);
        this.action = function;
    }

    @Override
    public final Object invoke(Object dataValue, Object attachedClick) {
        ELKData data = (ELKData) dataValue;
        Click click = (Click) attachedClick;
        action.invoke(data, click != null ? click.copy(click.getBrowserUrl(), click.getDeeplinkUrl(), click.getNativeUrl(), click.getCallback(), click.getSso(), Boolean.FALSE) : null);
        return Unit.INSTANCE;
    }
}
