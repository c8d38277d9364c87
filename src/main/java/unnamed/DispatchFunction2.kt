/*
 * Adapts many unrelated callbacks to one Function1 type: the mode fixed at construction picks a
 * branch, and that branch casts the stored receiver and the call's argument to the types it
 * expects. Side-effect branches update views, route screen payloads through the router, dismiss
 * dialogs or settle a result callback, and then return Unit. Value branches return a formatted
 * String, a Boolean test or a CombinedResult to the caller instead. No state is kept between calls
 * beyond the two constructor fields, so one instance always runs the same branch. A receiver or
 * argument of the wrong type for the mode fails with a ClassCastException.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import java.util.concurrent.CancellationException
import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiDeliveryTimeSlotOption
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.screens.auth.ACodeScreen
import ru.talvira.app.screens.auth.APhoneCodeScreen
import ru.talvira.app.screens.auth.AnAuthorizationScreen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.delivery.ADeliveryFilterOptionScreen
import ru.talvira.app.screens.menu.ASelectLocationScreen
import ru.talvira.app.screens.product.AProductInstructionScreen
import ru.talvira.app.screens.profile.AnOwnReviewScreen
import ru.talvira.app.ui.bottomsheet.CategoryFiltersBottomSheet

/**
 * receiver is the object each branch acts on and casts to its own type; mode is only read by
 * invoke's when, so it must match the receiver's type at construction.
 */
