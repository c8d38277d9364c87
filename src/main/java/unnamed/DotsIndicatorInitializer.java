/*
 * A Function2, called with a pager holder and a binding, that sets up the map screen's three-page
 * ViewPager2 and its dots indicator. It installs an insets listener on the container and builds
 * three page actions that share one callback and one lambda. It then sets an adapter whose three
 * delegates each pair an item type with a binding class, an inflater and a binder bound to
 * mapScreen. The indicator is wired only after the adapter exists: it registers an observer on the
 * adapter, attaches the pager and calls init.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class DotsIndicatorInitializer implements Function2 {

    public final int firstIndex;
    public final int secondIndex;
    public final AMapScreen mapScreen;
    public final int thirdIndex;

    public DotsIndicatorInitializer(int firstIndex, int secondIndex, int thirdIndex, AMapScreen mapScreen) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.mapScreen = mapScreen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PagerHolder pager = (PagerHolder) p1;
        Binding binding = (Binding) p2;
        Comparator comparator = AMapScreen.pharmacyComparator;
        ConstraintLayout constraintLayout = pager.container;
        AMapScreen mapScreen = this.mapScreen;
        ScreenAction screenAction = new ScreenAction(mapScreen, 2);
        WeakHashMap animatorMap = ViewRegistry.animatorMap;
        // The insets listener is installed before refresh so the refresh pass already goes through
        // it.
        ViewHelper.setOnApplyWindowInsetsListener(constraintLayout, screenAction);
        ViewUtils.refresh(constraintLayout);
        ActionCallback callback = new ActionCallback(binding, 0);
        ActionLambda2 lambda = new ActionLambda2(3, pager, binding);
        // firstIndex and secondIndex go to the first page's action and thirdIndex to the second;
        // the third action gets no index.
        FirstDotsAction firstAction = new FirstDotsAction(this.firstIndex, this.secondIndex, callback, lambda);
        DotsAction[] arrayOf = {firstAction, new SecondDotsAction(this.thirdIndex, callback, lambda), new ThirdDotsAction(callback, lambda)};
        ViewPager2 viewPager2 = pager.viewPager;
        // The items hold their own copy of the three actions, in page order.
        DotsAction[] actions = Arrays.copyOf(arrayOf, 3);
        Object[] copyOf = Arrays.copyOf(actions, actions.length);
        PageItems items = new PageItems(copyOf);
        BindingInflater firstInflater = new BindingInflater(17);
        MapScreenBinder firstBinder = new MapScreenBinder(mapScreen, 6);
        ItemType firstType = ItemType.FIRST_PAGE;
        BindingAdapterDelegate firstDelegate = new BindingAdapterDelegate(firstType, FirstPageBinding.class, firstInflater, firstBinder);
        BindingInflater secondInflater = new BindingInflater(18);
        MapScreenBinder secondBinder = new MapScreenBinder(mapScreen, 7);
        ItemType secondType = ItemType.SECOND_PAGE;
        BindingAdapterDelegate secondDelegate = new BindingAdapterDelegate(secondType, SecondPageBinding.class, secondInflater, secondBinder);
        BindingInflater thirdInflater = new BindingInflater(19);
        MapScreenBinder thirdBinder = new MapScreenBinder(mapScreen, 8);
        ItemType thirdType = ItemType.THIRD_PAGE;
        // Delegates follow the same order as the item types FIRST_PAGE, SECOND_PAGE and
        // THIRD_PAGE, each with its own binding class.
        AdapterDelegate[] delegates = {firstDelegate, secondDelegate, new BindingAdapterDelegate(thirdType, ThirdPageBinding.class, thirdInflater, thirdBinder)};
        viewPager2.setAdapter(new DelegatingPagerAdapter(items, delegates));
        viewPager2.setPageTransformer(new IndexedPageTransformer(9));
        DotsIndicatorBase pagerIndicator = pager.dots;
        PageObservable adapter = viewPager2.getAdapter();
        // The adapter was set just above; if getAdapter still returns null, throwIllegalState is
        // called with the message and null is returned.
        if (adapter != null) {
            ModuleFactory moduleFactory = new ModuleFactory(pagerIndicator, 15);
            // The observer is registered before setPager and init, so the indicator follows later
            // adapter changes.
            adapter.registerObserver(new ListUpdateAdapter(moduleFactory, 3));
            pagerIndicator.setPager(new ViewPagerHolder(viewPager2));
            pagerIndicator.init();
            return Unit.INSTANCE;
        }
        TaskDispatcher2.throwIllegalState("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator");
        return null;
    }
}
