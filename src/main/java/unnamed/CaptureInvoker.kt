package unnamed

/**
 * Runs one of several captured actions, chosen by [kind], on the three captured values.
 */
class CaptureInvoker(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every kind's body now lives elsewhere (each line below says where), so any kind ends in
        // ErrorReporter.report().
        return when (kind) {
            // 0: the seamless MobileID check started in a scope (SeamlessChecker exists nowhere; nothing creates this kind).
            // 1: an AFastFiltersBottomSheet event report (trackEvent exists nowhere on it; nothing creates this kind).
            // 2: a reviews reload with a filter (ReloadableModel, ReviewsSource exist nowhere; nothing creates this kind).
            // 3: another version's AMapScreen limit item scroll (ItemsPayload, LimitItem exist nowhere; nothing creates this kind).
            // 4: AMapV2Screen's limit item scroll (ItemsPayload, LimitV2Item exist nowhere; nothing creates this kind; status-map lists it for the map owner).
            // 5: an APharmacySelectorScreen result to a dialog (ResultHandler exists nowhere; nothing creates this kind).
            // 6: an order titles text (TextAppender, OrderRef exist nowhere; nothing creates this kind).
            // 7: the adapter of unnamed/ReviewActions, another version of AReviewPresenter (status-reviews); the program builds profile/AReviewPresenter.
            // 8: another version's AnOrderDetailScreen state (OrderDetailState, OrderPayload exist nowhere; nothing creates this kind).
            // 9: Compose runtime code (releasing a shared counter slot), merged in by R8; the library provides it.
            // 10: Compose foundation code (bring-into-view bounds of a layout; ScrollRectRequester creates it), merged in by R8; the library provides it.
            // 11: a chat file save after the storage permission (ChatScreen.saveFile, fileSavePermission, PendingFileSave exist nowhere; nothing creates this kind).
            // 12: an image request key (ResourceResolver, KeyProvider, RequestSpec exist nowhere; nothing creates this kind).
            // 13: Compose foundation code (ScrollInViewNode animating requests into view), merged in by R8; the library provides it.
            // 14: Compose runtime code (composition tree table walk), merged in by R8; the library provides it.
            // 15: WorkManager code (unregistering a network constraint callback), merged in by R8; the library provides it.
            // 16: Compose foundation code (indexed lazy content from a state), merged in by R8; the library provides it.
            // 17: Compose foundation code (lazy list item range from the scroll state), merged in by R8; the library provides it.
            // 18: the cart tap of the added-product popup (only unnamed/AddToCartAction, which nothing in the program reaches, creates this kind).
            // 19: a cart reload (CartContext, CartRepository exist nowhere; nothing creates this kind).
            // 20: DataStore code (a store built with its migrations), merged in by R8; the library provides it.
            // 21: an event dispatch by key (EventDispatcher, KeyedEvent exist nowhere; nothing creates this kind).
            // 22: a paged cursor read from a marker (PagedCursor, PageSource exist nowhere; nothing creates this kind).
            // 23: a selection holder update (SelectionHolder, Selection exist nowhere; nothing creates this kind).
            // 24: another version's region change from a location suggestion (MapOnChangeRegion, changeLocation; nothing creates this kind).
            // 25: CameraX camera-pipe code (session configuration), merged in by R8; the library provides it.
            // else: WorkManager code (a worker's progress update, WorkProgressUpdater), merged in by R8; the library provides it.
            else -> ErrorReporter.report()
        }
    }
}
