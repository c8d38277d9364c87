/*
 * Forwards each ELKData passed to it to the owning ElkViewModel's dataProcessor, together with a
 * new ElkDataHandlerLambda bound to that view model.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.ui.models.root.ELKData;

import kotlin.jvm.internal.Lambda;

public final class ElkDataConsumer extends Lambda implements Function1 {
    public final ElkViewModel owner;

    public ElkDataConsumer(ElkViewModel elkViewModel) {
        super(1);
        this.owner = elkViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ELKData eLKData = (ELKData) obj;
        // These getClass calls act as null checks on the data and the view model, throwing
        // NullPointerException before processing.
        eLKData.getClass();
        ElkViewModel elkViewModel = this.owner;
        elkViewModel.getClass();
        eLKData.getClass();
        elkViewModel.dataProcessor.process(eLKData, new ElkDataHandlerLambda(elkViewModel));
        return Unit.INSTANCE;
    }
}
