/*
 * Builds, on demand, the parts a CartScreen needs, with the id given at construction choosing what
 * invoke returns: a cart state, a list adapter with one render rule per cart layout, two
 * product-block adapters, tagged screen params, a sticky-header and scroll refresh, or a screen
 * provider. The product-block branches create more CartFactory instances, with ids 4 and 6, as
 * their params source. So the same class both builds a block and later supplies that block's
 * source_block params. Every branch works from the screen passed to the constructor.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.App;
import ru.talvira.app.screens.cart.CartScreen;

public final class CartFactory implements Function0 {
    /**
     * Branch selector for invoke: 0 to 6 have their own cases, and any other value reaches the
     * default, which builds a CartScreenProvider.
     */
    public final int id;
    public final CartScreen screen;

    public CartFactory(CartScreen screen, int id) {
        this.id = id;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        CartScreen cartScreen = this.screen;
        switch (i) {
            case 0: {
                AppCompanion appCompanion = App.Companion;
                // A new CartState is built on every call, combining the shared event and analytics
                // services with this screen's view model and group.
                return new CartState(AppServices.getEvents(), AppServices.getAnalytics(), cartScreen.getViewModel(), cartScreen.group);
            }
            case 1:
                // Seven rules, one per CartItemLayouts entry, each tying a model class to a
                // LambdaDispatcher and to a CartItemBinder over this same screen. The binder ids 0
                // to 6 do not follow the array order: SUMMARY uses 2 and HEADER uses 0.
                return new MutableItemList(new ItemRule[]{new RenderRule(CartItemLayouts.SUMMARY, CartSummaryModel.class, new LambdaDispatcher(17), new CartItemBinder(cartScreen, 2)), new RenderRule(CartItemLayouts.PROMO, CartPromoModel.class, new LambdaDispatcher(20), new CartItemBinder(cartScreen, 3)), new RenderRule(CartItemLayouts.BANNER, CartBannerModel.class, new LambdaDispatcher(21), new CartItemBinder(cartScreen, 4)), new RenderRule(CartItemLayouts.FOOTER, CartFooterModel.class, new LambdaDispatcher(22), new CartItemBinder(cartScreen, 5)), new RenderRule(CartItemLayouts.ITEMS, CartItemsModel.class, new LambdaDispatcher(23), new CartItemBinder(cartScreen, 6)), new RenderRule(CartItemLayouts.HEADER, CartHeaderModel.class, new LambdaDispatcher(18), new CartItemBinder(cartScreen, 0)), new RenderRule(CartItemLayouts.RECOMMEND, CartRecommendModel.class, new LambdaDispatcher(19), new CartItemBinder(cartScreen, 1))});
            case 2: {
                ScreenKind screenKind = ScreenKind.Product;
                ProductBlockContext blockContext = ProductBlockContext.BuyWithThis;
                // The params source is a nested factory with id 4, so invoking it returns the
                // screen params with source_block set to buy with this.
                ScreenParamsFactory paramsFactory = new ScreenParamsFactory(new CartFactory(cartScreen, 4), blockContext);
                AppCompanion appCompanion = App.Companion;
                AppCompanion companion = AppServices.getCompanion();
                // The rule receives whatever getCartState returns at this moment, together with
                // the service companion and the params factory.
                return new ProductsBlockView(new ItemRule[]{new ProductBlockRule(companion, ProductModel.class, cartScreen.getCartState(), paramsFactory, 1)});
            }
            case 3: {
                ScreenKind screenKind = ScreenKind.Product;
                ProductBlockContext blockContext = ProductBlockContext.ProductsOfTheDay;
                // Same as case 2, except that the block context is ProductsOfTheDay and the nested
                // factory with id 6 tags params with products of the day.
                ScreenParamsFactory paramsFactory = new ScreenParamsFactory(new CartFactory(cartScreen, 6), blockContext);
                AppCompanion appCompanion = App.Companion;
                AppCompanion companion = AppServices.getCompanion();
                return new ProductsBlockView(new ItemRule[]{new ProductBlockRule(companion, ProductModel.class, cartScreen.getCartState(), paramsFactory, 1)});
            }
            case 4:
                // Case 2 hands a factory with this id to ScreenParamsFactory; it adds the
                // source_block pair to the screen params through with.
                return cartScreen.params.with(new Pair<>("source_block", "buy with this"));
            case 5:
                // stickyChecked is cleared before updateStickyHeaders runs, so the header update
                // starts from an unchecked state.
                cartScreen.stickyChecked = false;
                cartScreen.updateStickyHeaders();
                // If no header exists the flag stays set, so a later call tries the scroll again.
                // Once a header is found the flag is cleared, even when no scroll ends up posted.
                if (cartScreen.getCartState().needsScroll) {
                    MutableItemList adapter = cartScreen.getAdapter();
                    Iterator iterator = adapter.items.iterator();
                    // position of the first header item, or -1
                    int i2 = 0;
                    // Walks the items in order, counting until the first HeaderItem. For items [A,
                    // B, Header, C] the loop stops with i2 = 2; reaching the end without a header
                    // sets -1.
                    while (true) {
                        if (iterator.hasNext()) {
                            ListItem listItem = (ListItem) iterator.next();
                            if (!(listItem instanceof HeaderItem)) {
                                i2++;
                                continue;
                            }
                        } else {
                            i2 = -1;
                        }
                        if (i2 != -1) {
                            cartScreen.getCartState().needsScroll = false;
                            RecyclerView recyclerView = ((ProductCardBinding) cartScreen.getBinding()).recyclerView;
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // Only a LinearLayoutManager is handed to ScrollRunnable; with any
                            // other manager nothing is posted.
                            LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                            if (manager != null) {
                                // post defers the scroll to a later turn of the view's message
                                // queue instead of running it inside this call.
                                recyclerView.post(new ScrollRunnable(cartScreen, manager, i2));
                            }
                        }
                        break;
                    }
                }
                // Case 5 runs for its effects and returns Unit.
                return Unit.INSTANCE;
            case 6:
                return cartScreen.params.with(new Pair<>("source_block", "products of the day"));
            default: {
                ScreenKind screenKind = ScreenKind.Product;
                // Any unlisted id builds a provider around a CartScreenHandler with id 1 for this
                // screen.
                return new CartScreenProvider(new CartScreenHandler(cartScreen, 1));
            }
        }
    }
}
