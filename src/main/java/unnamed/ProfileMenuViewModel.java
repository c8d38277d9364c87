/*
 * View model for the profile menu: it keeps the menu's UI state and rebuilds it from app-wide
 * data. The constructor starts four flow collectors in this view model's scope, for user profile,
 * last status, cart context and reply counters. refresh cancels any running load, then either
 * launches a loader for a logged-in user or applies the guest state at once. applyState turns a
 * state into either a short guest menu or the full signed-in model and publishes it through
 * uiState.
 */
package unnamed;

import ru.talvira.app.utils.AsyncHelperKt;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import ru.talvira.api.model.ApiCity;
import ru.talvira.api.model.ApiDiscountCounters;
import ru.talvira.api.model.ApiGeoObject;
import ru.talvira.api.model.ApiNewRepliesCounters;
import ru.talvira.api.model.ApiProfile;
import ru.talvira.app.App;
import ru.talvira.app.storage.AppContext;
import ru.talvira.app.utils.ScreenParams;

public final class ProfileMenuViewModel extends BaseScreen2 {
    /**
     * Built once in the static block by registering a ContextFactory initializer against this
     * class.
     */
    public static final ViewModelFactory descriptor;
    public static final ProfileMenuCompanion Companion = new ProfileMenuCompanion();
    /**
     * Handle of the running load; refresh replaces it and sets it to null when the user is not
     * logged in.
     */
    public volatile ReloadJob loadJob;
    public final ProfileRepository repository;
    public final AtomicLong requestCounter;
    /**
     * Last state passed to applyState, stored even when that state is rejected.
     */
    public volatile State screenState;
    /**
     * Starts as an empty list; applyState adds a separator before the account section only when
     * this list is non-empty.
     */
    public volatile List items;
    /**
     * Published menu model; holds DefaultProvider.INSTANCE until a state is applied, and again
     * after refresh(true).
     */
    public final MutableState2 uiState;

    static {
        ChainBuilder initializerBuilder = new ChainBuilder(1);
        ContextFactory initializer = new ContextFactory(23);
        initializerBuilder.add(ClassResolver.INSTANCE.resolve(ProfileMenuViewModel.class), initializer);
        descriptor = initializerBuilder.build();
    }

    public ProfileMenuViewModel(ScreenParams params, ProfileRepository repository) {
        super(params);
        this.repository = repository;
        AppCompanion companion = App.Companion;
        this.requestCounter = new AtomicLong();
        this.items = EmptyListHolder.INSTANCE;
        this.uiState = new MutableState2(DefaultProvider.INSTANCE);
        // The integer argument tells the three CountersCollector instances apart: 0 for profile, 1
        // for status and 2 for reply counters.
        ViewHelpersKt.launchInScope(ServiceLocator.INSTANCE.getData().getUserProfileFlow(), ScopeProvider.of(this), new CountersCollector(this, 0));
        ViewHelpersKt.launchInScope(ServiceLocator.INSTANCE.getData().getLastStatusFlow(), ScopeProvider.of(this), new CountersCollector(this, 1));
        ViewHelpersKt.launchInScope(ServiceLocator.INSTANCE.getData().getCartContextFlow(), ScopeProvider.of(this), new CartContextCollector(this));
        ViewHelpersKt.launchInScope(ServiceLocator.INSTANCE.getData().getLastRepliesCountersFlow(), ScopeProvider.of(this), new CountersCollector(this, 2));
    }

    /**
     * Footer shared by both menus: a header, then About and Partners entries.
     */
    public static void addFooterItems(ArrayList arrayList) {
        arrayList.add(new HeaderItem(2131951660));
        arrayList.add(new MenuItem(2131951659, 2131231756, Icon.About));
        arrayList.add(new MenuItem(2131951674, 2131231376, Icon.Partners));
    }

    /**
     * Appends the account section: header, region row and location toggle. The region row prefers
     * the detected geo object; otherwise it shows the selected region's title under a different
     * label, using an empty title when there is no region or no title.
     */
    public final void addAccountItems(ArrayList arrayList) {
        arrayList.add(new HeaderItem(2131951685));
        AppCompanion companion = App.Companion;
        ApiGeoObject geoObject = ServiceLocator.INSTANCE.getData().getGeoObject();
        Region region;
        if (geoObject == null) {
            ApiCity city = ServiceLocator.INSTANCE.getData().getSelectedRegion();
            String title;
            if (city == null || (title = city.getTitle()) == null) {
                title = "";
            }
            region = new Region(2131951677, title);
        } else {
            String title = geoObject.getTitle();
            region = new Region(2131951663, title);
        }
        arrayList.add(region);
        Context context = this.repository.context;
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // The toggle is on when either location permission is granted
        boolean granted = false;
        // Stops at the first granted permission; 0 is PackageManager.PERMISSION_GRANTED.
        for (int i = 0; i < 2; i++) {
            if (PermissionHelper.checkSelfPermission(context, permissions[i]) == 0) {
                granted = true;
                break;
            }
        }
        Icon faqIcon = Icon.FAQ;
        arrayList.add(new ToggleItem(granted));
    }

