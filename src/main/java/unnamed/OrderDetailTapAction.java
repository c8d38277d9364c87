/*
 * Runs one of three taps on an order detail screen, chosen by actionId. The first two log
 * "reminder set tap" and navigate to a reminder screen, built from the first product or from
 * summaries of every product in the order. Any other id logs "share" and starts a
 * ScreenCoroutineLambda for the order on the screen's lifecycle owner through asyncDefault. Every
 * path returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.ApiProductOrder;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.order.AnOrderDetailScreen;

public final class OrderDetailTapAction implements Function0 {
    // 0: reminder for the first product, 1: reminder for all products, otherwise: share the order
    public final int actionId;
    /**
     * Used for logging, navigation and as the lifecycle owner source for the share action.
     */
    public final AnOrderDetailScreen screen;
    public final ApiOrder order;

    public OrderDetailTapAction(AnOrderDetailScreen screen, ApiOrder order, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        int n = this.actionId;
        ApiOrder order = this.order;
        AnOrderDetailScreen screen = this.screen;
        switch (n) {
            case 0: {
                screen.logEvent("reminder set tap");
                // Expects the order to have at least one product; only the first is used, whatever
                // the count.
                ApiProductOrder product = (ApiProductOrder) order.getProducts().get(0);
                screen.navigateTo(new TargetScreen.ReminderCreate(product), null);
                return Unit.INSTANCE;
            }
            case 1: {
                screen.logEvent("reminder set tap");
                Iterable<ApiProductOrder> products = order.getProducts();
                // The capacity value only presizes the list; it still grows to hold every product.
                ArrayList<ApiProductSummary> summaries = new ArrayList<>(CollectionUtils.sizeOrDefault(products, 10));
                for (ApiProductOrder product : products) {
                    // Copies each product order field by field into a summary in the same order,
                    // boxing the average price as a Float; a product with three entries yields
                    // three summaries.
                    summaries.add(new ApiProductSummary(product.getProductId(), product.getFullTitleParts(), product.getTitle(), product.getSubtitle(), product.getFullTitle(), product.getPropTitle(), product.getFullProducer(), product.getAlias(), product.getMinPrice(), product.getMaxPrice(), product.getMinPriceDelivery(), Float.valueOf(product.getAvgPrice()), product.getOldPrice(), product.isAvailable(), product.getHasInstruction(), product.getHasRecipe(), product.getAmount(), product.getAmountText(), product.getDosage(), product.getPackDosage(), product.getDose(), product.getDosageFormSize(), product.getPack1n(), product.getProducer(), product.getQuantityDelivery(), product.getCountry(), product.getActiveSubstance(), product.getDiseases(), product.getImageInfos(), product.getCategory(), product.getMainDisease(), product.getDfc(), product.getPharmacyCount(), product.getPickup(), product.getDelivery(), product.getReviewRating(), product.getReviewCount(), product.getLabel(), product.getCampaign(), product.getTrade(), product.getLastPrice(), product.getLastDate(), product.getWeightApps(), product.getMkbCode(), product.getQuantity(), product.isAds(), product.getGRLSUrl(), product.getLegalInfo(), product.getRootCategoryAlias(), product.isInFavoritePharmacy(), product.getFavoritePharmacyMinPrice(), product.getFavoritePharmacyMaxPrice(), product.isSubscribed(), product.getVideos()));
                }
                screen.navigateTo(new TargetScreen.ReminderFromProducts(summaries), null);
                return Unit.INSTANCE;
            }
        }
        // Reached by any actionId other than 0 or 1, including negative ones.
        screen.logEvent("share");
        ScreenCoroutineLambda shareBlock = new ScreenCoroutineLambda(screen, order, null, 11);
        // The share work is handed to the screen's lifecycle owner instead of running inline.
        CoroutineBuilders.asyncDefault(screen.getLifecycleOwnerSafe(), shareBlock);
        return Unit.INSTANCE;
    }
}
