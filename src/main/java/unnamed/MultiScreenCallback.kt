package unnamed

import android.graphics.drawable.Animatable2
import android.net.Uri
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.talvira.app.MainUI
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.logic.navigation.Navigator
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.begin.LoaderScreen
import ru.talvira.app.R

/**
 * A single callable that picks its behaviour by kind. first and second are fixed at construction
 * and the call argument arrives as p1. Each branch casts these to the types it expects, so a
 * mismatched pair throws ClassCastException. A kind with no branch here is reported.
 */
class MultiScreenCallback(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val action = first as ReceiverDispatchFunction
                val owner = second as HomeViewModel
                val event = p1 as AnnounceId?
                if (event == null) {
                    Unit
                } else {
                    action.invoke(event)
                    // The announcement is cleared only after it is dispatched, and a null value
                    // does nothing, so the cleared value is not dispatched again.
                    owner.announceToShow.setValue(null)
                    Unit
                }
            }
            // 1: another version's image loader (unnamed/ProductImageLoader) media url of an ApiImageInfo; nothing creates kind 1: the program builds media urls in ImageHelper (mediaUrlForHash).
            // 2: Compose animation code (an animation controller kept with its state), merged in by R8; the library provides it.
            // 3: Compose runtime-saveable code (SaveableStateRegistry provider registration), merged in by R8; the library provides it.
            // 4: Compose runtime-saveable code (SaveableStateRegistry creation), merged in by R8; the library provides it.
            // 5: Compose UI code (placing a list of placeables), merged in by R8; the library provides it.
            6 -> {
                val owner = first as LoaderScreen
                val binding = second as ImageLayoutBinding
                val event = p1 as LoaderEvent
                if (event == LoaderEvent.Done) {
                    // The root is replaced before the overlay is hidden. The activity may be
                    // absent, so the cast is nullable and the overlay step is then skipped.
                    owner.router.navigateTo(owner.target, true)
                    val activity = owner.activity as MainUI?
                    if (activity != null) {
                        activity.hideLoadingOverlay()
                    }
                } else if (event == LoaderEvent.Progress) {
                    val drawable = AnimatedVectorDrawableCompat.create(owner.requireContext(), R.drawable.loader_logo_animated)!!
                    binding.image.setImageDrawable(drawable)
                    // The compat drawable hands the callback to the platform's Animatable2 where
                    // there is one.
                    drawable.registerAnimationCallback(DrawableAnimationCallback(owner, 0))
                    // The callback is attached before start, so it is in place for the first run.
                    drawable.start()
                } else {
                    // A state that matches no known case is reported, and the call returns null
                    // instead of Unit; the other state branches follow the same rule.
                    ErrorReporter.report()
                    return null
                }
                Unit
            }
            // 7: LoyaltyCardTypeListScreen's card type check observer; its body is in that screen (setupBinding).
            // 8: another version's MapDeliveryDialog price observer (mapViewModel, MapDeliveryBinding: exist nowhere); the program's MapDeliveryDialog renders DeliveryViewModel's state itself (setupView).
            // 9: another version's pharmacy filter dialog (FilterDaysDialog, FilterState: exist nowhere; nothing opens it or creates this kind).
            // 10: another version's pharmacy sort choice (PharmacyMapFragment exists nowhere; only ClickDispatchListener case 7, of the same fragment, creates this kind).
            // 11: MapPriceOnlyFilterDialog's price-range observer; its body is in that dialog (showRange, showPrices).
            // 12: another version's MenuScreen (menu state observer); the program's Menu tab is MenuV2Screen.
            // 13: Compose runtime code (queueing a scope for observation), merged in by R8; the library provides it.
            // 14: Compose runtime code (invalidating the scopes that read a changed state), merged in by R8; the library provides it.
            // 15: WorkManager code (a constraint that was not met cancels its job), merged in by R8; the library provides it.
            // 16: NotificationsSettingsScreen's settings state observer; its body is in that screen (setupBinding).
            // 17: another version's order/OrderListScreen (cancel-order dialog); the program builds profile/OrderListScreen.
            // 18: Compose foundation code (the offset modifier placing its child), merged in by R8; the library provides it.
            // 19: Compose code (a callback with a holder value and its target params), merged in by R8; the library provides it.
            // 20: Compose UI code (placing children in a batch), merged in by R8; the library provides it.
            // 21: the partner details state (loading, loaded, error): now PartnerDetailsScreen.bindState.
            // 22: another version's partner/PartnerListScreen (list state observer); the program opens menu/PartnerListScreen.
            // 23: AprilRulesFragment2's list observer (other copy; the program opens unnamed/AprilRulesFragment); AprilRulesFragment2 observes its items itself (setupView).
            // 24: a pickup address text (ActionPayload, OrderMode exist nowhere; nothing creates this kind).
            // 25: PickupConfirmScreen's guest form rebinding (bindUserForm); the program's PickupConfirmScreen binds its form itself (userForm).
            // 26: PickupConfirmScreen's promo code / bonuses minimum-sum hint (referralRules); the program's PickupConfirmScreen has no such hint.
            // 27: another version of MainUI (its in-app update listener: installStatus 11 downloaded, 5 failed); this MainUI has no such flow.
            // 28: an event forwarder (ForwardHost, ForwardTarget, ForwardEvent exist nowhere; nothing creates this kind).
            // else: the other version's PrescriptionListScreen (screens/prescription, its list-state observer); the
            // program builds screens/profile/PrescriptionListScreen, which needs no dispatcher case.
            else -> ErrorReporter.report()
        }
    }
}
