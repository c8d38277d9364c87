package unnamed

import android.content.Context
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen
import kotlin.jvm.internal.FunctionReferenceImpl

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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        // 0: another version's list consumer (MutableListState exists nowhere; nothing creates this kind).
        // 1: the stored cookie reader; its body is in CookieCache.parseCookie (ru.talvira.app.utils.http).
        // 2: the stored cookie writer; its body is in CookieCache.cookieToString (ru.talvira.app.utils.http).
        // 3: another version's delivery step-3 submit (DeliveryAuthPresenter, CheckoutOrderBlock exist nowhere); the program's DeliveryConfirmStep3Screen submits its form itself.
        // 4: another version's list consumer (MutableListState exists nowhere; nothing creates this kind).
        // 5: another version's search (SearchInteractor exists nowhere; nothing creates this kind).
        // 6: another version's cart paging error (CartInteractor, PageParams exist nowhere; nothing creates this kind).
        // 7: another version's cart page source (CartInteractor, CartPageSource exist nowhere; nothing creates this kind).
        // 8: another version's list consumer (MutableListState exists nowhere; nothing creates this kind).
        // 9: another version's list consumer (ListConsumer exists nowhere; nothing creates this kind).
        // 10: another version's list consumer (ListConsumer exists nowhere; nothing creates this kind).
        // 11: another version's listing presenter (ListingPresenter exists nowhere; nothing creates this kind).
        // 12: another version's list consumer (ListConsumer exists nowhere; nothing creates this kind).
        // 13: another version's event dispatch (ScopeController, ResetEvent, ValueEvent exist nowhere; nothing creates this kind).
        // 14: another version's HomeScreen block-scroll analytics (HomeScreen.4.kt / HomeV2Screen.4.kt); the program's HomeScreen logs no such events.
        // 15: another version's HomeScreen block-view analytics (ProductListItemSelected, ProductChannel exist nowhere); the program's HomeScreen logs no such events.
        // 16: another version's list presenter (ListPresenter exists nowhere; nothing creates this kind).
        // 17: the announce dialog of the Home tab; its body is in HomeScreen.showAnnouncement.
        // 18: Room code (InvalidationTracker notifying its observers), merged in by R8; the library provides it.
        // 19: another version's error handler (ErrorHandler exists nowhere; nothing creates this kind).
        // 20: another version's search (SearchHandler, Input exist nowhere; nothing creates this kind).
        // 21: another version's catalog paging (CatalogInteractor, PageParams exist nowhere; nothing creates this kind).
        // 22: another version's catalog paging (CatalogInteractor, PageParams exist nowhere; nothing creates this kind).
        // 23: the bottom bar state of MainUI; its body is in MainUI.updateBottomBar.
        // 24: another version's auth state (AuthStateHolder, AuthEvent exist nowhere; nothing creates this kind).
        // 25: another version's list consumer (MutableListState exists nowhere; nothing creates this kind).
        26 -> (receiver as AppScreen<*>).isSameScreen(argument as BaseScreenFragment<*>)
        27 -> (receiver as Text).getText(argument as Context)
        // 28: another version's list item removal (ListConsumer exists nowhere; nothing creates this kind).
        // else: another version's list consumer (MutableListState exists nowhere).
        else -> ErrorReporter.report()
    }
}
