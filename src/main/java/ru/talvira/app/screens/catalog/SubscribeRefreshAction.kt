/*
 * No-argument callback that calls the held screen's onSubscribed each time it is invoked.
 */
package ru.talvira.app.screens.catalog

private class SubscribeRefreshAction(val screen: AProductDetailScreen) : Function0<Unit> {
    override fun invoke() = screen.onSubscribed()
}
