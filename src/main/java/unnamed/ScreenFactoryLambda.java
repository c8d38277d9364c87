/*
 * Routes many one-argument functions through one Function1, where the kind picks the branch in
 * invoke. Screen and view model branches read ScreenParams and an optional saved-state Bundle from
 * an ArgumentReader and build the matching model; some also attach a ScreenScope. Key branches map
 * list items to ids, and several item types share the constant key 1L. Kinds 5 to 15 forward a
 * filter element to the matching ProductFilter method. Any other kind treats its argument as a
 * List and returns Unit.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.model.storable.ProductFilter;
import ru.talvira.app.model.storable.ProductFilterElement;
import ru.talvira.app.screens.product_filter.ProductFiltersScreen;
import ru.talvira.app.utils.ScreenParams;

public final class ScreenFactoryLambda implements Function1 {

    /**
     * Fixed at construction; selects the branch on every invoke.
     */
    public final int kind;

    public ScreenFactoryLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ArgumentReader createScreen = (ArgumentReader) obj;
                // getClass() acts as a null check, so a null reader throws NullPointerException
                // before any lookup.
                createScreen.getClass();
                Object companion = SavedStateScreenModel.Companion;
                ScreenParams params = (ScreenParams) createScreen.get(ParamKeys.screenParams);
                // ScreenParams must be present or this throws. The saved-state Bundle below is
                // passed on unchecked and may be null.
                params.getClass();
                Bundle savedInstanceState = (Bundle) createScreen.get(SavedStateCollector.savedStateKey);
                return new SavedStateScreenModel(params, savedInstanceState);
            case 1:
                ((ConstantKeyItem) obj).getClass();
                // Every item of this type maps to the same key, 1L.
                return 1L;
            case 2:
                PrescriptionItem item = (PrescriptionItem) obj;
                item.getClass();
                // The item's own id is its key.
                return item.id;
            case 3:
                Void it2 = (Void) obj;
                // Ignores its argument and always returns the shared empty result.
                return DefaultResults.empty;
            case 4:
                ArgumentReader createScreen2 = (ArgumentReader) obj;
                createScreen2.getClass();
                ScreenParams params2 = (ScreenParams) createScreen2.get(ParamKeys.screenParams);
                params2.getClass();
                // Unlike kind 0, this branch also derives a ScreenScope from the reader and passes
                // it along with params and state.
                ScreenScope screenScope = SavedStateCollector.createScreenScope(createScreen2);
                Bundle savedInstanceState2 = (Bundle) createScreen2.get(SavedStateCollector.savedStateKey);
                return new ProductReviewScreenState(params2, savedInstanceState2, screenScope);
            case 5:
                // Kinds 5 to 15 cast the element to the subtype that each ProductFilter method
                // takes, so an element of the wrong type throws ClassCastException.
                return ProductFilter.m((ProductFilterElement) obj);
            case 6:
                return ProductFilter.F((ProductFilterElement.MainProperty) obj);
            case 7:
                return ProductFilter.Q((ProductFilterElement.Property) obj);
            case 8:
                return ProductFilter.a((ProductFilterElement.PickupDelivery) obj);
            case 9:
                return ProductFilter.p((ProductFilterElement.PickupDelivery) obj);
            case 10:
                return ProductFilter.c((ProductFilterElement.Price) obj);
            case 11:
                return ProductFilter.M((ProductFilterElement.Price) obj);
            case 12:
                return ProductFilter.k((ProductFilterElement.PickupDelivery) obj);
            case 13:
                return ProductFilter.i((ProductFilterElement.Category) obj);
            case 14:
                return ProductFilter.L((ProductFilterElement.Price) obj);
            case 15:
                return ProductFilter.o((ProductFilterElement.ByReceipt) obj);
            // case 16: CatalogFiltersPresenter factory (product_filter screens' presenter, out of the build).
            case 17:
                CategoryItem it3 = (CategoryItem) obj;
                DelegatedProperty[] properties = ProductFiltersScreen.delegatedProperties;
                it3.getClass();
                // The category id is the key.
                return it3.id;
            case 18:
                FilterItem it4 = (FilterItem) obj;
                DelegatedProperty[] properties2 = ProductFiltersScreen.delegatedProperties;
                it4.getClass();
                // The key comes from the wrapped filter element's getId, not from the FilterItem
                // itself.
                return it4.element.getId();
            case 19:
                ArgumentReader createScreen4 = (ArgumentReader) obj;
                createScreen4.getClass();
                Object companion4 = FetchOwner.Companion;
                ScreenParams params4 = (ScreenParams) createScreen4.get(ParamKeys.screenParams);
                params4.getClass();
                Bundle savedInstanceState4 = (Bundle) createScreen4.get(SavedStateCollector.savedStateKey);
                return new FetchOwner(params4, savedInstanceState4);
            case 20:
                ArgumentReader createScreen5 = (ArgumentReader) obj;
                createScreen5.getClass();
                Object companion5 = ParamsScreenModel.Companion;
                ScreenParams params5 = (ScreenParams) createScreen5.get(ParamKeys.screenParams);
                params5.getClass();
                Bundle savedInstanceState5 = (Bundle) createScreen5.get(SavedStateCollector.savedStateKey);
                return new ParamsScreenModel(params5, savedInstanceState5);
            case 21:
                CartItem it5 = (CartItem) obj;
                it5.getClass();
                // The key is the id of the item's data record.
                return it5.data().id;
            case 22:
                ArgumentReader createScreen6 = (ArgumentReader) obj;
                createScreen6.getClass();
                Object companion6 = ProductPriceLoader.Companion;
                ScreenParams params6 = (ScreenParams) createScreen6.get(ParamKeys.screenParams);
                params6.getClass();
                Bundle savedInstanceState6 = (Bundle) createScreen6.get(SavedStateCollector.savedStateKey);
                return new ProductPriceLoader(params6, savedInstanceState6);
            case 23:
                ArgumentReader createViewModel = (ArgumentReader) obj;
                ProfileViewModelCompanion profileCompanion = ProfileViewModel.Companion;
                createViewModel.getClass();
                // Uses the reader only for a null check and builds the model with no arguments.
                return new ProfileViewModel();
            // case 24: PromotionViewModel factory (promotions/PromotionProductListScreen's, out of the build).
            case 25:
                PromotionItem it6 = (PromotionItem) obj;
                it6.getClass();
                // The key is the promotion id of the wrapped item.
                return it6.item.getPromotionId();
            case 26:
                ((PromotionConstantKeyItem) obj).getClass();
                // Like kind 1, both promotion item types in kinds 26 and 27 share key 1L.
                return 1L;
            case 27:
                ((PromotionSingleItem) obj).getClass();
                return 1L;
            case 28:
                ArgumentReader createScreen8 = (ArgumentReader) obj;
                createScreen8.getClass();
                ScreenParams params8 = (ScreenParams) createScreen8.get(ParamKeys.screenParams);
                params8.getClass();
                ScreenScope screenScope1 = SavedStateCollector.createScreenScope(createScreen8);
                Bundle savedInstanceState8 = (Bundle) createScreen8.get(SavedStateCollector.savedStateKey);
                // Same pattern as kind 4: params are required, the scope comes from the reader,
                // and saved state is passed as is.
                return new ScopedScreenModel(params8, savedInstanceState8, screenScope1);
            default:
                ((List) obj).getClass();
                // Reached by any kind without a case. A non-List argument throws
                // ClassCastException, null throws NullPointerException, and otherwise the result
                // is Unit.
                return Unit.INSTANCE;
        }
    }
}
