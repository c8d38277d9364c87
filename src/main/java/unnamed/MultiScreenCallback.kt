package unnamed

import android.content.Context
import android.graphics.drawable.Animatable2
import android.net.Uri
import android.os.Build
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.core.view.isVisible
import kotlin.math.min
import ru.talvira.api.model.ApiCartDiscountRules
import ru.talvira.api.model.ApiImageInfo
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.MainUI
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.logic.navigation.Navigator
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.begin.LoaderScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.menu.MenuScreen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.order.OrderListScreen
import ru.talvira.app.screens.partner.PartnerListScreen
import ru.talvira.app.screens.profile.NotificationsSettingsScreen

/**
 * A single callable that picks its behaviour by kind. first and second are fixed at construction
 * and the call argument arrives as p1. Each branch casts these to the types it expects, so a
 * mismatched pair throws ClassCastException. Any kind other than 0 to 28 runs the
 * prescription-list branch.
 */
class MultiScreenCallback(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val p0 = first
        val p2 = second
        return when (kind) {
            0 -> {
                val action = p0 as ReceiverDispatchFunction
                val owner = p2 as HomeViewModel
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
            1 -> {
                val owner = p0 as ProductImageLoader
                val path = p2 as String
                val info = p1 as ApiImageInfo
                val hashPath = ProductImageLoader.buildHashPath(info.hash)
                // This returns null when buildHashPath gives null. Otherwise the path is "/media/"
                // + path + the hash path, made absolute by the owner.
                if (hashPath != null) owner.buildAbsoluteUrl("/media/" + path + hashPath) else null
            }
            // 2: Compose animation code (an animation controller kept with its state), merged in by R8; the library provides it.
            // 3: Compose runtime-saveable code (SaveableStateRegistry provider registration), merged in by R8; the library provides it.
            // 4: Compose runtime-saveable code (SaveableStateRegistry creation), merged in by R8; the library provides it.
            // 5: Compose UI code (placing a list of placeables), merged in by R8; the library provides it.
            6 -> {
                val owner = p0 as LoaderScreen
                val binding = p2 as ImageLayoutBinding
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
                    val drawable = AnimatedVectorDrawableCompat.create(owner.requireContext(), 2131231846)!!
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
            8 -> {
                val owner = p0 as MapDeliveryBinding
                val c = owner.loadingLayout
                val dialog = p2 as MapDeliveryDialog
                val mapViewModel = dialog.mapViewModel
                val v = p1
                when (v) {
                    is DeliveryPriceContent -> {
                        // The loader is hidden only when a price arrives; a loading state shows it
                        // again.
                        c.root.isVisible = false
                        owner.priceView.setPriceText(v.deliveryPrice)
                    }

                    DeliveryLoading -> {
                        c.root.isVisible = true
                    }

                    DeliveryErrorEvent -> {
                        // The message is shown before the dialog closes.
                        mapViewModel.value.showMessage(2131952014, arrayOf<Any>(), 0, null)
                        dialog.dismiss()
                    }

                    DeliveryCloseEvent -> {
                        // onClosed runs before the dialog is dismissed.
                        mapViewModel.value.onClosed()
                        dialog.dismiss()
                    }
                    else -> {
                        ErrorReporter.report()
                        return null
                    }
                }
                Unit
            }
            9 -> {
                val owner = p0 as FilterDaysDialog
                val c = p2 as ReminderScreenBinding
                val v = p1 as FilterState?
                if (v == null) {
                    Unit
                } else {
                    // Suppresses listener callbacks while the views are being filled
                    owner.isRestored = true
                    val priceRange = v.priceRange
                    val partnerFilter = v.partnerFilter
                    val otherDay = v.otherDay
                    val today = v.today
                    val hasPriceRange = priceRange != null
                    val timeStartField = c.endTimeView
                    val timeEndField = c.thirdItem
                    val dayOff = c.sixthItem
                    val scheduleSwitch = c.enabledSwitch
                    timeStartField.setTextOrHideText(v.title, trim = false)
                    c.footerView.setTextOrHideText(v.subtitle, trim = false)
                    c.startTimeView.setTextOrHideText(v.hint, trim = true)
                    val scheduleData = v.schedule
                    c.contentLayout.isVisible = scheduleData != null
                    if (scheduleData != null) {
                        // Only the first three period ordinals have a subtitle. A later ordinal is
                        // reported and the call returns null.
                        val subtitleRes = when (scheduleData.period.ordinal) {
                            0 -> 2131953231
                            1 -> 2131953229
                            2 -> 2131953228
                            else -> {
                                ErrorReporter.report()
                                return null
                            }
                        }
                        c.subtitleView.setText(subtitleRes)
                        scheduleSwitch.isChecked = scheduleData.enabled
                        scheduleSwitch.setOnCheckedChangeListener(ScheduleCheckListener(owner, scheduleData, c, v, 1))
                    }
                    // Today wins when both flags are true; selectedDay stays null unless one flag
                    // is exactly true.
                    owner.selectedDay = if (today == true) DayType.Today else if (otherDay == true) DayType.OtherDay else null
                    // The options block shows when at least one of the six optional filters is
                    // present.
                    val optionAvailable = !(v.fullCartFilter == null && v.workingNowFilter == null && partnerFilter == null &&
                        v.roundTheClockFilter == null && v.withoutMinLimitFilter == null && v.favoritesFilter == null)
                    val rangeInfo = c.titleLabel
                    rangeInfo.setTextOrHideText(v.actionText, trim = false)
                    rangeInfo.setOnClickListener(FilterClickListener(owner, c, v, 1))
                    c.sliderLayout.isVisible = hasPriceRange
                    if (priceRange != null) {
                        val nameInput = c.nameInput
                        val prop = priceRange.minValue
                        val property = priceRange.maxValue
                        nameInput.setHint(prop.toString())
                        val textPairs = priceRange.selectedFrom?.toString()
                        val editTextPairs = nameInput.text?.toString()
                        // The field is written only when its text differs, so text already in it
                        // is not replaced by an equal string.
                        if (editTextPairs != textPairs) nameInput.setText(textPairs)
                        nameInput.setOnFocusChangeListener(RangeInputFocusListener(owner, nameInput, priceRange, c, v, 0))
                        nameInput.setOnKeyListener(RangeInputKeyListener(c, 0))
                        val noteInput = c.noteInput
                        noteInput.setHint(property.toString())
                        val textPairs1 = priceRange.selectedTo?.toString()
                        val editTextPairs1 = noteInput.text?.toString()
                        if (editTextPairs1 != textPairs1) noteInput.setText(textPairs1)
                        noteInput.setOnFocusChangeListener(RangeInputFocusListener(owner, noteInput, priceRange, c, v, 1))
                        noteInput.setOnKeyListener(RangeInputKeyListener(c, 1))
                        val slider = c.rangeSlider
                        slider.setValueFrom(priceRange.minValue.toFloat())
                        slider.setValueTo(property.toFloat())
                        slider.setValues(listOf(priceRange.sliderStart, priceRange.sliderEnd))
                    }
                    c.firstFlow.isVisible = optionAvailable
                    if (optionAvailable) {
                        val firstItem = c.firstItem
                        owner.bindOptionalFilter(firstItem, v, FilterSelection.FullCart, FullCartProperty)
                        val eighthItem = c.eighthItem
                        owner.bindOptionalFilter(eighthItem, v, FilterSelection.WorkingNow, WorkingNowProperty)
                        val fifthItem = c.fifthItem
                        owner.bindOptionalFilter(fifthItem, v, FilterSelection.RoundTheClock, RoundTheClockProperty)
                        val seventhItem = c.seventhItem
                        owner.bindOptionalFilter(seventhItem, v, FilterSelection.WithoutMinLimit, WithoutMinLimitProperty)
                        val secondItem = c.secondItem
                        owner.bindOptionalFilter(secondItem, v, FilterSelection.Favorites, FavoritesProperty)
                        val fourthItem = c.fourthItem
                        val listClickArea = fourthItem.clickArea
                        fourthItem.root.isVisible = partnerFilter != null
                        if (partnerFilter != null) {
                            val startItem = partnerFilter.selectedPartnerId
                            listClickArea.setOnClickListener(FilterResetClickListener(owner, fourthItem, c, v, 0))
                            val entries = partnerFilter.partners
                            val showClear = startItem != null
                            FilterDaysDialog.updateSelection(fourthItem, showClear)
                            fourthItem.hintView.isVisible = !showClear
                            fourthItem.titleView.run {
                                if (startItem == null) {
                                    setText(2131952519)
                                } else {
                                    // A selected id missing from partners leaves the title null.
                                    val item = entries[startItem]
                                    setText(item?.title)
                                }
                            }
                            fourthItem.root.setOnClickListener(ClickHandler(owner, c, v, entries, 7))
                            listClickArea.setOnClickListener(FilterResetClickListener(owner, fourthItem, c, v, 1))
                        }
                    }
                    val fullCartWrapper = listOf(dayOff, timeEndField)
                    // A day is listed when its flag is non-null, even when it is false, so the day
                    // section can show with neither day selected.
                    val daySelections = run {
                        val list = ArrayList<DayType>()
                        if (today != null) list.add(DayType.Today)
                        if (otherDay != null) list.add(DayType.OtherDay)
                        list
                    }
                    // With both day flags null, the day section is hidden and no day item is
                    // bound.
                    val scheduleAvaliable = daySelections.isNotEmpty()
                    c.secondFlow.isVisible = scheduleAvaliable
                    if (scheduleAvaliable) {
                        FilterDaysDialog.bindDayItem(dayOff, daySelections, owner, fullCartWrapper, c, v, DayType.Today)
                        FilterDaysDialog.bindDayItem(timeEndField, daySelections, owner, fullCartWrapper, c, v, DayType.OtherDay)
                    }
                    c.captionView.setOnClickListener(FilterClickListener(owner, c, v, 0))
                    // This is cleared only after every view and listener above is set.
                    owner.isRestored = false
                    Unit
                }
            }
            10 -> {
                val dialog = p0 as PharmacyMapFragment
                val binding = p2 as TextView
                val changedPropertyName = p1 as ReviewsSource
                // Sorting by distance with no known point asks for location and closes the dialog
                // without changing the sort.
                if (dialog.point == null && changedPropertyName == ReviewsSource.PharmaciesByDistance) {
                    dialog.cartViewModel.showDialogOnce(true, LocationRequestCallback(dialog, binding))
                    dialog.dismiss()
                    Unit
                } else {
                    AppComponents.analytics().trackSort(AnalyticsScreen.MapList, changedPropertyName)
                    binding.setText(changedPropertyName.label)
                    val mapViewModel = dialog.mapViewModel
                    // Both sortMode and sortOrder are set before refresh runs.
                    mapViewModel.sortMode = changedPropertyName
                    mapViewModel.sortOrder.setValue(changedPropertyName)
                    mapViewModel.refresh()
                    Unit
                }
            }
            11 -> {
                val mapPriceOnlyFilterDialog = p0 as MapPriceOnlyFilterDialog
                val binding = p2 as Binding
                val propertyValues = p1 as PriceRange?
                if (propertyValues == null) {
                    Unit
                } else {
                    val highestHintValue = propertyValues.minValue
                    // sliderTouched is true only while the fields and the slider below are being
                    // filled.
                    mapPriceOnlyFilterDialog.sliderTouched = true
                    val priceBy = binding.priceFromInput
                    val priceValue = propertyValues.maxValue
                    priceBy.setHint(highestHintValue.toString())
                    val fromText = propertyValues.selectedFrom?.toString()
                    if (priceBy.text?.toString() != fromText) priceBy.setText(fromText)
                    priceBy.setOnFocusChangeListener(EditTextFocusListener2(mapPriceOnlyFilterDialog, priceBy, propertyValues, binding, 0))
                    priceBy.setOnKeyListener(FilterKeyListener(binding, 0))
                    val priceTo = binding.priceToInput
                    priceTo.setHint(priceValue.toString())
                    val toText = propertyValues.selectedTo?.toString()
                    if (priceTo.text?.toString() != toText) priceTo.setText(toText)
                    priceTo.setOnFocusChangeListener(EditTextFocusListener2(mapPriceOnlyFilterDialog, priceTo, propertyValues, binding, 1))
                    priceTo.setOnKeyListener(RangeKeyListener(1, binding, mapPriceOnlyFilterDialog))
                    val slider = binding.priceSlider
                    slider.setValueFrom(highestHintValue.toFloat())
                    slider.setValueTo(priceValue.toFloat())
                    slider.setValues(listOf(propertyValues.sliderStart, propertyValues.sliderEnd))
                    mapPriceOnlyFilterDialog.sliderTouched = false
                    Unit
                }
            }
            12 -> {
                val menuScreen = p0 as MenuScreen
                val menuAdapter = menuScreen.adapter
                val binding = p2 as CollapsibleScreenBinding
                val container = binding.refreshLayout
                val authorizedBinding = binding.includedBinding
                val secondaryLayout = binding.thirdLayout
                val layoutHeader = binding.headerLayout
                when (val v = p1) {
                    is AuthList -> {
                        secondaryLayout.isVisible = true
                        // isInvisible keeps the layout's space, unlike isVisible = false.
                        layoutHeader.isInvisible = true
                        authorizedBinding.root.isVisible = false
                        container.isRefreshing = false
                        val adapter = menuAdapter.value
                        adapter.items = v.items
                        adapter.notifyChanged()
                    }
                    is Authorized -> {
                        menuScreen.bannerController.update(v.banners)
                        val bonusTextText = binding.footerText
                        val bonusTextCountText = binding.countText
                        val noBonusesIcon = binding.emptyLayout
                        val iconImageView = binding.iconImage
                        val caption = binding.captionText
                        val contentLayout = binding.contentLayout
                        val arrowImage = binding.arrowImage
                        layoutHeader.isVisible = true
                        secondaryLayout.isInvisible = true
                        authorizedBinding.root.isVisible = false
                        container.isRefreshing = false
                        val adapter = menuAdapter.value
                        adapter.items = v.content
                        adapter.notifyChanged()
                        binding.titleText.setText(v.userName)
                        val ordersAmount = v.ordersAmount
                        // A count that toBadgeCount maps to null hides the badge.
                        binding.priceText.setTextOrHide(ordersAmount.toBadgeCount()?.toString(), true)
                        arrowImage.clipToOutline = true
                        // A rounded outline is used only for a non-zero count on API 33 or later;
                        // otherwise the plain provider is used.
                        val outlineProvider = if (ordersAmount == 0) OutlineProviders.plain.value
                            else if (Build.VERSION.SDK_INT >= 33) RoundedOutline(ordersAmount)
                            else OutlineProviders.plain.value
                        arrowImage.outlineProvider = outlineProvider
                        val counters = v.referralCounters
                        if (counters == null) {
                            contentLayout.isVisible = false
                            iconImageView.setImageResource(2131231773)
                            caption.setText(2131952804)
                            // Listener variant 0 is used without referral counters, variant 1 with
                            // them.
                            noBonusesIcon.setOnClickListener(MenuClickListener(menuScreen, 0))
                        } else {
                            val bonusAmount = counters.balance.formatAmount(false)
                            bonusTextText.setTextOrHide(bonusTextText.context.getString(2131951887, bonusAmount), false)

                            val countContext = bonusTextCountText.context
                            // Zero expiring bonuses uses a fixed string. Otherwise expiringAmount
                            // picks the plural form and is formatted together with expiringAt.
                            val bonusText = if (counters.expiringAmount == 0) {
                                countContext.getString(2131953532)
                            } else {
                                countContext.resources.getQuantityString(
                                    2131820584,
                                    counters.expiringAmount,
                                    counters.expiringAmount,
                                    counters.expiringAt
                                )
                            }
                            bonusTextCountText.setTextOrHide(bonusText, false)

                            contentLayout.isVisible = true
                            iconImageView.setImageResource(2131231770)
                            caption.setText(2131953526)
                            noBonusesIcon.setOnClickListener(MenuClickListener(menuScreen, 1))
                        }
                        // Variant 2 is used when the user has loyalty cards, variant 3 otherwise.
                        val callback = if (v.hasLoyaltyCards)
                            MenuClickListener(menuScreen, 2) else
                            MenuClickListener(menuScreen, 3)
                        binding.bottomLayout.setOnClickListener(callback)
                        binding.appBarLayout.requestApplyInsets()
                    }
                    // Only the authorized-binding panel is shown; refreshing is not stopped in
                    // this state.
                    AuthState -> {
                        layoutHeader.isInvisible = true
                        secondaryLayout.isInvisible = true
                        authorizedBinding.root.isVisible = true
                    }
                }
                Unit
            }
            // 13: Compose runtime code (queueing a scope for observation), merged in by R8; the library provides it.
            // 14: Compose runtime code (invalidating the scopes that read a changed state), merged in by R8; the library provides it.
            // 15: WorkManager code (a constraint that was not met cancels its job), merged in by R8; the library provides it.
            16 -> {
                val binding = p0 as NotificationsBinding
                val owner = p2 as NotificationsSettingsScreen
                when (val v = p1) {
                    NotificationsLoading -> {
                        binding.loadingLayout.root.isVisible = true
                    }
                    NotificationsError -> {
                        owner.hideLoader()
                        owner.popScreen(ScreenResult.Error)
                    }
                    is ProfileContent -> {
                        owner.bindSettings(binding, v)
                    }

                    else -> {
                        ErrorReporter.report()
                        return null
                    }
                }
                Unit
            }
            17 -> {
                val screen = p0 as OrderListScreen
                val holder = p2 as OrderCounterHolder
                val position = p1 as Int
                // An item that is not an OrderItem, or that has no order, shows no dialog; a
                // position outside the items throws.
                val item = holder.host.ordersAdapter.items()[position] as? OrderItem
                if (item != null) {
                    val order = item.order
                    if (order != null) {
                        val messageFactory = Text.formatted(2131953158)
                        val okLabelFactory = Text.resource(2131953157)
                        val action = Text.resource(2131953423)
                        AlertDialogs.show(
                            screen,
                            messageFactory,
                            okLabelFactory,
                            action,
                            DialogStyle.destructive,
                            BoundAction(24, screen, order),
                            48
                        )
                    }
                }
                Unit
            }
            // 18: Compose foundation code (the offset modifier placing its child), merged in by R8; the library provides it.
            // 19: Compose code (a callback with a holder value and its target params), merged in by R8; the library provides it.
            // 20: Compose UI code (placing children in a batch), merged in by R8; the library provides it.
            // 21: the partner details state (loading, loaded, error): now PartnerDetailsScreen.bindState.
            22 -> {
                val binding = p0 as ListScreenBinding4
                val screen = p2 as PartnerListScreen
                val l = p1 as LoadResult?
                val refresher = binding.refreshLayout
                val emptyBinding = binding.emptyStateBinding
                // Refreshing is stopped for every state, including null and unknown ones.
                refresher.isRefreshing = false
                when (l) {
                    is LoadSuccess -> {
                        refresher.isRefreshing = false
                        val items = l.items
                        val adapter = screen.adapter
                        adapter.items = items
                        adapter.notifyChanged()
                        emptyBinding.root.isVisible = false
                    }
                    LoadError -> {
                        screen.hideLoader()
                        screen.popScreen(ScreenResult.Error)
                    }
                    LoadingState -> {
                        emptyBinding.root.isVisible = true
                    }
                    else -> {
                        ErrorReporter.report()
                        return null
                    }
                }
                Unit
            }
            23 -> {
                val screenBinding = p0 as ListBinding
                val fragment = p2 as AprilRulesFragment2
                val handler by fragment.adapterLazy
                when (val v = p1) {
                    is ItemsChanged -> {
                        // The observer is registered before the new items are submitted.
                        screenBinding.recyclerView.registerObserver(handler, RemoveHandler(fragment, 22))
                        handler.submitItems(v.items)
                    }
                    DialogClose -> {
                        fragment.mapViewModel.value.onClosed()
                        fragment.dismiss()
                    }
                    DialogIdle -> {

                    }
                    else -> {
                        ErrorReporter.report()
                        return null
                    }
                }
                Unit
            }
            24 -> {
                val payload = p0 as ActionPayload
                val pharmacy = p2 as ApiPharmacy
                val context = p1 as Context
                context.formatString(
                    2131953214,
                    if (OrderMode.ExtendedPickup == (payload.details as OrderDetails).orderType) {
                        // Extended pickup formats the address together with the title; otherwise
                        // the address is used alone.
                        context.getString(2131953218, pharmacy.address, pharmacy.title)
                    } else pharmacy.address
                ).applySpans(null)
            }
            25 -> {
                val owner = p0 as PickupConfirmScreen
                val p2 = p2 as Function0<Unit>
                owner.bindUserForm()
                // The form is rebound on every call; the callback runs only when p1 is true.
                if (p1 as Boolean) {
                    p2.invoke()
                }
                Unit
            }
            26 -> {
                val p0 = p0 as ApiCartDiscountRules
                val p2 = p2 as PickupConfirmScreen
                val p1 = p1 as Context
                when {
                    p0.isBonusesPossible && p0.isPromocodePossible -> {
                        // When both apply, the lower threshold is shown, e.g. a promocode minimum
                        // of 500 and a bonuses minimum of 1000 give 500. The amount both picks the
                        // plural form and fills the format argument.
                        val minSum = min(p2.referralRules.promocodeMinOrderAmount, p2.referralRules.bonusesMinOrderAmount)
                        p1.resources.getQuantityString(2131820550, minSum, minSum)
                    }
                    p0.isBonusesPossible -> {
                        p1.resources.getQuantityString(2131820551, p2.referralRules.bonusesMinOrderAmount, p2.referralRules.bonusesMinOrderAmount)
                    }
                    else -> {
                        p1.resources.getQuantityString(2131820552, p2.referralRules.promocodeMinOrderAmount, p2.referralRules.promocodeMinOrderAmount)
                    }
                }
            }
            // 27: another version of MainUI (its in-app update listener: installStatus 11 downloaded, 5 failed); this MainUI has no such flow.
            28 -> {
                val forwarder = p0 as ForwardHost
                val sink = p2 as ForwardTarget

                val event = (p1 as ForwardEvent)
                forwarder.dispatcher.dispatch(event, sink)
                Unit
            }
            // else: the other version's PrescriptionListScreen (screens/prescription, its list-state observer); the
            // program builds screens/profile/PrescriptionListScreen, which needs no dispatcher case.
            else -> ErrorReporter.report()
        }
    }
}
