package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkScreenWalker(
    val registry: AuthSession2,
) {

    // Обходит данные экрана и его виджеты, передавая каждый элемент обработчику.
    fun visit(data: ELKData, handlerLambda: ElkDataHandlerLambda) {
        // Если сохранённых экранов ещё нет, сначала передаём корневой экран
        if ((registry as UiStateStore).linkStatesView.value.isEmpty()) {
            // While no linked states exist, this placeholder root goes to the handler first. The
            // check repeats on every nested visit until one is stored.
            val mainScreen = ElkRootData(load = "!ITS_ELK_ROOT_SCREEN!", action = LoadMode.MAIN_SCREEN)
            handlerLambda(mainScreen)
        }
        // Корневой экран передаётся только при установленном флаге для его ключа
        val displayIt = data is ElkRootData && (registry as UiStateStore).fontStatesView.value[data.load + data.versionPart] == true

        // Non-root items always reach the handler. A root item reaches it only when its flag is
        // true, so a missing key hides it.
        if (data !is ElkRootData || displayIt) {
            handlerLambda(data)
        }
        (data is ElkRootData).let {
            // Loading starts for every root item, whether it was passed on or not.
            if (it)
                (registry as UiStateStore).startLoading()
        }
        // Если у элемента нет своих виджетов, берём их из сохранённых данных по ключу
        val widgets: List<ELKData> = data.widgets ?: emptyList()
        if (widgets.isEmpty()) {
            // Root items add versionPart to the key, matching the flag key above. Other items use
            // load alone.
            val key = data.load + if (data is ElkRootData) data.versionPart else ""
            (registry as UiStateStore).linkStatesView.value[key]?.also { linkedData ->
                linkedData.widgets?.forEach { child -> visit(child, handlerLambda) }
            }
        } else {
            widgets.forEach { child -> visit(child, handlerLambda) }
        }
    }
}
