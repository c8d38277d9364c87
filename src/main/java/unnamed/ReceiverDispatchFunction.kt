package unnamed

import android.content.Context
import ru.talvira.app.MainUI
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.home.HomeScreen
import kotlin.concurrent.withLock

/**
 * Adapts one of 29 bound member references to a single Function1 type. caseIndex picks the body,
 * and each body casts receiver and argument to fixed types, so a mismatched pairing throws
 * ClassCastException.
 */
class ReceiverDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReference2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            val listener = receiver as MutableListState
            listener.accept(argument as List<*>)
            Unit
        }
        // Parses the 8-line form that case 2 writes. Lines beyond the eighth are ignored. Every
        // rejection calls invalidArgument and yields null instead of an entry.
        1 -> {
            val line = argument as String
            receiver as ProductParser
            val tokens = line.split('\n')
            if (tokens.size < 8) {
                invalidArgument("Invalid string format")
                null
            }
            else {
                val name = tokens[0]
                // Any leading or trailing whitespace rejects the whole line rather than being
                // stripped.
                if (name.trim() != name) {
                    invalidArgument("name is not trimmed")
                    null
                }
                else {
                    val itemValue = tokens[1]
                    if (itemValue.trim() != itemValue) {
                        invalidArgument("value is not trimmed")
                        null
                    }
                    else {
                        val expirationDate = tokens[2]
                        // 253402300799999 ms is the last millisecond of the year 9999
                        val timestamp = if (expirationDate == "-") {
                            Long.MAX_VALUE
                        }
                        else {
                            // A non-numeric field throws NumberFormatException from toLong. Zero
                            // or negative maps to Long.MIN_VALUE, which the cap below leaves
                            // unchanged.
                            expirationDate.toLong().takeIf { it > 0 } ?: Long.MIN_VALUE
                        }.coerceAtMost(253402300799999L)
                        // Only "-" marks the record as having no expiry, so case 2 can write "-"
                        // back instead of the capped number.
                        val hasTimestamp = expirationDate != "-"
                        val host = tokens[3]
                        // A null result rejects the entry. The stored domain is the normalized
                        // form, not the raw host.
                        val domain = normalizeDomain(host)
                        if (domain == null) {
                            invalidArgument("unexpected domain: $host")
                            null
                        }
                        else {
                            val path = tokens[4]
                            if (!path.startsWith("/")) {
                                invalidArgument("path must start with '/'")
                                null
                            }
                            else {
                                ProductEntry(
                                    ProductRecord(
                                        name = name,
                                        value = itemValue,
                                        timestamp = timestamp,
                                        domain = domain,
                                        path = path,
                                        hasQuery = tokens[5].toBoolean(),
                                        hasFragment = tokens[6].toBoolean(),
                                        hasTimestamp = hasTimestamp,
                                        secure = tokens[7].toBoolean()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Inverse of case 1, in the same field order. For example, a record with hasTimestamp
        // false is written with "-" in the third line, so parsing it again gives timestamp
        // 253402300799999 and hasTimestamp false.
        2 -> {
            val product = argument as ProductEntry
            receiver as ProductParser
            val record = product.record
            val timestamp: Any = if (record.hasTimestamp) record.timestamp else "-"
            buildString {
                append(record.name).append("\n")
                append(record.value).append("\n")
                append(timestamp).append("\n")
                append(record.domain).append("\n")
                append(record.path).append("\n")
                append(record.hasQuery).append("\n")
                append(record.hasFragment).append("\n")
                append(record.secure)
            }
        }
        3 -> {
            val user = argument as User
            val presenter = receiver as DeliveryAuthPresenter
            with(presenter) {
                val name = user.name
                // Nothing happens unless name, phone and email are all present. No event is logged
                // in that case either.
                if (name != null && user.phone != null) {
                    val email = user.email
                    if (email != null) {
                        val params = deliveryParams
                        val option = deliveryOption
                        val address = deliveryAddress
                        logEvent("DeliveryFour tap")
                        // Without a session token the user is sent to the payment-code screen
                        // first. With one, checkout starts directly.
                        if (!(sessionData() as SessionData).hasSessionToken()) {
                            pushScreen(TargetScreen.DeliveryPaymentCode(user, paymentMode, params, products, option, address))
                        } else {
                            startJob(coroutineScope(), CheckoutOrderBlock(presenter, email, name, option, address, params, null))
                        }
                    }
                }
            }
            Unit
        }
        4 -> {
            val listener = receiver as MutableListState
            listener.accept(argument as List<*>)
            Unit
        }
        5 -> (receiver as SearchInteractor).search(argument as String)
        6 -> (receiver as CartInteractor).handleError(argument as PageParams)
        7 -> {
            val callback = argument as ListingViewModel
            val interactor = receiver as CartInteractor
            CartPageSource(interactor, callback)
        }
        8 -> {
            val listener = receiver as MutableListState
            listener.accept(argument as List<*>)
            Unit
        }
        9 -> {
            val listener = receiver as ListConsumer
            listener.accept(argument as List<*>)
            Unit
        }
        10 -> {
            val listener = receiver as ListConsumer
            listener.accept(argument as List<*>)
            Unit
        }
        11 -> {
            val listener = receiver as ListingPresenter
            listener.submit(argument as List<*>)
            Unit
        }
        12 -> {
            val listener = receiver as ListConsumer
            listener.accept(argument as List<*>)
            Unit
        }
        13 -> {
            // Events are handled in list order. Each ValueEvent launches its own job in the
            // listener's scope.
            val events = argument as List<Discriminator>
            val listener = receiver as ScopeController
            events.forEach {
                when (it) {
                    is ResetEvent -> listener.reset(null)
                    is ValueEvent -> launchJob(listener.scope, null, StartMode.UNDISPATCHED, SuspendTask(it, null, 23), 1)
                }
            }
            Unit
        }
        14 -> {
            val adapter = argument as PresenterAdapter
            val listener = receiver as HomeScreen
            with(listener) {
                // Compares with equals against each block's current adapter. The first match logs
                // once, and adapters that are not listed log nothing.
                when (adapter) {
                    medicalKitsData.value -> logEvent("Kit view")
                    orderedProductsData.value -> logEvent("Ordered products scroll")
                    seasonalProductsData.value -> logEvent("Seasonal products scroll")
                    usefulProductsData.value -> logEvent("UsefulProducts products scroll")
                    canBeUsefulProductsData.value -> logEvent("MightNeeding products scroll")
                    partnersData.value -> logEvent("Partners scroll")
                    promotionsAdapter -> logEvent("Promotions scroll")
                    pressListData.value -> logEvent("PressList scroll")
                    else -> Unit
                }
            }
            Unit
        }
        15 -> {
            val items = argument as List<ProductListItem>
            val listener = receiver as HomeScreen
            with(listener) {
                // Logs one event per item. Selected items are split by their source channel, and
                // unlisted item types or channels log nothing.
                items.forEach { item ->
                    when (item) {
                        is ProductListItemSelected -> when (item.source) {
                            ProductChannel.GRID -> logEvent("block square cards view")
                            ProductChannel.USEFUL ->logEvent("block usefulproducts view")
                            ProductChannel.CAN_BE_USEFUL -> logEvent("block mightneeding view")
                            ProductChannel.MEDICAL_KIT -> logEvent("block kit view")
                            ProductChannel.PARTNERS -> logEvent("block partners view")
                            ProductChannel.SOURCE -> logEvent("block source view")
                            ProductChannel.ORDERS -> logEvent("block orderedproducts view")
                            ProductChannel.SEASONAL -> logEvent("block seasonal view")
                            else -> null
                        }
                        is PlaceholderItem -> logEvent("block Share promocode view")
                        is UpdateBannerBlock -> logEvent("block update_banner view")
                        is TalviraInfoBlock -> logEvent("block talvira_info view")
                        else -> null
                    }
                }
            }
            Unit
        }
        16 -> {
            val listener = receiver as ListPresenter
            listener.accept(argument as List<*>)
            Unit
        }
        17 -> {
            val announce = argument as AnnounceId
            val listener = receiver as HomeScreen
            // Skips showing when the screen has no activity. It also skips when an AnnounceDialog
            // is already among the fragment manager's fragments, so repeated announces do not
            // stack dialogs.
            listener.activity?.also { host ->
                if (!host.supportFragmentManager.fragments.any { it is AnnounceDialog }) {
                    listener.router.showDialog(TargetDialog.Announce(announce))
                }
            }
            Unit
        }
        18 -> {
            argument as Set<*>
            val helper = receiver as InvalidationHelper
            val observers = helper.lock.withLock { helper.observers.values.toList() }
            val iterator = observers.iterator()
            // any registered observer ends in a NullPointerException
            if (iterator.hasNext()) {
                iterator.next() as InvalidationObserver
                throw NullPointerException()
            }
            Unit
        }
        19 -> {
            val error = argument as Throwable?
            val handler = receiver as ErrorHandler
            handler.err(error)
            Unit
        }
        20 -> (receiver as SearchHandler).search(argument as Input)
        21 -> (receiver as CatalogInteractor).requestDataInternal(argument as PageParams)
        22 -> (receiver as CatalogInteractor).loadMoreData(argument as PageParams)
        23 -> {
            val state = argument as TabState
            val listener = receiver as MainUI
            with(listener) {
                val tab = state.activeTab
                // The mode is updated before overlay visibility is refreshed.
                uiMode = tab
                updateOverlayVisibility()

                // Exactly one bottom-bar icon is activated for each tab.
                with(bottomBarComponent.binding as BottomBarBinding) {
                    imageFifth.isActivated = (tab == MainTab.Home)
                    imageThird.isActivated = (tab == MainTab.Catalog)
                    imageSecond.isActivated = (tab == MainTab.Cart)
                    imageFourth.isActivated = (tab == MainTab.Favorites)
                    imageFirst.isActivated = (tab == MainTab.Menu)
                }
                (bottomBarComponent.binding as BottomBarBinding).titleText
                    .setTextOrHide(toBadgeCount(state.cartItemCount)?.toString(), true)
                (bottomBarComponent.binding as BottomBarBinding).subtitleText
                    .setTextOrHide(toBadgeCount(state.cartTotalFormatted)?.toString(), true)
            }
            Unit
        }
        24 -> {
            (receiver as AuthStateHolder).update(argument as AuthEvent?)
            Unit
        }
        25 -> {
            val listener = receiver as MutableListState
            listener.accept(argument as List<*>)
            Unit
        }
        26 -> (receiver as AppScreen<*>).isSameScreen(argument as BaseScreenFragment<*>)
        27 -> (receiver as Text).getText(argument as Context)
        28 -> {
            val position = (argument as Number).toInt()
            val listener = receiver as ListConsumer
            // Drops the item at position. A position outside the list leaves the items unchanged,
            // but accept is still called. mapIndexedNotNull also drops any null items already in
            // the list.
            listener.accept(listener.currentItems().mapIndexedNotNull { index, item -> if (index == position) null else item })
            Unit
        }
        else -> {
            val listener = receiver as MutableListState
            listener.accept(argument as List<*>)
            Unit
        }
    }
}