    /**
     * Guest menu: FAQ, chat and promotions, followed by the account section and the footer.
     */
    public final ArrayList buildMenuItems() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new MenuItem(2131952587, 2131231607, Icon.FAQ));
        arrayList.add(new MenuItem(2131951662, 2131231877, Icon.Chat));
        arrayList.add(new MenuItem(2131953321, 2131231779, Icon.Promotions));
        addAccountItems(arrayList);
        addFooterItems(arrayList);
        return arrayList;
    }

    /**
     * Publishes one of two models: LoadingState gives a ContentState over the guest menu,
     * LoadedState2 gives the full signed-in model, and any other state is reported and leaves
     * uiState unchanged.
     */
    public final void applyState(State state) {
        this.screenState = state;
        boolean signedOut = state instanceof LoadingState;
        Object model;
        if (signedOut) {
            ArrayList menuItems = buildMenuItems();
            model = new ContentState(menuItems, false);
        } else {
            if (!(state instanceof LoadedState2)) {
                ErrorReporter.report();
                return;
            }
            LoadedState2 loadedState2 = (LoadedState2) state;
            String userName = loadedState2.profile.getName();
            ApiDiscountCounters discountCounters = loadedState2.discountCounters;
            AppCompanion companion = App.Companion;
            AppContext data = ServiceLocator.INSTANCE.getData();
            // Active orders are read from a delegated property on the app data; a null list counts
            // as zero orders.
            List activeOrders = (List) data.activeOrders.getValue(data, DataHelper.PROPERTIES[10]);
            int activeOrderCount = activeOrders != null ? activeOrders.size() : 0;
            boolean expanded = loadedState2.expanded;
            ApiProfile profile = loadedState2.profile;
            Integer prescriptionCount = loadedState2.prescriptionCount;
            ApiNewRepliesCounters replies = loadedState2.replies;
            ArrayList list2 = new ArrayList<>();
            // A set-password row with a badge of 1, followed by a spacer, appears only when the
            // user has neither a password nor a linked social account.
            if (!profile.isPasswordSet() && !profile.isSocialLinked()) {
                Integer badge = 1;
                Icon setPasswordIcon = Icon.SetPassword;
                Action2 defaultAction = Action2.Default;
                list2.add(new CounterItem(2131951684, 2131231887, badge, setPasswordIcon, 32));
                list2.add(SpacerItem.INSTANCE);
            }
            list2.add(new MenuItem(2131953321, 2131231779, Icon.Promotions));
            Integer reviewCount;
            // The review badge adds product and pharmacy review replies, so 2 and 3 give 5; with
            // no replies data the badge value is null.
            if (replies != null) {
                int pharmacyReviews = replies.getPharmacyReviews();
                reviewCount = replies.getProductReviews() + pharmacyReviews;
            } else {
                reviewCount = null;
            }
            list2.add(new CounterItem(2131951682, 2131231880, reviewCount, Icon.Reviews, 48));
            // The prescriptions row appears only for profiles that have prescriptions, showing the
            // state's prescription count.
            if (profile.getHasPrescriptions()) {
                list2.add(new CounterItem(2131951675, 2131231768, prescriptionCount, Icon.Prescriptions, 48));
            }
            Integer remindersCount = ServiceLocator.INSTANCE.getData().getLastActiveRemindersCount();
            list2.add(new CounterItem(2131951678, 2131231879, remindersCount, Icon.Reminders, 16));
            list2.add(new MenuItem(2131953168, 2131231821, Icon.OrderedProducts));
            list2.add(new MenuItem(2131951662, 2131231877, Icon.Chat));
            list2.add(new MenuItem(2131952460, 2131231607, Icon.FAQ));
            if (!this.items.isEmpty()) {
                list2.add(SeparatorItem.INSTANCE);
            }
            addAccountItems(list2);
            list2.add(new MenuItem(2131951672, 2131231876, Icon.Notifications));
            addFooterItems(list2);
            Icon logoutIcon = Icon.Logout;
            Action2 logoutAction = Action2.Logout;
            // Unlike the other rows, the logout row carries the Logout action and a padding of 24
            // passed through toPixels.
            int padding = BuilderUtils.toPixels(24);
            list2.add(new MenuItem(2131951687, 2131231374, logoutIcon, logoutAction, padding));
            List list3 = loadedState2.items;
            model = new ProductListController(userName, discountCounters, activeOrderCount, expanded, list2, list3);
        }
        this.uiState.setValue(model);
    }

    /**
     * Starts a new load; passing true first resets uiState to the default model so the old menu is
     * not shown meanwhile.
     */
    public final void refresh(boolean z) {
        if (z) {
            this.uiState.setValue(DefaultProvider.INSTANCE);
        }
        ReloadJob newJob = null;
        SuspendFunction loadBlock = new SuspendFunction(this, null, 4);
        // Cancel the previous load before starting a new one
        DeferredResult job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        AppCompanion companion = App.Companion;
        // The feature flag is read once per refresh and handed to the loader.
        boolean enableProcessing = ((FeatureSettings) ServiceLocator.INSTANCE.getFeatures()).isEnabled();
        ReloadJob launchedJob;
        // A user who is not logged in gets the guest menu at once and no job is kept, so loadJob
        // becomes null.
        if (ServiceLocator.INSTANCE.getData().isLoggedIn()) {
            ProfileCountersLoader loader = new ProfileCountersLoader(this, enableProcessing, loadBlock, null);
            launchedJob = AsyncHelperKt.defLaunch(ScopeProvider.of(this), loader);
        } else {
            applyState(LoadingState.INSTANCE);
            launchedJob = null;
        }
        if (launchedJob != null) {
            // Each launched job gets its completion handler before it is stored as loadJob.
            launchedJob.invokeOnCompletion(new ActionDispatcher2(this, 3));
            newJob = launchedJob;
        }
        this.loadJob = newJob;
    }
}
