/*
 * Builds the menu tab from a collapsible layout with two lists that share one lazily created item
 * adapter. It wires the header views and both app bars to helper listeners, then renders the
 * profile menu view model's state through an observer. Resume refreshes the view model without
 * user info and attaches the banner controller to the shared adapter, and pause detaches it.
 * Deferred resume refreshes with user info. Menu item taps arrive at onMenuItemClick, which logs
 * an event and then navigates, opens the chat, logs out or asks for location permission.
 */
package ru.talvira.app.screens.menu

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import unnamed.AppBarInsetsListener
import unnamed.AppBarOffsetListener
import unnamed.BannerPlacement
import unnamed.BindingObserver
import ru.talvira.app.screens.ScreenGroup
import unnamed.CollapsibleScreenBinding
import unnamed.ContextFactory
import unnamed.InsetsCompat
import unnamed.ItemAdapter
import unnamed.LazyDefaults
import unnamed.ListingPresenter
import unnamed.LogoutTask
import unnamed.MainTab
import unnamed.MenuClickListener
import unnamed.MenuItemType
import unnamed.ObserverAdapter
import unnamed.PaddingType
import unnamed.PermissionUtils
import unnamed.ProfileMenuViewModel
import unnamed.Screen
import unnamed.ScreenLazyFactory
import unnamed.ScreenRefreshListener
import unnamed.applyWindowInsets
import unnamed.launchCoroutine
import unnamed.requestGeoLocationPermission

class MenuScreen : AppScreen<CollapsibleScreenBinding>(CollapsibleScreenBinding::class.java, Screen.Menu, false, buttonKind = ScreenGroup.Menu) {

    override val section: MainTab? = MainTab.Menu

    /**
     * Banner presenter for the profile placement. It is attached to the shared adapter in onResume
     * and detached in onPause, so it is bound only while the screen is resumed.
     */
    val bannerController = ListingPresenter(ContextFactory(16), BannerPlacement.ProfileBanner, this)
    /**
     * Built by the companion Factory. Its state is observed in setupBinding, and it is refreshed
     * from onResume and onDeferredResume.
     */
    val viewModel: ProfileMenuViewModel by viewModels(factoryProducer = ProfileMenuViewModel.Companion::Factory)
    /**
     * Lazy, so the adapter is created on first access of value. Both recyclers and the banner
     * controller read this same value, cast to ItemAdapter.
     */
    val adapter = lazy(ScreenLazyFactory(this, 6))

