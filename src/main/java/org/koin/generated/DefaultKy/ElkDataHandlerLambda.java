/*
 * Handles one ELKData value for an ElkScreenManager. It first passes the data to the manager's
 * factory, then updates the screen with the data, its load value and its versionPart; versionPart
 * is supplied only for ElkRootData and is null for any other type.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.ui.models.root.ELKData;

import kotlin.jvm.internal.Lambda;

public final class ElkDataHandlerLambda extends Lambda implements Function1 {
    public final ElkScreenManager this$0;

    public ElkDataHandlerLambda(ElkScreenManager elkScreenManager) {
        super(1);
        this.this$0 = elkScreenManager;
    }

    @Override
    public final Object invoke(Object obj) {
        ELKData data = (ELKData) obj;
        this.this$0.factory.create(data);
        this.this$0.updateScreen(data, data.getLoad(), data instanceof ElkRootData ? ((ElkRootData) data).versionPart : null);
        return Unit.INSTANCE;
    }
}
