/*
 * Carries out the map dialog's actions for its PharmacyMapFragment. It opens pharmacy cards and
 * analog screens as sheets, starts per-cart loads in the map view model, and sends filter or offer
 * choices back before dismissing the fragment. Cart loads are tracked in the view model's loadJobs
 * map, keyed by cart.
 */
package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock
import ru.talvira.api.model.ApiMapFilters

class MapDialogCallbacks(val owner:PharmacyMapFragment) : MapDialogActions {
    
    override fun openItem(id:Long, `item`:ListItemModel):Unit {val screen = PharmacyCardFragment()
        screen.showMapScreen(id, ListParams(`item`, ListMode.List))
        SheetPresenter.show(screen, owner)}
    
    /**
     * A cart already in the cache is skipped; the lookup holds the cache's read lock and releases
     * it even if the check throws.
     */
    override fun loadCart(cart:CartRef):Unit {val viewModel = owner.mapViewModel
        val jobs = viewModel.loadJobs
        val cache = viewModel.cartCache()
        val lock: ReentrantReadWriteLock.ReadLock = cache.lock.readLock()
        lock.lock()
        val containsKey = try {
            cache.entries.containsKey(cart)
        } finally {
            lock.unlock()
        }
        if (containsKey) {
            return
        }
        // Any earlier job for the same cart is cancelled before the new one replaces it, so
        // repeated requests don't pile up.
        val previous = jobs[cart]
        previous?.cancel(null)
        val loader = Lock(viewModel, cart, null, 16)
        jobs[cart] = ViewModelScopes.scopeOf(viewModel).asyncOnMain(loader)}
    
    override fun openAnalogs(event:FilterEventData):Unit {val screen = AnalogReplacementScreen()
        screen.analog = event
        SheetPresenter.show(screen, owner)}
    
    /**
     * The click is tracked before the updated filters are sent, and the fragment is dismissed only
     * after the result has gone out.
     */
    override fun applyOfferListFilter():Unit {val analytics = ServiceLocator.analytics()
        val mapScreen = MapScreen2.OfferList
        analytics.track(FilterClickTracker(analytics, mapScreen, null, 4))
        val fragment = owner
        val filters: ApiMapFilters = fragment.mapFilters
        // Only the thirteenth value is replaced; all others keep their current values.
        val updated = filters.copy(filters.component1(), filters.component2(), filters.component3(), filters.component4(),
            filters.component5(), filters.component6(), filters.component7(), filters.component8(), filters.component9(),
            filters.component10(), filters.component11(), filters.component12(), true, filters.component14(),
            filters.component15())
        MapFilterHelpers.sendFilterResult(fragment, updated)
        fragment.dismiss()}
    
    /**
     * The chosen item is always sent back in list mode, then the fragment closes.
     */
    override fun selectItem(`item`:ListItemModel):Unit {val mode = ListMode.List
        MapFilterHelpers.sendOfferResult(owner, `item`, mode)
        owner.dismiss()}
    
    
}
