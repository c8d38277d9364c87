package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector shared by several flows. Kind fixes both the expected value type and the target
 * type, so a mismatch fails with ClassCastException.
 */
class FlowEmitHandler(@JvmField val target: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // 0: the product's cart-info collector; its body is in ProductScreen's init (cartInfoFlow -> publishCartItem).
            // 1: another version's search holder reset (SearchScreenHolder exists nowhere; ProductSearchViewModel.java, of that version, creates this kind).
            // 2: another version's event view model (EventViewModel, ScreenEvent exist nowhere; nothing creates this kind).
            // 3: another version's catalog refresh (CatalogViewModel.java's ScreenAction/CatalogRefreshTask exist nowhere; nothing creates this kind).
            // 4: another version's product repository refresh (ProductRepository exists nowhere; nothing creates this kind).
            // 5: DeliveryOptionsViewModel's filter collector (requestUpdate, TriggerReason exist nowhere; nothing in the build reaches DeliveryOptionsViewModel or creates this kind).
            // 6: another version's location suggestion (LocationSuggester exists nowhere; nothing creates this kind).
            // 7: another version's selection list (SelectionListViewModel exists nowhere; nothing creates this kind).
            // 8: another version's float state (FloatStateOwner, FloatStateBox exist nowhere; nothing creates this kind).
            // 9: OriginalCartFragment's cart-response collector (`new FlowEmitHandler(this, 9)`); its body is OriginalCartFragment.onCartResponse, which collects the cart flow itself.
            // 10: the favourite ids collector of the product details; its body is in ProductDetailsViewModel (ProductDetailsObserver).
            // 11: cart context change of the search view model of another version (unnamed.SearchScreen, out of the build; screens.search.SearchViewModel is built)
            // 12: another version's search refresh (SearchViewState, refresh(); the program's SearchViewModel exposes cartContext as LiveData to its screen).
            // 13: another version's pharmacy map selection (PharmacyMapViewModel exists nowhere; nothing creates this kind).
            // 14: another version's pharmacy list selection (PharmacyListViewModel exists nowhere; nothing creates this kind).
            // 15: another version's profile e-mail flag (ProfileEmailViewModel exists nowhere; nothing creates this kind).
            // 16: another version's session refresh (SessionManager exists nowhere; nothing creates this kind).
            // 17: another version's profile banner flag (ProfileBannerViewModel exists nowhere; nothing creates this kind).
            // else: another version's load-result dispatcher (LoadResult, SuccessResult, PayloadState exist nowhere; unnamed/ResultDispatcher is a Compose recomposition callback).
        }
    }
}
