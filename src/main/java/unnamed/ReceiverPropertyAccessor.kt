/*
 * Reads and writes many different bound properties through one BoundMutablePropertyReference
 * subclass, with the integer kind choosing in get and set which class the receiver is cast to and
 * which member is touched. The first constructor takes the name, signature and flags explicitly.
 * The second builds references bound to a LocationState. Some kinds share a target: 0 and 9 both
 * use timeoutCallTimeline, and 2, 25 and 26 all go through the delivery filter state.
 */
package unnamed

import android.location.Location
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.api.model.ApiValue
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.RegionInfo
import ru.talvira.app.screens.begin.AStarterScreen
import ru.talvira.app.screens.catalog.AnImageViewerScreen
import ru.talvira.app.screens.catalog.EditPharmacyReviewScreen
import ru.talvira.app.screens.catalog.EditProductReviewScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.AnUserLocationTrackScreen
import ru.talvira.app.screens.pharmacies.MapCart
import ru.talvira.app.screens.reminder.AReminderScreen
import ru.talvira.app.utils.DialogParams

public class ReceiverPropertyAccessor : BoundMutablePropertyReference {
    /**
     * Selects the branch in get and set. It must agree with the receiver's class and with the name
     * and signature given to super, because nothing here checks either.
     */
    @JvmField
    val kind: Int

