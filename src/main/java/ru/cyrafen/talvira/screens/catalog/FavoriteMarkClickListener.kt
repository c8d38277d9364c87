/*
 * Click listener that toggles a product's favorite mark for a logged-in user. Based on
 * productInfo.isFavorite it calls add or remove, and on a non-null result it updates the icon, the
 * alpha and the flag together, so the next click takes the opposite branch. A null result shows a
 * data error and leaves all three unchanged.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.widget.ImageView
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.utils.asyncUI

private class FavoriteMarkClickListener(
	private val imageView: ImageView,
	private val screen: AProductDetailScreen,
	private val productInfo: ProductInfo
) : View.OnClickListener {
	override fun onClick(v: View) {
		asyncUI {
			val user = App.data.isUserLoggedIn()
			if (!user) {
				// Returning here ends the coroutine, so the favorite calls and the final refresh
				// are skipped.
				return@asyncUI screen.snackBar(R.string.favorites_auth_error)
			}
			if (!productInfo.isFavorite) {
				screen.activity?.let { AppsFlyerLib.getInstance().trackEvent(it, "Добавление товара в избранное", emptyMap()) }
				val row = App.data.addFavorite(productInfo.productId, user).await()
				if (row != null) {
					imageView.setImageResource(R.drawable.ic_pharmacy_fav_active)
					productInfo.isFavorite = true
					imageView.alpha = 1f
				} else screen.snackBar(R.string.data_error)
			} else {
				val row = App.data.removeFavorite(productInfo.productId, user).await()
				if (row != null) {
					imageView.setImageResource(R.drawable.ic_pharmacy_fav_inactive)
					// The inactive mark is dimmed to 0.3 opacity, and the active branch restores
					// 1.
					imageView.alpha = .3f
					productInfo.isFavorite = false
				} else screen.snackBar(R.string.data_error)
			}
			// mainUI may be null. The refresh also runs after a failed call.
			screen.mainUI?.updateFavoriteData()
		}
	}
}
