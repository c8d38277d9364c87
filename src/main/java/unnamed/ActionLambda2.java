package unnamed;

import ru.talvira.app.screens.Screen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.animation.LinearInterpolator;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vk.id.internal.auth.AuthActivity;
import com.vk.id.internal.auth.AuthActivity$handleStartAuth$1;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiFeedback;
import ru.talvira.api.model.ApiOrderLoyaltyProgram;
import ru.talvira.app.MainUI;
import ru.talvira.app.api.ApiClient;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetDialog;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.storable.LocationSuggestion;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen;
import ru.talvira.app.screens.catalog.AnImageViewerScreen;
import ru.talvira.app.screens.delivery.ADeliveryFilterOptionScreen;
import ru.talvira.app.screens.order.AnOrderDetailScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import ru.talvira.app.screens.pharmacies.AnUserLocationTrackScreen;
import ru.talvira.app.screens.product_list.AProductListScreen;
import ru.talvira.app.utils.ScreenParams;

/**
 * kind selects the branch, and the runtime types of target and arg depend on it; a mismatch throws
 * ClassCastException at the cast.
 */
public final class ActionLambda2 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionLambda2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                FilterHolder holder = (FilterHolder) target;
                ADeliveryFilterOptionScreen screen = (ADeliveryFilterOptionScreen) arg;
                ViewHelpersKt.setTextFromContext(holder.titleView, false,
                        new FilterOptionCallback(screen, 2));
                // With no items the container is GONE (8) and frees its space; with items but no
                // selection it is INVISIBLE (4) and keeps its layout slot.
                if (screen.adapter.items.isEmpty()) {
                    holder.container.setVisibility(8);
                } else {
                    holder.container.setVisibility(
                            !screen.getSelectedOptions().isEmpty() ? 0 : 4);
                }
                return Unit.INSTANCE;
            case 1:
                AppScreen screen2 = (AppScreen) target;
                Pair[] pairs = (Pair[]) arg;
                // The screen pair is added first, so it comes before the caller's pairs in the
                // returned array.
                ItemCollector2 collector = new ItemCollector2(2);
                String screenId = screen2.screenInfo.id;
                collector.add(new Pair("screen", screenId));
                collector.addAll(pairs);
                ArrayList<Pair> items = collector.items;
                return items.toArray(new Pair[items.size()]);
            case 2:
                AMapScreen screen3 = (AMapScreen) target;
                MapMarker marker = (MapMarker) arg;
                screen3.showMarker(marker);
                return Unit.INSTANCE;
            case 3:
                PagerHolder holder2 = (PagerHolder) target;
                CompletionCallback callback = (CompletionCallback) arg;
                ViewPager2 pager = holder2.pager;
                // On the last page the callback runs instead of animating; a null adapter counts
                // as zero pages.
                if (pager.getCurrentItem() + 1
                        == (pager.getAdapter() != null ? pager.getAdapter().b() : 0)) {
                    callback.onComplete();
                } else {
                    // Scrolls across one page width minus left padding, linearly over 1000 ms.
                    ValueAnimator animator = ValueAnimator.ofInt(0, pager.getWidth() - pager.getPaddingLeft());
                    animator.addListener(new PagerAnimatorListener(pager, 1));
                    animator.addListener(new PagerAnimatorListener(pager, 0));
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new PagerUpdateListener(pager, 0));
                    animator.setDuration(1000);
                    if (!pager.n.b.m) {
                        pager.a();
                    }
                    animator.start();
                }
                return Unit.INSTANCE;
            case 4:
                HolderPager holder3 = (HolderPager) target;
                CompletionCallback callback2 = (CompletionCallback) arg;
                ViewPager2 pager2 = holder3.pager;
                if (pager2.getCurrentItem() + 1
                        == (pager2.getAdapter() != null ? pager2.getAdapter().b() : 0)) {
                    callback2.onComplete();
                } else {
                    ValueAnimator animator2 = ValueAnimator.ofInt(0, pager2.getWidth() - pager2.getPaddingLeft());
                    animator2.addListener(new PagerAnimatorListener(pager2, 3));
                    animator2.addListener(new PagerAnimatorListener(pager2, 2));
                    animator2.setInterpolator(new LinearInterpolator());
                    animator2.addUpdateListener(new PagerUpdateListener(pager2, 1));
                    animator2.setDuration(1000);
                    if (!pager2.n.b.m) {
                        pager2.a();
                    }
                    animator2.start();
                }
                return Unit.INSTANCE;
            case 5:
                PharmacyReviewScreenDelegate delegate = (PharmacyReviewScreenDelegate) target;
                Long orderId = (Long) arg;
                // The flag is set before navigating so it is already true when the screen is left.
                delegate.screen.navigatedAway = true;
                delegate.screen.navigateTo(new TargetScreen.OrderDetail(orderId, false), null);
                return Unit.INSTANCE;
            case 6:
                BaseScreen screen4 = (BaseScreen) target;
                ScreenParams params = (ScreenParams) arg;
                Context context = screen4.context;
                AppRepository repo = ScopeProvider.scopeOf(screen4);
                return new SeamlessChecker(context, params, repo, ServiceLocator.api(), ServiceLocator.settings(),
                        ServiceLocator.storage());
            // case 7: the product details card controller lives in screens/product/AProductDetailsScreen (the product-list controller, status-product).
            case 8:
                AProductListScreen screen6 = (AProductListScreen) target;
                ScreenGroup group2 = (ScreenGroup) arg;
                return new ProductDetailsDelegate(ServiceLocator.storage(), ServiceLocator.catalog(),
                        screen6.getViewModel(), group2);
            case 9:
                ((ReviewDispatcher) target).dispatch(((ActionPayload) arg).value, "");
                return Unit.INSTANCE;
            // case 10: AProductReviewsScreen's comment complaint of another version (review comments); the program's AProductReviewsScreen reports reviews from its rows (status-product).
            case 11:
                ProductSearchViewModel viewModel = (ProductSearchViewModel) target;
                ApiConfig config = (ApiConfig) arg;
                ApiClient api = ServiceLocator.api();
                LocationContext settings = ServiceLocator.settings();
                ReloadReference reloadFn = new ReloadReference(0, viewModel, ProductSearchViewModel.class,
                        "reload", "reload(Z)V", 0, 5);
                return new Flow3(api, settings, reloadFn, new ViewModelAction(viewModel, 4), config, ApiConfig.defaults);
            case 12:
                AReportInvalidDescriptionScreen screen8 = (AReportInvalidDescriptionScreen) target;
                ApiFeedback feedback = (ApiFeedback) arg;
                ReportViewModel viewModel2 = screen8.getReportViewModel();
                // Success is shown right away; the feedback is sent afterwards in a coroutine on
                // the main scope, so the state does not wait for it.
                viewModel2.state.setValue(ReportSuccessState.INSTANCE);
                CoroutineBuilders.asyncOnMain(
                        viewModel2.getScope(),
                        new SwitchingSuspendLambda(viewModel2, feedback, null, 5));
                return Unit.INSTANCE;
            case 13:
                ((ReviewActions) target).showMessageSheet((ActionPayload) arg, "");
                return Unit.INSTANCE;
            // 14: typed query submit of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            case 15:
                ((ActionDispatcher2) target).invoke((CameraHandle) arg);
                return Unit.INSTANCE;
            case 16:
                AnImageViewerScreen screen10 = (AnImageViewerScreen) target;
                screen10.bindVideoPage((HomeBinding2) arg, screen10.currentIndex);
                return Unit.INSTANCE;
            case 17:
                AnOrderDetailScreen screen11 = (AnOrderDetailScreen) target;
                Function0 callback3 = (Function0) arg;
                AppPreferences prefs = (AppPreferences) ServiceLocator.settings();
                // The callback runs only when the stored preference is true; otherwise nothing
                // happens.
                if (((Boolean) prefs.onboardingFeaturesShown.getValue(prefs, AppPreferences.PROPERTIES[28])).booleanValue()) {
                    callback3.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                ApiOrderLoyaltyProgram program = (ApiOrderLoyaltyProgram) target;
                AnOrderDetailScreen screen12 = (AnOrderDetailScreen) arg;
                long partnerId = program.getPartner().getPartnerId();
                Navigator router = screen12.getRouter();
                Screen sourceScreen = screen12.screenInfo;
                router.openTarget(new TargetDialog.AprilPartnerInfo(sourceScreen, partnerId, null, 4, null));
                return Unit.INSTANCE;
            case 19:
                AnOrderDetailScreen screen13 = (AnOrderDetailScreen) target;
                MainUI mainActivity = (MainUI) arg;
                CoroutineBuilders.asyncDefault(
                        mainActivity.getScope(),
                        new CartClearCoroutine(screen13, mainActivity, null));
                return Unit.INSTANCE;
            case 20:
                ResultItem result = (ResultItem) target;
                AnOrderDetailScreen screen14 = (AnOrderDetailScreen) arg;
                try {
                    // An exception from the adapter update never reaches the caller.
                    screen14.getListAdapter().update(result);
                } catch (Throwable ignored) {
                    // failures are ignored
                }
                return Unit.INSTANCE;
            case 21:
                ((RecyclerView) target).j0((ListItem) arg);
                return Unit.INSTANCE;
            case 22:
                AnUserLocationTrackScreen screen15 = (AnUserLocationTrackScreen) target;
                LocationSuggestion location = (LocationSuggestion) arg;
                Pair[] collectors2 = new Pair[1];
                collectors2[0] = new Pair("answer", "yes");
                screen15.logEvent("is your city popup button tap", collectors2);
                screen15.getViewModel().setLocation(location, TargetAction.MapOnChangeRegion.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                ((Channels) target).post(arg);
                return Unit.INSTANCE;
            case 24:
                return AuthActivity.e((AuthActivity) target, (Intent) arg);
            case 25:
                return AuthActivity$handleStartAuth$1.b((AuthActivity) target, (AuthResult) arg);
            case 26:
                ((DeferredBinding) target).callback = (Function0) arg;
                return Unit.INSTANCE;
            // 27: Compose foundation code (a background node creating its shape's outline for the draw size), merged in by R8; the library provides it.
            case 28:
                ListenerHolder holder4 = (ListenerHolder) target;
                Listener listener = (Listener) arg;
                ListenerRegistry registry = holder4.registry;
                // Removal and the emptiness check happen under one lock, so no other thread can
                // add a listener between them.
                synchronized (registry.lock) {
                    // onAllRemoved fires only when this call actually removed the last listener;
                    // an absent or already removed listener does not trigger it.
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.onAllRemoved();
                    }
                }
                return Unit.INSTANCE;
            default:
                TextTransformState state = (TextTransformState) target;
                TextValue text = (TextValue) arg;
                // Without a state the input text is returned unchanged.
                if (state == null) return text;
                SnapshotStateList<Function1> modifiers = state.modifiers;
                TextValue result2 = state.current;
                if (!modifiers.isEmpty()) {
                    // Modifiers run in list order on one builder seeded with the cached value, so
                    // later modifiers see earlier edits.
                    TextValueBuilder builder = new TextValueBuilder(result2);
                    int size = modifiers.size();
                    for (int i = 0; i < size; i++) {
                        modifiers.get(i).invoke(builder);
                    }
                    result2 = builder.value;
                }
                // The result is cached for the next call; if it is null, the caller gets the input
                // text instead.
                state.current = result2;
                return result2 != null ? result2 : text;
        }
    }
}
