package unnamed

import android.content.Context
import android.net.Uri

class DeferredAction2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {
    /**
     * Kind 17 opens a content stream; every other kind's body now lives elsewhere (each line
     * below says where), so it ends in ErrorReporter.report().
     */
    override fun invoke(): Any? = when (kind) {
        // 0: CameraX code (unregistering a camera availability callback), merged in by R8; the library provides it.
        // 1: CameraX code (a camera watcher's availability listener removal), merged in by R8; the library provides it.
        // 2: CameraX code (a camera availability listener removal), merged in by R8; the library provides it.
        // 3: WorkManager code (a work change committed, then scheduled), merged in by R8; the library provides it.
        // 4: a CategoryFiltersBottomSheet header binding (CategoryFiltersBinding, ViewClicks exist nowhere; nothing creates this kind).
        // 5: Compose runtime code (a slot table search in a composition), merged in by R8; the library provides it.
        // 6: another version's DeliveryCheckoutScreen option chooser (the removed TargetScreen.DeliveryChooseOption; only unnamed/DeliveryEventHandler, of that version, creates this kind: status-nav, status-auth).
        // 7: the same version's DeliveryCheckoutScreen payment view (CheckoutBinding exists nowhere; nothing creates this kind).
        // 8: another version's DeliveryFiltersScreen referral filter toggle (nothing creates this kind).
        // 9: a query submit (QueryScreen exists nowhere; nothing creates this kind).
        // 10: kotlinx.serialization code (an enum descriptor built from its values), merged in by R8; the library provides it.
        // 11: a value holder set from a source (ValueHolder, SourceHandle exist nowhere; nothing creates this kind).
        // 12: another version's HomeScreen city view click (HomeBinding exists nowhere; nothing creates this kind).
        // 13: another version's HomeScreen "is your city" answer (cityManager exists nowhere; nothing creates this kind).
        // 14: OkHttp code (HTTP/2 stream handling), merged in by R8; the library provides it.
        // 15: OkHttp code (HTTP/2 settings applied by the reader), merged in by R8; the library provides it.
        // 16: OkHttp code (HTTP/2 settings reported to the listener), merged in by R8; the library provides it.
        // The returned stream may be null, and the caller owns it and must close it.
        17 -> (first as Context).contentResolver.openInputStream(second as Uri)
        // 18: VK ID SDK code (its encrypted preferences storage), merged in by R8; the library provides it.
        // 19: kotlinx.serialization code (JSON names of a descriptor), merged in by R8; the library provides it.
        // 20: Compose foundation code (lazy layout key map for the visible range), merged in by R8; the library provides it.
        // 21: a source binding (SourceBinding, SourceSpec exist nowhere; nothing creates this kind).
        // 22: an item event task (EventViewModel, ItemEvent exist nowhere; nothing creates this kind).
        // 23: a pending gate callback (PendingGate exists nowhere; nothing creates this kind).
        // 24: another version's order/OrderListScreen order delete (the program builds profile/OrderListScreen; nothing creates this kind).
        // 25: another version's PickupConfirmScreen promo code reset (only its ClickDispatcher2 case 22 creates this kind; status-map: that screen stays out).
        // 26: the same PickupConfirmScreen's code task (ScopedScreen, ScreenTask exist nowhere; nothing creates this kind).
        // 27: a price range filter (ProductFilter.fromRange exists nowhere; the program's ProductFilter has applyPrice; nothing creates this kind).
        // 28: another version's QuickOrderMapScreen pharmacy selector (APharmacySelectorScreen.showSelector exists nowhere; nothing creates this kind).
        // else: Compose collection code (ScatterSet visiting its elements), merged in by R8; the library provides it.
        else -> ErrorReporter.report()
    }
}
