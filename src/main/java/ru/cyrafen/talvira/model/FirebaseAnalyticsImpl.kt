/*
 * Wraps a FirebaseAnalytics instance to report screen views, user properties, and purchase and
 * refund events. Construction switches collection on before any other call can run. Fragment
 * screens are reported by looking up the fragment's canonical class name in a display-name table
 * that is built the first time it is read. A fragment that is not listed sends nothing, while the
 * string overload sends whatever name it is given. Purchase and refund events share the currency,
 * value and transaction id parameters, and a purchase can also carry a location.
 */
package ru.cyrafen.talvira.model

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import ru.cyrafen.talvira.screens.account.AboutScreen
import ru.cyrafen.talvira.screens.account.ChatScreen
import ru.cyrafen.talvira.screens.account.DeliveryPaymentCodeScreen
import ru.cyrafen.talvira.screens.account.LoginScreen
import ru.cyrafen.talvira.screens.account.PaymentCodeScreen
import ru.cyrafen.talvira.screens.account.RegisterCodeScreen
import ru.cyrafen.talvira.screens.account.RegisterScreen
import ru.cyrafen.talvira.screens.account.RemindCodeScreen
import ru.cyrafen.talvira.screens.account.RestoreScreen
import ru.cyrafen.talvira.screens.begin.PromoScreen
import ru.cyrafen.talvira.screens.begin.SplashScreen
import ru.cyrafen.talvira.screens.cart.CartScreen
import ru.cyrafen.talvira.screens.cart.DeliveryConfirmStep1Screen
import ru.cyrafen.talvira.screens.cart.DeliveryConfirmStep2Screen
import ru.cyrafen.talvira.screens.cart.DeliveryConfirmStep3AuthorizedScreen
import ru.cyrafen.talvira.screens.cart.DeliveryConfirmStep3Screen
import ru.cyrafen.talvira.screens.cart.MapScreen
import ru.cyrafen.talvira.screens.cart.PharmListScreen
import ru.cyrafen.talvira.screens.cart.SelectCityListScreen
import ru.cyrafen.talvira.screens.catalog.AProductDetailScreen
import ru.cyrafen.talvira.screens.catalog.CatalogCategoryScreen
import ru.cyrafen.talvira.screens.catalog.CatalogScreen
import ru.cyrafen.talvira.screens.catalog.SubCatalogScreen
import ru.cyrafen.talvira.screens.favorites.FavoriteProductScreen
import ru.cyrafen.talvira.screens.product.ScanScreen
import ru.cyrafen.talvira.screens.profile.ASelectLocationScreen
import ru.cyrafen.talvira.screens.profile.AccountScreen
import ru.cyrafen.talvira.screens.profile.OrderDetailScreen
import ru.cyrafen.talvira.screens.profile.OrderListScreen
import ru.cyrafen.talvira.screens.profile.PaymentConfirmScreen

class FirebaseAnalyticsImpl(val firebaseAnalytics: FirebaseAnalytics) {
	/**
	 * Keys are canonical class names, so moving or renaming a screen class breaks its entry until
	 * the key is updated. Several classes share one display name, so analytics cannot tell them
	 * apart. For example, CatalogScreen and SubCatalogScreen report the same name, as do the four
	 * SMS-code screens.
	 */
	private val screenNames: HashMap<String, String> by lazy {
		hashMapOf(
			SplashScreen::class.java.canonicalName to "Экран загрузки",
			PromoScreen::class.java.canonicalName to "Онбординг",
			ScanScreen::class.java.canonicalName to "Сканер штрих-кода",
			CatalogScreen::class.java.canonicalName to "Каталог",
			SubCatalogScreen::class.java.canonicalName to "Каталог",
			CatalogCategoryScreen::class.java.canonicalName to "Товары",
			AProductDetailScreen::class.java.canonicalName to "Товар",
			LoginScreen::class.java.canonicalName to "Вход",
			RegisterScreen::class.java.canonicalName to "Регистрация",
			ChatScreen::class.java.canonicalName to "Чат",
			AboutScreen::class.java.canonicalName to "О приложении",
			ASelectLocationScreen::class.java.canonicalName to "Выбор региона",
			AccountScreen::class.java.canonicalName to "Профиль",
			RestoreScreen::class.java.canonicalName to "Смена пароля",
			OrderListScreen::class.java.canonicalName to "Заказы",
			OrderDetailScreen::class.java.canonicalName to "Заказ",
			FavoriteProductScreen::class.java.canonicalName to "Избранное",
			CartScreen::class.java.canonicalName to "Корзина",
			MapScreen::class.java.canonicalName to "Карта",
			PharmListScreen::class.java.canonicalName to "Список аптек",
			PaymentConfirmScreen::class.java.canonicalName to "Подтверждение заказа",
			DeliveryConfirmStep1Screen::class.java.canonicalName to "Доставка-1",
			DeliveryConfirmStep2Screen::class.java.canonicalName to "Доставка-2",
			DeliveryConfirmStep3Screen::class.java.canonicalName to "Доставка-3",
			DeliveryConfirmStep3AuthorizedScreen::class.java.canonicalName to "Доставка-3",
			SelectCityListScreen::class.java.canonicalName to "Город доставки",
			RegisterCodeScreen::class.java.canonicalName to "Ввод кода из СМС",
			RemindCodeScreen::class.java.canonicalName to "Ввод кода из СМС",
			PaymentCodeScreen::class.java.canonicalName to "Ввод кода из СМС",
			DeliveryPaymentCodeScreen::class.java.canonicalName to "Ввод кода из СМС"
		)
	}