    override fun setupBinding(b: CollapsibleScreenBinding, inflater: LayoutInflater) {
        with(b) {
            applyWindowInsets(headerLayout, PaddingType.Padding, PaddingType.Padding, PaddingType.Padding, null, 647, 8)
            applyWindowInsets(thirdLayout, PaddingType.Padding, PaddingType.Padding, PaddingType.Padding, null, 647, 8)

            refreshLayout.setOnRefreshListener(ScreenRefreshListener(this@MenuScreen, 19))
            subtitleText.setOnClickListener(MenuClickListener(this@MenuScreen, 4))
            secondLayout.setOnClickListener(MenuClickListener(this@MenuScreen, 6))
            frameContainer.setOnClickListener(MenuClickListener(this@MenuScreen, 7))
            countText.setOnClickListener(MenuClickListener(this@MenuScreen, 8))
            sideLayout.setOnClickListener(MenuClickListener(this@MenuScreen, 9))

            // Application bar
            InsetsCompat.setInsetsListener(secondAppBar, AppBarInsetsListener(b, 0))
            // The two app bars get separate listener instances over the same binding, one per bar.
            InsetsCompat.setInsetsListener(appBarLayout, AppBarInsetsListener(b, 1))
            appBarLayout.a(AppBarOffsetListener(b, 2))

            recyclerView.apply {
                adapter = this@MenuScreen.adapter.value as ItemAdapter
                // With clipToOutline on, each list's drawing is clipped to the outline that the
                // shared provider supplies.
                outlineProvider = LazyDefaults.viewOutlineProvider
                clipToOutline = true
                // With no item animator, changes posted by state updates redraw rows without
                // change or move animations.
                itemAnimator = null
            }

            secondRecycler.apply {
                adapter = this@MenuScreen.adapter.value as ItemAdapter
                outlineProvider = LazyDefaults.viewOutlineProvider
                clipToOutline = true
                itemAnimator = null
            }

            // Clearing the background lets the parent's background show through the empty-state
            // layout.
            emptyLayout.root.background = null

            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and setupBinding registers a new one for the next view.
            viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(26, BindingObserver(12, this@MenuScreen, b)))
        }
    }

    /**
     * Resets both lists through n0(0) and both toolbars through E(). onStart calls it as well, so
     * it runs on each start and not only before showing.
     */
    override fun onBeforeShow() {
        requireBinding().let {
            it.recyclerView.n0(0)
            it.toolbar.E()
            it.secondRecycler.n0(0)
            it.secondToolbar.E()
        }
    }

    override fun onStart() {
        super.onStart()
        onBeforeShow()
    }

    override fun onDeferredResume() {
        // Deferred resume asks for user info as well, while a plain resume (below) refreshes
        // without it.
        viewModel.refresh(userInfo = true)
    }

    override fun onResume() {
        viewModel.refresh(userInfo = false)
        // The bottom button is switched to Menu on every resume, matching the kind the constructor
        // passes.
        router.updateButton(ScreenGroup.Menu)

        super.onResume()
        // Attached after super.onResume and detached after super.onPause, so the controller's
        // lifetime sits inside the fragment's resumed phase.
        bannerController.attach(adapter.value as ItemAdapter)
    }

    override fun onPause() {
        super.onPause()
        bannerController.detach()
    }

    /**
     * Each branch logs an analytics event first and then acts; navigation branches pass null as
     * the second navigateTo argument.
     */
    fun onMenuItemClick(itemType: MenuItemType) {
        when (itemType) {
            MenuItemType.Faq -> {
                logEvent("FAQ tap")
                navigateTo(TargetScreen.FAQ, null)
            }
            MenuItemType.Chat -> {
                logEvent("Chat tap")
                router.open(MutableTarget.Chat(TargetScreen.Chat.Source.Account))
            }
            MenuItemType.PromotionList -> {
                logEvent("Promotions tap")
                navigateTo(TargetScreen.PromotionList, null)
            }
            MenuItemType.OwnReviewList -> {
                logEvent("My reviews tap")
                navigateTo(TargetScreen.OwnReviewList(), null)
            }
            MenuItemType.PrescriptionList -> {
                logEvent("Prescription list tap")
                navigateTo(TargetScreen.PrescriptionList, null)
            }
            MenuItemType.ReminderList -> {
                logEvent("Reminder list tap")
                navigateTo(TargetScreen.ReminderList(false), null)
            }
            MenuItemType.OrderedProducts -> {
                logEvent("Ordered products tap")
                navigateTo(TargetScreen.OrderedProducts, null)
            }
            MenuItemType.NotificationList -> {
                logEvent("Notifications tap")
                navigateTo(TargetScreen.NotificationSettings, null)
            }
            MenuItemType.Exit -> {
                logEvent("exit")
                val model = mainViewModel
                // The logout task runs in the main view model's scope, so its coroutine is tied to
                // that model and not to this screen's lifecycle.
                launchCoroutine(model.scope, LogoutTask(model, false, null, 1))
            }
            MenuItemType.AutoDetectLocation -> {
                // Stays false when the fragment has no context or location is unavailable.
                var hasPermission = false
                context?.let {
                    if (PermissionUtils.isLocationAvailable(it)) {
                        hasPermission = true
                    }
                }

                // Statistics
                logEvent("detect location", "button" to if (!hasPermission) "on" else "off")

                // The permission request runs whatever the check found; with no activity the cast
                // gives null and the request is skipped.
                val activity = this.activity as MainUI?
                activity?.requestGeoLocationPermission()
            }
            MenuItemType.About -> {
                logEvent("About tap")
                navigateTo(TargetScreen.About, null)
            }
            MenuItemType.PartnerList -> {
                logEvent("Partner list tap")
                navigateTo(TargetScreen.PartnerList, null)
            }
            MenuItemType.SetPassword -> {
                logEvent("Password setup tap")
                navigateTo(TargetScreen.SetPassword, null)
            }
        }
    }
}
