package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.databinding.OnboardingMapTutorialBinding;

/**
 * kind selects the branch, and the runtime types of target and arg depend on it; a mismatch throws
 * ClassCastException at the cast. Only kind 4 is created in the build (the map tutorial's
 * next-page step, unnamed/PharmacyPagerBinder: the last page closes the onboarding).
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
            // case 0: ADeliveryFilterOptionScreen title and container visibility (cart/ADeliveryFilterOptionScreen updates them itself; nothing creates this kind).
            // case 1: AppScreen event pairs led by the screen id (created only by ClickHandler3 / DeferredScreenActions / ProductClickHandler, out of the build).
            // case 2: AMapScreen.showMarker (created only by unnamed/MapObjectTapHandler.java, out of the build).
            // case 3: onboarding pager step (created only by unnamed/DotsIndicatorInitializer.java, out of the build; same body as case 4).
            case 4:
                OnboardingMapTutorialBinding binding = (OnboardingMapTutorialBinding) target;
                OnboardingHandle handle = (OnboardingHandle) arg;
                ViewPager2 pager = binding.pager;
                if (pager.getCurrentItem() + 1
                        == (pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0)) {
                    handle.close();
                } else {
                    ValueAnimator animator = ValueAnimator.ofInt(0, pager.getWidth() - pager.getPaddingLeft());
                    animator.addListener(new PagerAnimatorListener(pager, 3));
                    animator.addListener(new PagerAnimatorListener(pager, 2));
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new PagerUpdateListener(pager, 1));
                    animator.setDuration(1000);
                    if (!pager.isFakeDragging()) {
                        pager.beginFakeDrag();
                    }
                    animator.start();
                }
                return Unit.INSTANCE;
            // case 5: PharmacyReviewScreenDelegate opens the order (nothing creates this kind).
            // case 6: another version's seamless MobileID check (SeamlessChecker exists nowhere).
            // case 7: the product details card controller lives in screens/product/AProductDetailsScreen (the product-list controller).
            // case 8: AProductListScreen product details delegate (nothing creates this kind).
            // case 9: ReviewDispatcher review action (nothing creates this kind).
            // case 10: AProductReviewsScreen's comment complaint of another version (review comments); the program's AProductReviewsScreen reports reviews from its rows.
            // case 11: the filter-state lazy of another version's paged search model (unnamed/ProductSearchViewModel.java, out of the build, is its only creator); nothing in the build creates kind 11.
            // case 12: AReportInvalidDescriptionScreen feedback send after the confirm dialog (created only by ActionClickListener case 10, out of the build; the report screen's owner takes the body).
            // 13: review comment menu of another version (ReviewActions; its creator ClickHandler is out of the build)
            // 14: typed query submit of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            // 15: CameraX camera handle callback (library code)
            // case 16: AnImageViewerScreen video page (catalog/AnImageViewerScreen calls bindVideoPage itself).
            // case 17: AnOrderDetailScreen onboarding callback (nothing creates this kind).
            // case 18: AnOrderDetailScreen partner info dialog (nothing creates this kind).
            // case 19: AnOrderDetailScreen cart clear (nothing creates this kind).
            // case 20: AnOrderDetailScreen list update (nothing creates this kind).
            // case 21: RecyclerView item call (nothing creates this kind).
            // case 22: AnUserLocationTrackScreen "is your city" yes (AHomeScreen's popup tracks and sets the location itself; nothing creates this kind).
            // case 23: Channels post (nothing creates this kind).
            // case 24: VK ID AuthActivity internals (library code).
            // case 25: VK ID AuthActivity handleStartAuth internals (library code).
            // case 26: DeferredBinding callback setter (nothing creates this kind).
            // 27: Compose foundation code (a background node creating its shape's outline for the draw size), merged in by R8; the library provides it.
            // case 28: ListenerRegistry listener removal (nothing creates this kind).
            default:
                // text transformation state (TextTransformState; nothing creates this kind).
                return Unit.INSTANCE;
        }
    }
}
