/*
 * Coroutine body that ignores its scope and only awaits the controller's refreshCart.
 */
package ru.talvira.app.screens.product

import kotlinx.coroutines.CoroutineScope

class CartControlRefreshCartLaunch(private val controller: AProductController) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.refreshCart()
    }
}
