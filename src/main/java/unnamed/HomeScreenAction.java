/*
 * A no-argument Kotlin function whose caseId is fixed at construction and selects one action on a
 * HomeScreen. Some cases build objects: a location holder, list adapters made from arrays of
 * RenderRule, presenters, listeners, and section adapters for four product blocks. Other cases act
 * directly: they scroll, remove a headers block, or log an answer to the city popup. Case 4
 * creates another instance with caseId 18 and registers it as a listener on the adapter that case
 * 4 builds.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.screens.home.HomeScreen;

public final class HomeScreenAction implements Function0 {
    public final int caseId;
    public final HomeScreen screen;

    public HomeScreenAction(HomeScreen screen, int i) {
        caseId = i;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // The counter i is used only by case 18, where it is the index of the item being searched
        // for.
        int i = 0;
        HomeScreen screen = this.screen;
        // Any caseId without its own case, such as 19 or a negative value, falls through to
        // default and logs the "no" answer.
        switch (caseId) {
            case 0:
                return new LocationHolder(screen.requireContext(), ApiProvider.getApi());
            case 1:
                return new MutableItemList(new AdapterRule[]{new RenderRule(SwitchPredicate.PROMO, PromoItem.class, null, new HomeItemBinder(screen, 14))});
            case 2:
                return new MutableItemList(new AdapterRule[]{new RenderRule(SwitchPredicate.NOTICE, NoticeItem.class, null, new HomeItemBinder(screen, 0))});
            case 3:
                return new ProductsBlockView(new AdapterRule[]{new RenderRule(SwitchPredicate.ENTRY, EntryItem.class, new HomeItemMatcher(9), new HomeItemBinder(screen, 10)), new RenderRule(SwitchPredicate.ENTRY_DETAILS, EntryDetailsItem.class, new HomeItemMatcher(10), new HomeItemBinder(screen, 11)), new RenderRule(SwitchPredicate.SINGLE_TEXT, SingleTextBinding.class, new HomeItemMatcher(11), new HomeItemBinder(screen, 12))});
            case 4:
                PageObservable pageObservable = new ProductsBlockView(new AdapterRule[]{new RenderRule(ListPredicate.HEADER, HeaderItem.class, HeaderMatcher.INSTANCE, new HomeItemBinder(screen, 6)), new RenderRule(ListPredicate.ROW, RowItem.class, new HomeItemMatcher(6), new HomeItemBinder(screen, 7)), new RenderRule(ListPredicate.TITLE, ItemTitleBinding.class, new HomeItemMatcher(7), new HomeItemBinder(screen, 8)), new RenderRule(SwitchPredicate.ROW, RowItem.class, new HomeItemMatcher(8), new HomeItemBinder(screen, 9))});
                // The caseId 18 instance is wrapped in an EventSubscriber, so each event from this
                // adapter runs the removal of the headers block.
                pageObservable.addListener(new EventSubscriber(new HomeScreenAction(screen, 18)));
                return pageObservable;
            case 5:
                return new MutableItemList(new AdapterRule[]{new RenderRule(SwitchPredicate.FOOTER, FooterItem.class, FooterMatcher.INSTANCE, new HomeItemBinder(screen, 13))});
            case 6:
                return new SearchTextWatcher(screen);
            case 7:
                return new HomeScreenListener(screen);
            case 8:
                return new ListingPresenter(new ScreenSwitchFunction(27), BannerPlacement.AppsMainPageBanner, screen);
            case 9:
                return new BannerSliderPresenter(new ScreenSwitchFunction(29), screen);
            case 10:
                return new ListingPresenter(new HomeItemMatcher(5), BannerPlacement.AppsMainPage2Banner, screen);
            case 11:
                // Case 11 builds an adapter whose rules come in this order: top, search, shortcut,
                // the feed banner rule, the slider rule, the impression banner rule, products,
                // then links.
                RenderRule topBannerRule = ((ListingPresenter) screen.feedBannerAdapter.getValue()).createRule(new LayoutLambda(20));
                BannerSliderPresenter slider = (BannerSliderPresenter) screen.scrollTracker.getValue();
                LayoutLambda sliderLayout = new LayoutLambda(21);
                ScreenSwitchFunction sliderFactory = slider.bindingFactory;
                FunctionArity.check(1, sliderFactory);
                // Unlike the other rules, the slider rule uses the slider's own binding factory as
                // its predicate, and that factory is checked by FunctionArity first.
                RenderRule sliderRule = new RenderRule(sliderFactory, SliderItem.class, new IndexedLambda(19), new BoundLambda(5, sliderLayout, slider));
                return new ProductsBlockView(new AdapterRule[]{new RenderRule(SwitchPredicate.TOP, TopItem.class, new HomeItemMatcher(0), new HomeItemBinder(screen, 3)), new RenderRule(SwitchPredicate.SEARCH, SearchItem.class, new HomeItemMatcher(2), new HomeItemBinder(screen, 4)), new RenderRule(SwitchPredicate.SHORTCUT, ShortcutItem.class, new HomeItemMatcher(3), new HomeItemBinder(screen, 5)), topBannerRule, sliderRule, ((ListingPresenter) screen.impressionAdapter.getValue()).createRule(new LayoutLambda(22)), new RenderRule(SwitchPredicate.PRODUCTS, ProductsItem.class, new HomeItemMatcher(4), new HomeItemBinder(screen, 2)), new RenderRule(SwitchPredicate.LINKS, LinksItem.class, new HomeItemMatcher(1), new ItemBinder2(25))});
            case 12:
                return new MutableItemList(new AdapterRule[]{new RenderRule(SwitchPredicate.EXTRA, ExtraItem.class, new ScreenSwitchFunction(28), new HomeItemBinder(screen, 1))});
            case 13:
                // Cases 13 to 16 differ only in the block context, the source_block label and the
                // last argument. That argument is 0 for cases 13 and 14, and 4 dp converted to
                // pixels for cases 15 and 16.
                return screen.buildSectionAdapter(new ProductEventData(screen.params, ProductBlockContext.Popular), new Pair[]{new Pair("source_block", "useful for you")}, 0.0f);
            case 14:
                return screen.buildSectionAdapter(new ProductEventData(screen.params, ProductBlockContext.Ordered), new Pair[]{new Pair("source_block", "ordered products")}, 0.0f);
            case 15:
                return screen.buildSectionAdapter(new ProductEventData(screen.params, ProductBlockContext.Seasonal), new Pair[]{new Pair("source_block", "seasonal products")}, BadgeFormatter.dpToPx(4));
            case 16:
                return screen.buildSectionAdapter(new ProductEventData(screen.params, ProductBlockContext.MightNeeding), new Pair[]{new Pair("source_block", "might needing")}, BadgeFormatter.dpToPx(4));
            case 17:
                screen.scrollToMedicalKits();
                return Unit.INSTANCE;
            case 18:
                // Removes the first headers block from the products list, if there is one
                Iterator it = screen.getProductsAdapter().getItems().iterator();
                while (true) {
                    if (it.hasNext()) {
                        BlockItem blockItem = (BlockItem) it.next();
                        // Items that are not HorizontalListItem, or that have a source other than
                        // Headers, advance the index. For example, with items [A, Headers, B] the
                        // loop stops with i equal to 1, and item 1 is removed.
                        if (!(blockItem instanceof HorizontalListItem) || ((HorizontalListItem) blockItem).source != ListBlockType.Headers) {
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        // When no headers block exists, i is set to -1 so the removal below is
                        // skipped.
                        i = -1;
                        break;
                    }
                }
                if (i >= 0) {
                    screen.getProductsAdapter().removeItem(i);
                }
                return Unit.INSTANCE;
            default:
                screen.logEvent("is your city popup button tap", new Pair("answer", "no"));
                return Unit.INSTANCE;
        }
    }
}
