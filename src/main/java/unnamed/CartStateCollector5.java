/*
 * Updates the product review screen's state in response to flow emissions, with mode choosing how
 * each emitted value is handled: mode 0 marks the screen as loading and starts a reload of the
 * actual product; mode 1 reprices sections from a CartInfo; mode 2 and any other mode apply a set
 * of favorite or subscribed product ids. Apart from mode 0, every branch reads the current
 * stateFlow value, stops unless it is a ProductContent, and rebuilds the section list in its
 * original order. It writes the rebuilt list back only when it differs from the old one. Every
 * return is Unit.INSTANCE, except one error path in mode 2 that returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ru.talvira.api.model.ApiProduct;
import ru.talvira.api.model.ApiProfile;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.model.local.ProductOffer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CartStateCollector5 implements FlowCollector {

    /**
     * The screen state whose stateFlow every branch reads and writes.
     */
    public final ProductReviewScreenState viewModel;
    /**
     * 0 means reload, 1 means cart, 2 means favorites, and any other value means subscriptions;
     * the type of the emitted object depends on it.
     */
    public final int mode;


    public CartStateCollector5(ProductReviewScreenState productReviewViewModel, int i) {
        this.viewModel = productReviewViewModel;
        this.mode = i;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {

                // The emitted value is only cast; any emission triggers a reload.
                CartContextState cartContextState = (CartContextState) obj;
                ProductReviewScreenState productReviewViewModel = this.viewModel;
                // Loading is published before the loader is launched, so the screen shows it while
                // ProductLoader runs.
                productReviewViewModel.stateFlow.setValue(new LoadingState(true));
                // Fetch the new data for the actual product id
                long productId = productReviewViewModel.getActualProductId2();
                Navigator.launch(productReviewViewModel, null, new ProductLoader(productId, productReviewViewModel, null), 2);

                return Unit.INSTANCE;
            }
            case 1: { // cart changed

                CartInfo cartInfo = (CartInfo) obj;

                // If productInfo, apiProduct or a ProductContent state is missing, the emission is
                // a no-op.
                ProductInfo product = this.viewModel.productInfo;
                if (product == null)
                    return Unit.INSTANCE;

                ApiProduct apiProduct = this.viewModel.apiProduct;
                if (apiProduct == null)
                    return Unit.INSTANCE;

                Object state = this.viewModel.stateFlow.getValue();
                ProductContent productContent = state instanceof ProductContent ? (ProductContent) state : null;
                if (productContent == null)
                    return Unit.INSTANCE;

                // A null set is treated as empty, so containsId reports the product as not
                // subscribed.
                Set subscribedProductIds = ((AppPreferences) AppServices.getData()).getSubscribedProductIds2();
                if (subscribedProductIds == null)
                    subscribedProductIds = EmptySet.INSTANCE;

                // Built once and placed into every CartState section in the loop below.
                CartState productItem = ProductReviewScreenState.createProductPriceState(
                        this.viewModel,
                        apiProduct,
                        product,
                        StringFormatter.containsId(apiProduct.getProductId(), subscribedProductIds),
                        cartInfo,
                        48);

                CartContextState cartContextState = ((AppPreferences) AppServices.getData()).getCartContextState();

                Iterable iterable = (Iterable) productContent.content;
                ArrayList newSections = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));

                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ProductSection productSection = (ProductSection) iterator.next();
                    // CartState sections are swapped for the fresh price state, ProductEntry
                    // sections get the cart's price and a new delivery state, and all other
                    // sections pass through unchanged.
                    if (productSection instanceof CartState)
                        productSection = productItem;
                    else if (productSection instanceof ProductEntry) {
                        // A ProductEntry is cast to both ProductSectionItem and CartItem, so one
                        // that is not both throws ClassCastException.
                        ProductSectionItem productItemSingle = (ProductSectionItem) productSection;

                        ProductOffer price = cartInfo.getPrice(productItemSingle.product);
                        productSection = (ProductSection) CartItem.copy$default((CartItem) productSection, price.getEffectivePrice(), false, false, DeliveryStateFactory.createDeliveryStateDefault(cartInfo, cartContextState, productItemSingle.product.productId, price, 0, 48), 6);

                    }
                    newSections.add(productSection);
                }

                // List equality compares the sections one by one, so an emission that changes
                // nothing leaves stateFlow untouched.
                if (!newSections.equals(productContent.content)) {

                    this.viewModel.stateFlow.setValue(ProductContent.copy$default(productContent, false, newSections, 15));
                }

                return Unit.INSTANCE;
            }

            case 2: { // favorites changed

                // A null set is treated below as empty, so no id counts as a favorite.
                Set set2 = (Set) obj;

                ProductReviewScreenState productReviewViewModel = this.viewModel;

                MutableState2 stateFlow = productReviewViewModel.stateFlow;
                Object state = stateFlow.getValue();
                ProductContent productContent1 = state instanceof ProductContent ? (ProductContent) state : null;
                if (productContent1 == null)
                    return Unit.INSTANCE;


                if (set2 == null)
                    set2 = EmptySet.INSTANCE;

                Set productIds = set2;

                // The content's own favorite flag is set from whether the actual product id is in
                // the set, and it is published at once, before the sections are rebuilt.
                ProductContent updatedContent = (ProductContent) ProductContent.copy$default(productContent1, StringFormatter.containsId(productReviewViewModel.getActualProductId2(),
                        productIds),
                        null,
                        27);
                stateFlow.setValue(updatedContent);
                // Sections come from the state read before that write, and the final comparison
                // uses this same list.
                List sections = productContent1.content;
                Iterable iterable2 = (Iterable) sections;
                ArrayList newSections = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));

                Iterator iterator = iterable2.iterator();

                while (iterator.hasNext()) {
                    ProductSection productSection = (ProductSection) iterator.next();
                    if (productSection instanceof ProductEntry) {
                        ProductSectionItem productItemSingle2 = (ProductSectionItem) productSection;

                        boolean containsId = StringFormatter.containsId(productItemSingle2.product.productId, productIds);

                        // A copy is made only on a mismatch; for example, product id 7 with the
                        // set {7} turns favorite false into true, while an entry already true
                        // keeps the same object.
                        if (productItemSingle2.favorite != containsId)
                            productSection = (ProductEntry) CartItem.copy$default((CartItem) productSection, null, containsId, false, null, 13);


                    } else if (productSection instanceof SimilarProductsSection) {
                        SimilarProductsSection similarProductsSection = (SimilarProductsSection) productSection;
                        List items = similarProductsSection.items;

                        Iterable iterable4 = (Iterable) items;
                        ArrayList similarProducts = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable4, 10));

                        Iterator iterator2 = iterable4.iterator();
                        while (iterator2.hasNext()) {
                            SimilarItem similarItem = (SimilarItem) iterator2.next();
                            // Each product card is rebuilt with its favorite flag taken from the
                            // set, and SeeMoreItem entries are kept as they are.
                            if (similarItem instanceof ProductCardItem) {
                                ProductCardItem productItemCard = (ProductCardItem) similarItem;
                                ProductInfo productInfo = productItemCard.product;
                                similarItem = new ProductCardItem(productItemCard.id, productInfo, StringFormatter.containsId(productInfo.productId, productIds));
                            } else if (!(similarItem instanceof SeeMoreItem)) {
                                ErrorReporter.reportError();
                                return null;
                            }

                            similarProducts.add(similarItem);

                        }

                        // The section is replaced only when the rebuilt list differs, and it keeps
                        // its id, title and expanded state.
                        if (!similarProducts.equals(items)) {

                            productSection = new SimilarProductsSection(
                                    similarProductsSection.id,
                                    similarProductsSection.title,
                                    similarProducts,
                                    similarProductsSection.expanded);

                        }
                    }

                    newSections.add(productSection);
                }


                // The copy is built on updatedContent, so the second write keeps the favorite flag
                // set above.
                if (!newSections.equals(sections))

                    stateFlow.setValue(ProductContent.copy$default(updatedContent, false, newSections, 15));


                return Unit.INSTANCE;
            }


            default: { // subscriptions changed

                Set set = (Set) obj;

                ProductReviewScreenState productReviewViewModel4 = this.viewModel;
                // Only productInfo and a ProductContent state are required here; apiProduct is not
                // read.
                ProductInfo product2 = productReviewViewModel4.productInfo;
                if (product2 == null)
                    return Unit.INSTANCE;


                Object state = productReviewViewModel4.stateFlow.getValue();
                ProductContent productContent = state instanceof ProductContent ? (ProductContent) state : null;
                if (productContent == null)
                    return  Unit.INSTANCE;

                if (set == null)
                    set = EmptySet.INSTANCE;
                Set productIds = set;

                List sections = productContent.content;
                Iterable iterable5 = (Iterable) sections;
                ArrayList newSections = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable5, 10));

                Iterator iterator5 = iterable5.iterator();

                while (iterator5.hasNext()) {

                    ProductSection sectionItem5 = (ProductSection) iterator5.next();

                    if (sectionItem5 instanceof ProductEntry) {
                        ProductSectionItem productItemSingle3 = (ProductSectionItem) sectionItem5;
                        boolean id = StringFormatter.containsId(productItemSingle3.product.productId, productIds);
                        boolean subscribed = productItemSingle3.subscribed;
                        // The entry is copied only when its subscribed flag differs from
                        // membership of its id in the set.
                        if (subscribed != id) {
                            sectionItem5 = (ProductEntry) CartItem.copy$default((CartItem) sectionItem5, null, false, id, null, 11);
                        }
                    }
                    else if (sectionItem5 instanceof ProfileSection) {
                        ProfileSection profileSection = (ProfileSection) sectionItem5;
                        boolean id2 = StringFormatter.containsId(product2.productId, productIds);
                        ApiProfile profile = ((AppPreferences) AppServices.getData()).getProfile();
                        sectionItem5 = ProfileSection.copy$default(profileSection, id2, profile != null ? profile.getEmail() : null, 39);
                    }
                    newSections.add(sectionItem5);
                }

                // Written back only when some section changed.
                if (!newSections.equals(sections)) {
                    productReviewViewModel4.stateFlow.setValue(ProductContent.copy$default(productContent, false, newSections, 15));
                }

                return Unit.INSTANCE;
            }
        }
    }

}