class DispatchFunction2(
    @JvmField val receiver: Any?,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for side-effect modes and the computed value for value modes; every branch
     * casts before use, so a mismatched argument throws rather than being ignored.
     */
    override operator fun invoke(argument: Any?): Any? {
        when (mode) {
            // Modes 0, 11 and 26 do the same job on three different bindings: the cart context
            // text, built with TextBuilderConfig, becomes the search field's hint.
            0 -> {
                run {
                    val binding = receiver as FragmentContentBinding
                    val cartState = argument as CartContextState
                    ViewUtils.setHintText(binding.includedBinding.searchField, cartState.buildText(TextBuilderConfig))
                }
                return Unit
            }

            1 -> {
                run {
                    val view = receiver as ACodeScreen
                    // Known payloads map to router actions or screen pops; anything else is only
                    // logged as a warning, so a new payload type does nothing here until it gets
                    // its own branch.
                    when (val payload = argument as ScreenPayload) {
                        is OpenOrderDetails -> view.router.actionStack.post(TargetAction.ShowNewlyCreatedOrder(payload.order))
                        OrderError -> {
                            view.router.openTarget(TargetDialog.UserBlockedPermanently)
                            view.popScreen(CancelReason.Error)
                        }

                        is EndsAtInfo -> {
                            // A missing end time is passed as an empty string, so the blocked
                            // dialog is still opened rather than skipped.
                            view.router.openTarget(TargetDialog.UserBlocked(payload.endsAt ?: ""))
                            view.popScreen(CancelReason.Error)
                        }

                        is AskForHelpPayload -> {
                            view.showNotification(payload.message)
                            // The chat prompt's callback uses ScreenActionCallback mode 2, while
                            // the delayed task below uses mode 1; both carry the same screen.
                            App.messageQueue.show(
                                AskChatItem(
                                    Text.fromResource(2131953011),
                                    ScreenActionCallback(view, 2)
                                )
                            )
                            // The delay task runs 500 ms later under the string token, which lets
                            // the screen's postDelayed handling identify the scheduled task by
                            // that key.
                            view.postDelayed("Delay task token", 500L, ScreenActionCallback(view, 1))
                        }

                        is ActivityIntentPayload -> try {
                            view.startActivityForResult(payload.intent, 1)
                        } catch (e: ActivityNotFoundException) {
                            // No activity can handle the intent
                        }

                        is TargetActionPayload -> view.router.actionStack.post(payload.targetAction)
                        // redirectMode true sends the user to the Home tab as a redirect, with
                        // LambdaSelector(0) as the side-screen target.
                        HomeRedirectPayload -> view.router.openTab(
                            ScreenGroup.Home,
                            redirectMode = true,
                            target = TargetScreen.Home,
                            sideScreenTarget = LambdaSelector(0)
                        )

                        else -> io.sentry.android.core.SentryLogcatAdapter.w(view.logTag, "Unknown payload: $payload")
                    }
                }
                return Unit
            }

            // Formats a resource string with the number of selected options, for example 3
            // selected options gives the string filled with 3.
            2 -> return run {
                val view = receiver as ADeliveryFilterOptionScreen
                val context = argument as Context
                context.getString(2131953663, view.selectedOptions.size)
            }

            // Modes 3 and 4 run a UnitAction and modes 5 and 6 a VoidAction; none of them read the
            // argument.
            3 -> {
                run {
                    val f = receiver as UnitAction
                    f.invoke()
                }
                return Unit
            }

            4 -> {
                run {
                    val f = receiver as UnitAction
                    f.invoke()
                }
                return Unit
            }

            5 -> {
                run {
                    val f = receiver as VoidAction
                    f.invoke()
                }
                return Unit
            }

            6 -> {
                run {
                    val f = receiver as VoidAction
                    f.invoke()
                }
                return Unit
            }

            7 -> run {
                val icon = (receiver as AMapV2ScreenBinding).actionIconTwo
                when (val rotationState = argument as RotationState) {
                    // Visibility 4 is View.INVISIBLE, so the icon keeps its layout space while
                    // hidden; 0 below is View.VISIBLE.
                    RotationState.Hidden -> icon.visibility = 4
                    is RotationDegrees -> {
                        icon.visibility = 0
                        // The icon turns opposite to the reported angle: an angle of 90 gives a
                        // rotation of 270, and 0 gives 360, which looks the same as no rotation.
                        icon.rotation = 360.0f - rotationState.angle
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            8 -> {
                run {
                    val view = receiver as APhoneCodeScreen
                    // Same order and blocking handling as mode 1, but unknown payloads are
                    // silently ignored here instead of logged.
                    when (val payload = argument as ScreenPayload) {
                        is OpenOrderDetails -> view.router.actionStack.post(TargetAction.ShowNewlyCreatedOrder(payload.order))
                        OrderError -> {
                            view.router.openTarget(TargetDialog.UserBlockedPermanently)
                            view.popScreen(CancelReason.Error)
                        }

                        is EndsAtInfo -> {
                            view.router.openTarget(TargetDialog.UserBlocked(payload.endsAt ?: ""))
                            view.popScreen(CancelReason.Error)
                        }

                        else -> Unit
                    }
                }
                return Unit
            }

            9 -> return run {
                val instruction = receiver as AProductInstructionScreen
                // The title is formatted only when both product and title are present; otherwise
                // the same resource is filled with an empty string.
                val product: ApiProduct? = instruction.product
                val productTitle = product?.title?.let { BadgeFormatter.formatTitle(it) }
                if (productTitle == null) {
                    // trim drops the whitespace that an empty placeholder leaves around the
                    // surrounding text of the resource.
                    instruction.getString(2131953283, "").trim()
                } else {
                    instruction.getString(2131953283, productTitle)
                }
            }

            // 10: reminder/AReminderProductListScreen's search tap (copy out of the build); the program's reminder search is search/ReminderSearchScreen / ReminderSearchResultScreen.

            11 -> {
                run {
                    val binding = receiver as MainListScreenBinding
                    val cartState = argument as CartContextState
                    ViewUtils.setHintText(binding.searchBinding.searchField, cartState.buildText(TextBuilderConfig))
                }
                return Unit
            }

            // Returns true only when the adapter item at the given index is a TitleValue; an index
            // outside the list fails in get.
            12 -> return run {
                val view = receiver as ASelectLocationScreen
                val indexPath = argument as Int
                (view.adapter.value as MutableItemList).get(indexPath) is TitleValue
            }

            13 -> return run {
                val collection = receiver as CollectionBase
                // Guards against self-reference so that printing a collection that contains itself
                // does not recurse: that element prints as "(this Collection)".
                if (argument === collection) "(this Collection)" else argument.toString()
            }

            14 -> return run {
                val thisRef = receiver as AbstractReadOnlyMap
                val entry = argument as Map.Entry<*, *>
                val key = entry.key
                // Builds "key=value" for one entry, replacing the map itself with "(this Map)" on
                // either side; a map stored under its own key prints "(this Map)=…".
                val builder = StringBuilder().append(if (key === thisRef) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== thisRef) value.toString() else "(this Map)").toString()
            }

            15 -> {
                run {
                    val dialog = receiver as LicenseDialog
                    val target = argument as String
                    ViewUtils.hideKeyboardFromFragment(dialog)
                    dialog.pendingAction = null
                    // pendingAction is cleared before navigating and the dialog is dismissed last;
                    // any target other than "user" opens the confidence policy screen.
                    if (target == "user") {
                        (dialog.host.value as NavigationHost).navigator.showScreen(TargetScreen.License, null)
                    } else {
                        (dialog.host.value as NavigationHost).navigator.showScreen(TargetScreen.ConfidencePolicy, null)
                    }
                    dialog.dismiss()
                }
                return Unit
            }

            16 -> {
                run {
                    val dialog = receiver as PolicyDialog
                    val target = argument as String
                    ViewUtils.hideKeyboardFromFragment(dialog)
                    // Unlike mode 15, this dialog is dismissed before navigation, and no pending
                    // action is cleared.
                    dialog.dismiss()
                    if (target == "user") {
                        (dialog.host.value as NavigationHost).navigator.showScreen(TargetScreen.License, null)
                    } else {
                        (dialog.host.value as NavigationHost).navigator.showScreen(TargetScreen.ConfidencePolicy, null)
                    }
                }
                return Unit
            }

            // 17: the release form picker's pick; not reached: the program's catalog/AddProductReviewScreen gets its product from withProduct and its release-form pane closes the screen.

            // 18: product_list/AlreadyOrderedProductListScreen's list update (copy out of the build); the program shows ordered products on catalog's HomePromotedProductListScreen (TargetScreen.OrderedProducts).

            19 -> {
                run {
                    val presenter = receiver as MapSearchPresenter
                    // Only the first suggestion is selected; an empty list selects nothing.
                    val addresses = argument as List<*>
                    (addresses.firstOrNull() as ApiSuggestAddress?)?.let { presenter.selectAddress(it) }
                }
                return Unit
            }

            20 -> {
                run {
                    val view = receiver as AnAuthorizationScreen
                    // Only TargetActionPayload is acted on; every other payload is logged as a
                    // warning.
                    when (val payload = argument as ScreenPayload) {
                        is TargetActionPayload -> view.router.actionStack.post(payload.targetAction)
                        else -> io.sentry.android.core.SentryLogcatAdapter.w(view.logTag, "Unknown payload: $payload")
                    }
                }
                return Unit
            }

            21 -> return run {
                val deliveryInfo = receiver as ApiDeliveryInfo
                val context = argument as Context
                val parts = arrayOf(
                    deliveryInfo.address,
                    BadgeFormatter.getStringIfNotBlank(context, 2131951703, deliveryInfo.flat),
                    BadgeFormatter.getStringIfNotBlank(context, 2131951702, deliveryInfo.entrance),
                    BadgeFormatter.getStringIfNotBlank(context, 2131951705, deliveryInfo.intercom),
                    BadgeFormatter.getStringIfNotBlank(context, 2131951704, deliveryInfo.floor)
                )
                // The address and the four labelled parts go through ListUtils.compactListOf and
                // are then joined with joinToString's default ", " separator.
                ListUtils.compactListOf(parts).joinToString()
            }

            22 -> {
                run {
                    val fragment = receiver as AnOwnReviewScreen<*>
                    val details = argument as ActionPayload
                    // The screen closes only for a payload whose review id equals its own; other
                    // review events leave it open.
                    if (fragment.reviewId == details.reviewId) {
                        fragment.popScreen(CancelReason.Flow)
                    }
                }
                return Unit
            }

            23 -> return run {
                val value = receiver as DeferredBinding
                val result = argument as ResultHolder2
                // Both the retry action and the binding are activated before the result is
                // wrapped, so the returned CombinedResult refers to an already active binding.
                value.retryAction.setActive(true)
                value.binding.setActive(true)
                CombinedResult(result, value)
            }

            24 -> return run {
                val key = receiver as ValueKey
                val dataHolder = argument as ValueHolder
                // Compares by identity, not equals, so an equal but distinct key object gives
                // false.
                dataHolder.key === key
            }

            25 -> {
                run {
                    val view = receiver as CatalogScreen
                    val query = argument as String?
                    view.navigateTo(TargetScreen.Search(view.source, query), null)
                    // Navigation happens first with the query already captured, so clearing the
                    // field afterwards does not affect the search being opened.
                    val watcher = view.searchWatcher
                    // Clear the field without triggering the search watcher
                    watcher.enabled = false
                    (view.binding as CatalogBindings).searchBar.searchField.text.clear()
                    watcher.enabled = true
                }
                return Unit
            }

            26 -> {
                run {
                    val binding = receiver as CatalogBindings
                    val cartState = argument as CartContextState
                    ViewUtils.setHintText(binding.searchBar.searchField, cartState.buildText(TextBuilderConfig))
                }
                return Unit
            }

            27 -> return run {
                val view = receiver as CategoryFiltersBottomSheet
                val context = argument as Context
                // An empty adapter yields a fixed resource string; otherwise the count counts only
                // sorted elements whose id is in selectedIds.
                if (view.adapter.items.isEmpty()) {
                    context.getString(2131953624)
                } else {
                    val elements = view.sortedElements
                    var count = 0
                    if (!elements.isEmpty()) {
                        for (element in elements) {
                            val filter = element as FilterElement
                            // The pre-increment check throws if the count ever wraps past
                            // Int.MAX_VALUE to a negative value; for example, 5 elements with 2
                            // selected ids give 2.
                            if (view.selectedIds.contains(filter.id) && ++count < 0) {
                                CollectionChecks.throwCountOverflow()
                            }
                        }
                    }
                    context.getString(2131953663, count)
                }
            }

            28 -> return run {
                val timeSlot = receiver as ApiDeliveryTimeSlotOption
                val context = argument as Context
                val deliveryTimeFrom = timeSlot.deliveryTimeFrom
                // A time range is shown only when both bounds are non-null and non-blank; "10:00"
                // with a blank end falls back to deliveryDateText.
                if (deliveryTimeFrom != null && !deliveryTimeFrom.isBlank()) {
                    val deliveryTimeTo = timeSlot.deliveryTimeTo
                    if (deliveryTimeTo != null && !deliveryTimeTo.isBlank()) {
                        context.getString(2131952264, timeSlot.deliveryTimeFrom, timeSlot.deliveryTimeTo)
                    } else {
                        timeSlot.deliveryDateText
                    }
                } else {
                    timeSlot.deliveryDateText
                }
            }

            else -> {
                // Every mode without its own branch, including 10, 17 and 18, lands here and needs
                // a ResultCallback4 receiver.
                run {
                    val provider = receiver as ResultCallback4
                    // A null error completes with null, a CancellationException cancels the
                    // callback, and any other throwable fails it with that error.
                    val error = argument as Throwable?
                    if (error != null) {
                        if (error is CancellationException) {
                            provider.cancel()
                        } else {
                            provider.fail(error)
                        }
                    } else {
                        provider.complete(null)
                    }
                }
                return Unit
            }
        }
    }
}