	init {
		// Passing true here enables collection on the injected instance before any event goes out
		// through this wrapper.
		firebaseAnalytics.setAnalyticsCollectionEnabled(true)
		printLogs("Initialization")
	}

	fun setUserProperty(vararg pairs: Pair<String, String>) {
		pairs.forEach {
			// A blank value (empty or whitespace only) skips just that pair and the loop
			// continues. For example, setUserProperty("a" to "x", "b" to " ") sets only "a".
			if (it.second.isBlank().not()) {
				printLogs("Set user property[${it.first},${it.second}]")
				firebaseAnalytics.setUserProperty(it.first, it.second)
			} else {
				printError("Property is empty[${it.first}]")
			}
		}
	}

	fun setCurrentScreen(activity: Activity, fragment: Fragment) {
		// The lookup uses the exact runtime class, so a subclass of a listed screen does not
		// match. A class with a null canonical name does not match either. On a miss, the elvis
		// branch runs and no screen event is sent.
		screenNames[fragment.javaClass.canonicalName]?.let {
			printLogs("Send current screen[${fragment.javaClass.canonicalName} as $it]")
			// The display name is passed as both the screen name and the screen class override.
			firebaseAnalytics.setCurrentScreen(activity, it, it)
		} ?: printError("Maybe you want add ${fragment.javaClass.canonicalName} screen to analytics? Make it in FirebaseAnalyticsImp")
	}

	fun sendEcommercePurchase(orderId: String, totalCost: Double, location: String?) {
		printLogs("Send ecommerce purchase[order number = $orderId , total cost = $totalCost, location = ${location ?: "get from pharmacy"}]")
		val params = Bundle()
		// The currency is fixed, so totalCost is always reported as an amount in that currency.
		params.putString("currency", "RUB")
		params.putDouble("value", totalCost)
		params.putString("transaction_id", orderId)
		// A null location leaves the parameter out entirely, rather than sending an empty value.
		location?.let { params.putString("location", it) }
		firebaseAnalytics.logEvent("ecommerce_purchase", params)
	}

	fun sendEcommercePurchaseRefund(orderId: String, totalCost: Double) {
		printLogs("Send ecommerce refund[order number = $orderId , total cost = $totalCost]")
		val params = Bundle()
		params.putString("currency", "RUB")
		params.putDouble("value", totalCost)
		// This uses the same parameter keys as the purchase event, so a refund can be matched to
		// its purchase by orderId.
		params.putString("transaction_id", orderId)
		firebaseAnalytics.logEvent("purchase_refund", params)
	}

	/**
	 * Unlike the fragment overload, this skips the name table and sends the string unchanged. A
	 * null activity sends nothing.
	 */
	fun setCurrentScreen(activity: Activity?, screenName: String) {
		printLogs("Send current screen as string[$screenName]")
		activity?.let { firebaseAnalytics.setCurrentScreen(it, screenName, screenName) }
	}

	private fun printError(logString: String) {
	}

	private fun printLogs(logString: String) {
	}
}