    /**
     * Takes flags first, although the super call passes them last. The receiver may be null, but
     * get and set cast it to a non-null class type.
     */
    constructor(flags: Int, kind: Int, owner: Class<*>, boundReceiver: Any?, name: String, signature: String) :
        super(boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kind 24 gets the cityLocation name and getter signature; every other kind gets the
     * userLocation ones. Of all the kinds, only 23 and 24 reach the LocationState branches in get
     * and set.
     */
    constructor(state: LocationState, kind: Int) : super(
        state,
        LocationState::class.java,
        if (kind == 24) "cityLocation" else "userLocation",
        if (kind == 24) "getCityLocation()Landroid/location/Location;" else "getUserLocation()Landroid/location/Location;",
        0
    ) {
        this.kind = kind
    }

    /**
     * Casts receiver to the class that owns the chosen property, so a receiver of any other class
     * makes the cast throw ClassCastException.
     */
    override fun get(): Any? {
        // Any kind outside 0 to 28, negatives included, falls to the else branch and reads
        // PharmacyCartCache.cartStore.
        return when (kind) {
            0 -> (receiver as AppPreferences).timeoutCallTimeline
            1 -> (receiver as AppPreferences).timeoutCascadeTimeline
            // Kinds 2, 25 and 26 read the current value held in deliveryFilterState, not a plain
            // property, and their setters call setDeliveryFilter.
            2 -> (receiver as AppPreferences).deliveryFilterState.value as DeliveryFilter?
            3 -> (receiver as BaseBottomSheetFragment).dialogParams
            4 -> (receiver as AMapScreen).mapFilters
            5 -> (receiver as AMapScreen).mapStatistics
            6 -> (receiver as AMapScreen).regionInfo
            7 -> (receiver as AMapScreen).valuesMap
            8 -> (receiver as AMapScreen).suggestAddress
            // Kind 9 reads the same timeoutCallTimeline as kind 0.
            9 -> (receiver as AppPreferences).timeoutCallTimeline
            10 -> (receiver as MapViewModel).overriddenContextStore
            11 -> (receiver as MapViewModel).filterStore
            12 -> (receiver as MapViewModel).contextStore
            13 -> (receiver as AppPreferences).productFilter
            14 -> (receiver as AReminderScreen).product
            15 -> (receiver as AReminderScreen).daySchedule
            16 -> (receiver as AReminderScreen).recommendation
            17 -> (receiver as AStarterScreen).target
            18 -> (receiver as AnImageViewerScreen).images
            19 -> (receiver as AnImageViewerScreen).videoOffsets
            20 -> (receiver as AnImageViewerScreen).currentVideo
            21 -> (receiver as AnUserLocationTrackScreen).userLocation
            22 -> (receiver as AnUserLocationTrackScreen).cityLocation
            23 -> (receiver as LocationState).userLocation
            24 -> (receiver as LocationState).cityLocation
            25 -> (receiver as AppPreferences).deliveryFilterState.value as DeliveryFilter?
            26 -> (receiver as AppPreferences).deliveryFilterState.value as DeliveryFilter?
            27 -> (receiver as EditPharmacyReviewScreen).review
            28 -> (receiver as EditProductReviewScreen).review
            else -> (receiver as PharmacyCartCache).cartStore
        }
    }

    /**
     * Mirrors get kind by kind. A value of the wrong runtime class throws ClassCastException.
     * Kinds 0, 1, 4, 9, 14, 18, 22, 27 and 28 cast to non-null types, so a null value throws
     * there.
     */
    override fun set(value: Any?) {
        // As in get, any kind not listed falls to the else branch, which passes the value to
        // PharmacyCartCache.storeBaseCart instead of assigning a property.
        when (kind) {
            // Accepts any Number and narrows it with toLong. An Int 5 becomes 5L, and a Double 2.9
            // becomes 2L.
            0 -> (receiver as AppPreferences).timeoutCallTimeline = (value as Number).toLong()
            1 -> (receiver as AppPreferences).timeoutCascadeTimeline = (value as Number).toLong()
            2 -> (receiver as AppPreferences).setDeliveryFilter(value as DeliveryFilter?)
            3 -> (receiver as BaseBottomSheetFragment).dialogParams = value as DialogParams?
            4 -> (receiver as AMapScreen).mapFilters = value as ApiMapFilters
            5 -> (receiver as AMapScreen).mapStatistics = value as ApiMapStatistics?
            6 -> (receiver as AMapScreen).regionInfo = value as RegionInfo?
            7 -> (receiver as AMapScreen).valuesMap = (value as Map<*, *>?).uncheckedCast()
            8 -> (receiver as AMapScreen).suggestAddress = value as ApiSuggestAddress?
            9 -> (receiver as AppPreferences).timeoutCallTimeline = (value as Number).toLong()
            10 -> (receiver as MapViewModel).overriddenContextStore = value as ApiMapStatistics?
            11 -> (receiver as MapViewModel).filterStore = value as ApiMapFilters?
            12 -> (receiver as MapViewModel).contextStore = value as CartContextState?
            13 -> (receiver as AppPreferences).productFilter = value as ProductFilter?
            14 -> (receiver as AReminderScreen).product = value as ReminderProduct
            15 -> (receiver as AReminderScreen).daySchedule = value as Array<ApiReminderScheduleItem>?
            16 -> (receiver as AReminderScreen).recommendation = value as ApiValue?
            17 -> (receiver as AStarterScreen).target = value as Target?
            18 -> (receiver as AnImageViewerScreen).images = (value as List<*>).uncheckedCast()
            // Raw collection casts check only the container class, not the keys or elements. A
            // wrongly typed entry passes here and fails only where it is later read as the
            // declared type.
            19 -> (receiver as AnImageViewerScreen).videoOffsets = (value as HashMap<*, *>?).uncheckedCast()
            20 -> (receiver as AnImageViewerScreen).currentVideo = value as MediaRequest?
            21 -> (receiver as AnUserLocationTrackScreen).userLocation = value as Location?
            22 -> (receiver as AnUserLocationTrackScreen).cityLocation = value as Location
            23 -> (receiver as LocationState).userLocation = value as Location?
            24 -> (receiver as LocationState).cityLocation = value as Location?
            25 -> (receiver as AppPreferences).setDeliveryFilter(value as DeliveryFilter?)
            26 -> (receiver as AppPreferences).setDeliveryFilter(value as DeliveryFilter?)
            27 -> (receiver as EditPharmacyReviewScreen).review = value as ReviewModel
            28 -> (receiver as EditProductReviewScreen).review = value as ReviewModel
            else -> (receiver as PharmacyCartCache).storeBaseCart(value as MapCart?)
        }
    }

    // Lets a checked raw collection be assigned to a property with type arguments.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
