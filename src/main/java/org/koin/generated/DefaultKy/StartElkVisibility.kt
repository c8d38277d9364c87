/*
 * Starts visibility handling for an ELK widget. It records the data in the visibility state, marks
 * link loading when needed, updates the screen and sets the initial visibility flags. It then
 * combines five UI flows and hands two collector lambdas to c7d.f.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData
import unnamed.brb
import unnamed.c7d
import unnamed.pa4
import unnamed.sla
import unnamed.vud

suspend fun startElkVisibility(widget: ElkVisibilityController, elkData: ELKData) {
    (widget.visibilityState as sla).k(elkData)

    // Loading is flagged only when no widget key exists and the data is not filled. The data's
    // toString is used as the key.
    if (ElkVisibilityController.getWidgetKey(elkData) == null && !elkData.isFill) {
        (widget.eventHandler.rootStore.uiStore as UiStateStore).setLinkLoading(elkData.toString(), true)
    }

    // versionPart is passed only for ElkRootData; any other data passes null.
    widget.eventHandler.updateScreen(
        elkData,
        elkData.load,
        (elkData as? ElkRootData)?.versionPart
    )

    // hasLink is true exactly when a widget key exists; all three force flags stay null.
    widget.setVisibilityState(
        hasLink = ElkVisibilityController.getWidgetKey(elkData) != null,
        forceShowLoading = null,
        forceShowElk = null,
        forceShowError = null,
        elkData,
    )

    (widget.dataStore as UiStateStore).apply {
        // The loading, error, showElk, fill and link flows are combined through ElkStateCombiner,
        // with the alpha service passed alongside.
        vud.l(
            pa4(
                6,
                arrayOf(
                    loadingFlow,
                    errorFlow,
                    showElkFlow,
                    fillFlow,
                    linkFlow
                ),
                ElkStateCombiner(widget, null)
            ),
            (widget.scope as ScopeProvider).getAlphaService()
        )
    }
    c7d.f(brb.a(widget), null, null, CollectScreenFlowSuspend(widget, null), 3)
    c7d.f(brb.a(widget), null, null, ExtendsCollectorSuspend(widget, null), 3)
}
