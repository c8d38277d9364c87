/*
 * Walks an ELKData tree depth-first. For each node it launches three coroutines on the owner's
 * scope: a session check, a data load and a link deletion, the last two keyed by the node's load
 * string. The owner is cast to UiStateStore, so handle works only with that implementation.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import sid.sdk.ui.models.root.ELKData;

import unnamed.CoroutineBuildersKt;

public final class ElkDataHandler {
    public final AuthSession2 owner;

    public ElkDataHandler(AuthSession2 synchronizer) {
        // Rejects a null owner up front so handle can cast it without checking again.
        if (synchronizer == null) throw new NullPointerException();
        this.owner = synchronizer;
    }

    public final void handle(ELKData board) {
        if (board == null) throw new NullPointerException();
        UiStateStore store = (UiStateStore) this.owner;
        // Launches are fire-and-forget: nothing here waits for these jobs, so handle returns
        // before any of them has to finish.
        CoroutineBuildersKt.launch(((CoroutineScopeHolder) store.scopeHolder).getScope(), null, null,
                new StartSessionCheckAction(store, null), 3);
        String payload = board.getLoad();
        // With no load value, the node's toString becomes the key; a node lacking a load therefore
        // sends its string form to both LoadDataAction and DeleteLinkAction.
        if (payload == null) payload = board.toString();
        UiStateStore loadStore = (UiStateStore) this.owner;
        CoroutineBuildersKt.launch(((CoroutineScopeHolder) loadStore.scopeHolder).getScope(), null, null,
                new LoadDataAction(loadStore, payload, null), 3);
        String loadTarget = board.getLoad();
        if (loadTarget == null) loadTarget = board.toString();
        UiStateStore linkStore = (UiStateStore) this.owner;
        CoroutineBuildersKt.launch(((CoroutineScopeHolder) linkStore.scopeHolder).getScope(), null, null,
                new DeleteLinkAction(linkStore, loadTarget, null), 3);
        // Nested widgets are handled the same way.
        Iterable nestedBoards = board.getWidgets();
        if (nestedBoards != null) {
            Iterator it = nestedBoards.iterator();
            while (it.hasNext()) {
                ELKData child = (ELKData) it.next();
                // Each nesting level adds one stack frame; a null widget list ends that branch.
                handle(child);
            }
        }
    }
}
