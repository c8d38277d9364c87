/*
 * Code step of the product-list subscription flow, typed by the Params context class. After
 * confirmation, it pushes a product detail screen for the context's id, with true as the second
 * argument. The context's subscribe value decides, through withAction, whether the Subscribe
 * action is attached.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.catalog.AProductDetailScreen

class SubscribeProductListActionRegisterCodeScreen : ARegisterWithContextCodeScreen<SubscribeProductListActionAuthorizationScreen.Params>(
    SubscribeProductListActionAuthorizationScreen.Params::class.java
) {

    override fun onCodeConfirmed() {
        pushScreen(
            registerContext().let { screen->
                AProductDetailScreen.forProduct(screen.id)
                    .withAction(screen.subscribe, AProductDetailScreen.Action.Subscribe)
            },
            true
        )
    }

}
