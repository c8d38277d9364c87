/*
 * Argument, state, null, emptiness and thread checks that report a failed condition through
 * TaskDispatcher2 or Logger4 helpers or by throwing directly, plus toCartSummary, which turns a
 * cart response into a CartInfo. The conversion reads the response's price list twice, once to
 * keep the raw items by product id and once to build PriceOffer objects. It then merges disabled
 * and cart quantities per product, totals every quantity and maps disabled products to their
 * reasons.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import ru.talvira.api.model.ApiCartDisabledProduct;
import ru.talvira.api.model.ApiCartProduct;
import ru.talvira.api.model.ApiProductPrice;
import ru.talvira.api.model.ApiUserCartResponse;
import ru.talvira.app.model.local.PriceInfo;
import ru.talvira.app.model.local.PriceInfoFactory;

public abstract class Preconditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            TaskDispatcher2.throwIllegalArgumentMessage(message);
        }
    }

    /**
     * Unlike the other checks, this one takes no message and leaves the failure to Logger4.fail.
     */
    public static void requireTrue(boolean condition) {
        if (!condition) {
            Logger4.fail();
        }

    }

    /**
     * The message is formatted only on failure, so a passing check does no String.format work.
     */
    public static void checkArgument(boolean expression, String template, Object... arguments) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, arguments));
        }
    }

    /**
     * Compares the calling thread's Looper with the handler's; a thread with no Looper gets a null
     * current looper, which never matches, and is named as such in the message.
     */
    public static void checkThread(@NonNull Handler handler) {
        Looper looper = Looper.myLooper();
        Looper handlerLooper = handler.getLooper();
        if (looper != handlerLooper) {
            String currentThreadName;
            if (looper != null) {
                currentThreadName = looper.getThread().getName();
            } else {
                currentThreadName = "null current looper";
            }
            String handlerThreadName = handler.getLooper().getThread().getName();
            int handlerNameLength = String.valueOf(handlerThreadName).length();
            // The 35 covers the two fixed strings, 18 characters for "Must be called on " and 17
            // for " thread, but got ", and the extra 1 covers the closing period.
            int capacity = String.valueOf(currentThreadName).length() + (handlerNameLength + 35);
            StringBuilder builder = new StringBuilder(capacity + 1);
            StringBuilderUtils.appendAll(builder, "Must be called on ", handlerThreadName, " thread, but got ",
                    currentThreadName);
            throw new IllegalStateException(builder.append(".").toString());
        }
    }

    public static void checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            TaskDispatcher2.throwIllegalArgumentMessage("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String string, String errorMessage) {
        if (TextUtils.isEmpty(string)) {
            TaskDispatcher2.throwIllegalArgumentMessage(errorMessage);
        }
    }

    /**
     * Fails when the caller is on the main looper, so it lets through only calls from other
     * threads.
     */
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskDispatcher2.throwIllegalState(message);
        }
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            TaskDispatcher2.throwNullPointer("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object reference, String errorMessage) {
        if (reference == null) {
            TaskDispatcher2.throwNullPointer(errorMessage);
        }
    }

    public static void checkStateWarn(String message, boolean expression) {
        if (!expression) {
            TaskDispatcher2.throwIllegalState(message);
        }
    }

    /**
     * Throws an IllegalStateException with no message, for callers that need no description.
     */
    public static void checkStateReport(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * A null response maps to the shared CartInfo.EMPTY instead of a freshly built empty summary.
     */
    @NonNull
    public static CartInfo toCartSummary(ApiUserCartResponse response) {
        if (response == null) {
            return CartInfo.EMPTY;
        }
        Iterable<ApiProductPrice> prices = (Iterable) response.getProductPrices();
        // Sizes the map for the list's size, or 10 when the iterable is not a collection, and
        // never below 16; a later item with the same product id replaces the earlier one.
        int pricesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(prices, 10));
        Map productPrices = new LinkedHashMap<>(pricesCapacity < 16 ? 16 : pricesCapacity);
        for (ApiProductPrice item : prices) {
            productPrices.put(item.getProductId(), item);
        }

        Iterable<ApiProductPrice> offerPrices = (Iterable) response.getProductPrices();
        ArrayList offers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offerPrices, 10));
        for (ApiProductPrice apiPrice : offerPrices) {
            // Minimum and maximum bounds give price ranges both overall and for the favorite
            // pharmacy, while the minimum delivery price is built as an inexact value.
            offers.add(new PriceOffer(apiPrice.getProductId(),
                    apiPrice.isAvailable(),
                    apiPrice.getDelivery(),
                    PriceInfoFactory.INSTANCE.fromBounds(apiPrice.getMinPrice(), apiPrice.getMaxPrice()),
                    PriceInfoFactory.INSTANCE.inexact(apiPrice.getMinPriceDelivery()),
                    apiPrice.getPharmacyCount(),
                    apiPrice.getPickup(),
                    apiPrice.isInFavoritePharmacy(),
                    PriceInfoFactory.INSTANCE.fromBounds(apiPrice.getFavoritePharmacyMinPrice(), apiPrice.getFavoritePharmacyMaxPrice())));
        }
        int offersCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(offers, 10));
        Map priceOffers = new LinkedHashMap<>(offersCapacity < 16 ? 16 : offersCapacity);
        for (Object offer : offers) {
            priceOffers.put(((PriceOffer) offer).productId, offer);
        }

        // Disabled quantities go in first and cart quantities are added on top, so a product with
        // 2 disabled and 3 in the cart ends at 5; a repeated disabled entry overwrites rather than
        // adds.
        LinkedHashMap productCounts = new LinkedHashMap();
        for (ApiCartDisabledProduct it : response.getDisabledProducts()) {
            productCounts.put(it.getProduct().getProductId(), it.getCount());
        }

        for (ApiCartProduct it : (Iterable<ApiCartProduct>) (Iterable) response.getCart()) {
            Long productId = it.getProduct().getProductId();
            int count = it.getCount();
            productCounts.put(productId,
                    ((Number) productCounts.getOrDefault(it.getProduct().getProductId(), 0)).intValue() + count);
        }

        Unit unit = Unit.INSTANCE;

        // Sums quantities from both the cart and the disabled list, matching the sum of every
        // value in productCounts.
        int value = 0;
        for (ApiCartProduct it : response.getCart()) {
            value += it.getCount();
        }

        for (ApiCartDisabledProduct it : response.getDisabledProducts()) {
            value += it.getCount();
        }

        Iterable<ApiCartDisabledProduct> disabled = (Iterable) response.getDisabledProducts();
        int disabledCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(disabled, 10));
        // Maps each disabled product to its reason; when a product id repeats, the last reason
        // wins.
        Map disabledProducts = new LinkedHashMap<>(disabledCapacity >= 16 ? disabledCapacity : 16);
        for (ApiCartDisabledProduct item : disabled) {
            disabledProducts.put(item.getProduct().getProductId(), item.getReason());
        }
        return new CartInfo(productPrices, priceOffers, productCounts, value, disabledProducts);
    }
}
