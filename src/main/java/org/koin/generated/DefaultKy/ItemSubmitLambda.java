/*
 * Takes a LinkModel and copies its link, title, code and openIn into a new LinkModel whose login
 * mode is the captured LoginMode. It then stores that copy as the web link on the dispatcher's
 * output, cast to WebLinkRamStorage. The incoming LinkModel is left as it is.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemSubmitLambda extends Lambda implements Function1 {
    public final StateDispatcher this$0;
    public final LoginMode this$0$1;

    public ItemSubmitLambda(StateDispatcher dispatcher, LoginMode loginMode) {
        super(1);
        this.this$0 = dispatcher;
        this.this$0$1 = loginMode;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkModel linkModel = (LinkModel) obj;
        StateDispatcher dispatcher = this.this$0;
        LoginMode loginMode = this.this$0$1;
        String link = linkModel.link;
        String title = linkModel.title;
        Integer code = linkModel.code;
        LinkOpenIn openIn = linkModel.openIn;
        LinkModel updated = new LinkModel(link, title, code, openIn, loginMode);
        ((WebLinkRamStorage) dispatcher.output).setWebLink(updated);
        return Unit.INSTANCE;
    }
}
