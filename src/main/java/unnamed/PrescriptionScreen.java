/*
 * View model for a prescription screen. It reads the prescription item from the screen's bundle,
 * keeps a list of display rows in stateHolder, and starts collectors on the app-wide cart context
 * and favorite screen state flows. buildPrescriptionRows turns an item into a header row, then a
 * product row and a separator for each product, and finally swaps the last separator for an end
 * row. Each product takes its price from the resolver's offer when there is one, and otherwise
 * from the product itself.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import ru.talvira.api.model.ApiPrescriptionItem;
import ru.talvira.api.model.ApiPrescriptionProduct;
import ru.talvira.app.App;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.PriceInfo;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.model.local.ProductOffer;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.utils.ScreenParams;

public final class PrescriptionScreen extends BaseViewModel {
    /**
     * Property reference for the prescriptionItem getter, used by the delegated property.
     */
    public static final DelegatedProperty[] delegatedProperties = {new PriceFunction(PrescriptionScreen.class, "prescriptionItem", "getPrescriptionItem()Lru/talvira/api/model/ApiPrescriptionItem;", 0)};
    public static final PrescriptionCompanion creator = new PrescriptionCompanion();
    public static final ScreenViewModelFactory converters;

    public final ParamsDelegate viewModel;

    public final ObservableValue stateHolder;

    static {
        // Registers SwitchFunction(28) in the builder as the factory for this class.
        ChainBuilder builder = new ChainBuilder(1);
        SwitchFunction switchFunction = new SwitchFunction(28);
        builder.add(ClassReferences.FACTORY.classOf(PrescriptionScreen.class), switchFunction);
        converters = builder.build();
    }

    public PrescriptionScreen(ScreenParams screenParams, Bundle bundle) {
        super(screenParams);
        AppCache appCache = App.cache;
        BundleStorage storage = new BundleStorage(bundle);
        PrescriptionParamsReader helper = new PrescriptionParamsReader();
        // The delegate reads the screen's parameters from the bundle through the prescription
        // reader.
        this.viewModel = new ParamsDelegate(storage, helper, 0);
        // Starts out as an empty row list until rows are built.
        this.stateHolder = new ObservableValue(EmptyListHolder.INSTANCE);
        // CartStateCollector2 gets index 0 for the cart context flow and index 1 for the favorite
        // screen flow.
        ViewUtils.launchInScope(((AppComponent) ServiceLocator.getData()).cartContextStateFlow, StateFlowConverter.of(this), new CartStateCollector2(this, 0));
        ViewUtils.launchInScope(((AppComponent) ServiceLocator.getData()).favoriteScreenStateFlow, StateFlowConverter.of(this), new CartStateCollector2(this, 1));
        SuspendDispatchLambda dispatchLambda = new SuspendDispatchLambda(this, null, 14);
        // Launches an async job on the main dispatcher within the screen's scope context.
        CoroutineLauncher.asyncOnMain(getScopeContext(), dispatchLambda);
    }

    /**
     * With bit 2 set the priceResolver argument is ignored and may be null, and bit 4 does the
     * same for cartState; for example, i = 6 uses both app-wide values.
     */
    public static void buildPrescriptionRows(PrescriptionScreen screen, ApiPrescriptionItem item, PriceResolver priceResolver, CartContextState cartState, int i) {
        PriceResolver resolvedPrices;
        CartContextState resolvedState;

        // Bits of i select the app-wide price resolver and cart state instead of the given ones
        if ((i & 2) != 0) {
            AppCache appCache = App.cache;
            resolvedPrices = ((AppComponent) ServiceLocator.getData()).getPriceResolver();
        } else {
            resolvedPrices = priceResolver;
        }

        if ((i & 4) != 0) {
            AppCache appCache = App.cache;
            resolvedState = ((AppComponent) ServiceLocator.getData()).getCartContextState();
        } else {
            resolvedState = cartState;
        }

        // Build header row
        TextFactory textFactory = Text.Companion;
        String title = item.getTitle();
        textFactory.getClass();
        Text headerText = TextFactory.direct(title);
        // The list starts with a header built from the item title, and product rows are appended
        // after it.
        ArrayList rows = CollectionsKt2.arrayListOf(new PrescriptionRow[]{new HeaderItem2(headerText)});

        // Iterate through products and build rows
        int itemIndex = 0;
        for (Object obj : item.getProducts()) {
            int nextIndex = itemIndex + 1;
            // Guards against the index wrapping negative after more than Integer.MAX_VALUE
            // products.
            if (itemIndex < 0) {
                CollectionsKt2.throwIndexOverflow();
                throw null;
            }

            ApiPrescriptionProduct product = (ApiPrescriptionProduct) obj;
            // Row IDs start at 1, and each product shares its ID with its separator; the first
            // pair both have ID 1.
            long rowId = itemIndex + 1L;

            // Build count text
            int count = product.getCount();
            Text countText = null;
            // Counts of 0 and 1 show no count text; a count of 3 formats the resource string with
            // 3.
            if (count != 0 && count != 1) {
                TextFactory countTextFactory = Text.Companion;
                Object[] formatArgs = {count};
                countTextFactory.getClass();
                countText = TextFactory.resource(2131953118, formatArgs);
            }

            // Resolve product info and prices
            ProductInfo productInfo = CategoryNames.toProductInfo(product.getProduct());
            long productId = productInfo.productId;
            // Looks up the resolver's offer by product ID, which is null when the resolver holds
            // none.
            PriceOffer offer = (PriceOffer) resolvedPrices.priceInfos.get(productId);

            TextFactory productNameFactory = Text.Companion;
            String productName = productInfo.title;
            productNameFactory.getClass();
            Text productNameText = TextFactory.direct(productName);

            // Get effective price
            PriceInfo effectivePrice;
            // Falls back to the product's own price when there is no offer or the offer has no
            // effective price.
            if (offer == null || (effectivePrice = offer.getEffectivePrice()) == null) {
                effectivePrice = productInfo.getEffectivePrice();
            }

            // Build delivery state
            long productRemoteId = productInfo.productId;
            // The delivery state is computed against the offer when there is one, otherwise
            // against the product info.
            ProductOffer priceTarget = (offer != null) ? offer : productInfo;
            Availability deliveryState = AnalyticsEvents.createDeliveryStateDefault(
                    resolvedPrices,
                    resolvedState,
                    productRemoteId,
                    priceTarget,
                    product.getCount(),
                    32
            );

            // Build product and separator items
            Object productRows = CollectionsKt2.listOf(new PrescriptionRow[]{
                    new ProductItem(
                            rowId,
                            productNameText,
                            productInfo,
                            countText,
                            effectivePrice,
                            deliveryState
                    ),
                    new SeparatorItem(rowId)
            });

            // Appends the product row followed by its separator, so there are always two rows per
            // product.
            CollectionUtils.addAllTo((Iterable) productRows, rows);
            itemIndex = nextIndex;
        }

        // Replace last separator with end item
        rows.set(rows.size() - 1, EndItem.INSTANCE);

        // Update state with new rows
        screen.stateHolder.setValue(rows);
    }
}
