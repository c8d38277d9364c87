/*
 * Click handler on the product detail screen that adds one unit of the screen's product to the
 * cart, then refreshes the row's counts.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import com.appsflyer.AppsFlyerLib
import kotlin.jvm.internal.Ref
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.utils.asyncUI

private class CartIncreaseHandler(private val screen: AProductDetailScreen, private val cartCount: Ref.IntRef, private val rowView: View, private val found: Ref.BooleanRef) : (View) -> Unit {
	override fun invoke(inner: View) {
		asyncUI {
			// The analytics event is sent only while the screen has an activity.
			screen.activity?.let { AppsFlyerLib.getInstance().trackEvent(it, "Увеличение количества товара в корзине из деталей товара", emptyMap()) }
			// The await suspends until the add completes, so updateCounts runs only after it.
			App.data.addCart(screen.productId, 1).await()
			screen.updateCounts(rowView)
		}
	}
}
