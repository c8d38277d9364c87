/*
 * Reacts to an InteractionResult for a link by launching a ProcessLinkCoroutine in the scope of
 * the repository's analytics holder. For any result other than MissingResult or DisabledResult, it
 * first emits a LinkModel carrying the partner color. It then completes the job stored on the
 * dispatcher and stores the new job in its place. For those two result types, it launches with
 * true as the first argument and does not store the job.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.global.models.LinkInformation;

import unnamed.CompletionHandle;
import unnamed.CoroutineBuildersKt;
import kotlin.jvm.internal.Lambda;

public final class LinkInteractionHandler extends Lambda implements Function1 {

    /**
     * Its listener field is shared mutable state. It holds the last tracked job, so a later call
     * can complete that job.
     */
    public final StateDispatcher dispatcher;
    public final LinkInformation information;
    public final Function1 onLink;

    public LinkInteractionHandler(StateDispatcher dispatcher, LinkInformation information,
                                  LinkModelHandler onLink) {
        super(1);
        this.dispatcher = dispatcher;
        this.information = information;
        this.onLink = onLink;
    }

    @Override
    public final Object invoke(Object p1) {
        InteractionResult result = (InteractionResult) p1;
        result.getClass();
        if (!(result instanceof MissingResult) && !(result instanceof DisabledResult)) {
            // Emitted synchronously, before the coroutine starts, with an empty string and the
            // partner color.
            onLink.invoke(new LinkModel(
                    "",
                    null,
                    information.partnerColorInt,
                    null,
                    26));
            CompletionHandle job = dispatcher.listener;
            // A null listener means no earlier tracked job, so nothing is completed.
            if (job != null) {
                job.complete(null);
            }
            LinkInformationHandler repository = dispatcher.repository;
            dispatcher.listener = CoroutineBuildersKt.launch(((LazyServiceHolder) repository.analytics).getScope(), null, null,
                    new ProcessLinkCoroutine(false, repository, information, onLink, null), 3);
        } else {
            LinkInformationHandler repository = dispatcher.repository;
            CoroutineBuildersKt.launch(((LazyServiceHolder) repository.analytics).getScope(), null, null,
                    new ProcessLinkCoroutine(true, repository, information, onLink, null), 3);
        }
        return Unit.INSTANCE;
    }
}
