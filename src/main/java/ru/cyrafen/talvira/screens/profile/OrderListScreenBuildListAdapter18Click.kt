/*
 * Click handler for an order row: it opens OrderDetailScreen for the bound order through the
 * owner's screen. Then, only if that screen still has an activity, it logs the order-tap event to
 * AppsFlyer with no parameters.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.model.Order

internal class OrderListScreenBuildListAdapter18Click(private val owner: OrderListScreenBuildListAdapter18,
                                                      private val itemData: Order) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.screen.goTo(OrderDetailScreen().with(itemData))
        owner.screen.activity?.let {
            AppsFlyerLib.getInstance().trackEvent(it, "Нажатие на заказ в списке заказов, переход на карточку заказа", mapOf())
        }
    }
}
