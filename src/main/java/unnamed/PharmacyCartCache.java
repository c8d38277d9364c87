/*
 * Keeps a base cart plus analog offers per pharmacy cart, and turns pharmacy map markers into
 * offer rows checked against that cart. The base cart is written through cartStore, which is built
 * over the store's SavedStateHandle, and read back through baseCartDelegate. analogsByCart maps
 * each CartRef to analog offers keyed by product id. putAnalogs, setSingleProduct and setBaseCart
 * change this state under the write side of lock, and the last two empty analogsByCart for every
 * cart when the cart is replaced. buildMarkerPoints makes PharmacyOffer rows and calls
 * buildCartItems for each one to line the base cart's items up against that pharmacy's stock.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import androidx.lifecycle.SavedStateHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiCartAnalogItem;
import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiMapCartItem;
import ru.talvira.api.model.ApiMapExtendedPickupPrice;
import ru.talvira.api.model.ApiMapExtendedPickupPriceSummary;
import ru.talvira.api.model.ApiMapPharmacyMarker;
import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.app.model.local.PriceInfo;
import ru.talvira.app.model.local.PriceInfoFactory;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.model.view.ReferralState;
import ru.talvira.app.screens.pharmacies.MapCart;
import ru.talvira.app.R;

public final class PharmacyCartCache {
    /**
     * Holds the serialized base cart; properties[0] is passed as the property on every get and
     * set.
     */
    public final ObjectStringSerializer cartStore;
    /**
     * Serves the base cart by calling the getter lambda built in the constructor, which is paired
     * there with MapCart.EMPTY.
     */
    public final FallbackDelegate baseCartDelegate;
    /**
     * Only the write lock is taken, and only by putAnalogs, setSingleProduct and setBaseCart.
     */
    public final ReentrantReadWriteLock lock;
    /**
     * CartRef to a map from product id to AnalogOffer. putAnalogs merges into it, buildCartItems
     * reads it, and replacing the cart clears it.
     */
    public final HashMap analogsByCart;
    /**
     * Attached to an offer only when the caller passes withDiscount and the source reports a
     * discount price. It is volatile so a value written on one thread is seen by builders running
     * on another.
     */
    public volatile ReferralState discountType;
    /**
     * Index 0 is the stored _baseCart property and index 1 the read-only baseCart; each is handed
     * to its delegate as the KProperty argument.
     */
    public static final KProperty[] properties;

    static {
        KProperty[] propertyArray = new KProperty[2];
        propertyArray[0] = new MutablePropertyReference1Impl(PharmacyCartCache.class, "_baseCart", "get_baseCart()Lru/talvira/app/screens/pharmacies/MapCart;", 0);
        propertyArray[1] = new PropertyReference1Impl(PharmacyCartCache.class, "baseCart", "getBaseCart()Lru/talvira/app/screens/pharmacies/MapCart;", 0);
        properties = propertyArray;
    }

    public PharmacyCartCache(StateStore store) {
        MapCartSerializer serializer = new MapCartSerializer();
        SavedStateHandle stateHandle = store.getOwner();
        this.cartStore = new ObjectStringSerializer(store, serializer, stateHandle);
        // The getter reads cartStore each time it is invoked instead of capturing a cart now, so
        // later writes through storeBaseCart are picked up.
        Function0[] getters = {() -> this.cartStore.getValue(this, properties[0])};
        MapCart mapCart = MapCart.EMPTY;
        this.baseCartDelegate = new FallbackDelegate(getters, mapCart);
        this.lock = new ReentrantReadWriteLock();
        this.analogsByCart = new HashMap();
        this.discountType = ReferralState.PromoCode;
    }

    /**
     * These request items set both the rows and the order of the rows that buildCartItems returns.
     */
    public final List<ApiCartRequestItem> getRequestItems() {
        return this.getBaseCart().getRequestItems();
    }

    public final MapCart getBaseCart() {
        KProperty property = properties[1];
        return (MapCart)this.baseCartDelegate.getValue(this, property);
    }

    /**
     * Writes through cartStore without taking the lock or clearing analogsByCart; setBaseCart and
     * setSingleProduct wrap it with both.
     */
    public final void storeBaseCart(MapCart mapCart) {
        KProperty property = properties[0];
        this.cartStore.setValue(this, property, mapCart);
    }

    /**
     * Returns one OfferCartProduct per request item of the base cart, in cart order, matched by
     * product id against the pharmacy items in list, which must be ApiMapCartItem. Each row also
     * carries the analog offer stored for cartRef and that product, if there is one. sorted only
     * chooses between two note texts for low-quantity items.
     */
    public final ArrayList buildCartItems(List list, CartRef cartRef, boolean sorted) {
        Map analogs = (Map)this.analogsByCart.get(cartRef);
        // With no analogs stored for this cart, every row gets a null analog.
        if (analogs == null) {
            analogs = MapsKt.emptyMap();
        }
        Iterable iterable = list;
        // The index map gets the larger of mapCapacity(list size) and 16, so three items still get
        // 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int n2 = capacity < 16 ? 16 : capacity;
        LinkedHashMap hashMap = new LinkedHashMap(n2);
        for (Object item : iterable) {
            // If list repeats a product id, the later item replaces the earlier one.
            hashMap.put(((ApiMapCartItem)item).getProductId(), item);
        }
        Iterable<ApiCartRequestItem> requestItems = this.getBaseCart().getRequestItems();
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(requestItems, 10));
        for (ApiCartRequestItem requestItem : requestItems) {
            long productId = requestItem.getProductId();
            Map<Long, ProductInfo> products = this.getBaseCart().getProducts();
            // MapsKt.getValue throws NoSuchElementException when the id is absent, so every
            // request item must have an entry in the base cart's products.
            ProductInfo product = (ProductInfo)MapsKt.getValue(products, productId);
            AnalogOffer analog = (AnalogOffer)analogs.get(productId);
            ApiMapCartItem cartItem = (ApiMapCartItem)hashMap.get(productId);
            OfferCartProduct offer;
            // A product the pharmacy does not list becomes a row with count 0, a NotAvailable
            // price, not complete, and no status or note text.
            if (cartItem == null) {
                PriceInfo notAvailable = PriceInfo.NotAvailable.INSTANCE;
                offer = new OfferCartProduct(product, 0, notAvailable, false, null, null, analog);
            } else {
                int count = requestItem.getCount();
                String expirationDate = cartItem.getExpirationDate();
                int available = cartItem.getCount();
                Text noteText = null;
                Text statusText;
                // Status texts are checked in order: none available, then fewer than requested,
                // then expiry, then low quantity. For example, 3 requested and 2 available gives
                // the partly-available text with arguments (2, 3), even if an expiry date is set.
                if (available == 0) {
                    statusText = TextFactory.resource(R.string.pharmacy_item_not_available, new Object[0]);
                } else if (count > cartItem.getCount()) {
                    statusText = TextFactory.resource(R.string.pharmacy_item_partly_available, new Object[]{cartItem.getCount(), count});
                } else if (expirationDate != null && !StringsKt.isBlank(expirationDate)) {
                    statusText = TextFactory.resource(R.string.pharmacy_item_expiration, new Object[]{expirationDate});
                } else if (cartItem.isLowQuantity()) {
                    statusText = TextFactory.resource(R.string.cart_item_low_quantity, new Object[0]);
                } else {
                    statusText = null;
                }
                // Notes appear only when the stock covers the request in full; an expiry date wins
                // over low quantity.
                if (cartItem.getCount() != 0 && count <= cartItem.getCount()) {
                    if (expirationDate != null && !StringsKt.isBlank(expirationDate)) {
                        noteText = TextFactory.resource(R.string.cart_note_expiration, new Object[0]);
                    } else if (cartItem.isLowQuantity()) {
                        if (sorted) {
                            noteText = TextFactory.resource(R.string.cart_note_sorted, new Object[0]);
                        } else {
                            noteText = TextFactory.resource(R.string.cart_note_low_quantity, new Object[0]);
                        }
                    }
                }
                int itemCount = cartItem.getCount();
                PriceInfo priceInfo;
                if (cartItem.getCount() == 0) {
                    priceInfo = PriceInfo.NotAvailable.INSTANCE;
                } else {
                    priceInfo = PriceInfoFactory.INSTANCE.exact(cartItem.getPrice());
                }
                // Complete only on an exact match: 2 requested and 5 available gives false.
                boolean complete = count == cartItem.getCount();
                offer = new OfferCartProduct(product, itemCount, priceInfo, complete, statusText, noteText, analog);
            }
            result.add(offer);
        }
        return result;
    }

    /**
     * Builds offers for one marker: at most one for the pharmacy's own cart, then one for each id
     * in getExtendedPickupIds that is found in expectedType and has a non-empty cart, in that
     * order. The list is empty when none qualify.
     */
    public final List<PharmacyOffer> buildMarkerPoints(MapInfo expectedType, ApiMapPharmacyMarker apiMapPharmacyMarker, ApiPharmacy apiPharmacy, boolean withDiscount) {
        NoPriceStatus noPrice = NoPriceStatus.INSTANCE;
        ArrayList<PharmacyOffer> points = new ArrayList<>();
        // The base cart's total is the second number and the plural count in every partly-in-stock
        // text below.
        int totalAmount = this.getBaseCart().getTotalAmount();
        List<ApiMapCartItem> cart = apiMapPharmacyMarker.getCart();
        // The pharmacy's own offer needs a positive price or minimum price and a non-null,
        // non-empty cart.
        if (apiMapPharmacyMarker.getPrice() > 0.0F || apiMapPharmacyMarker.getMinPrice() > 0.0F) {
            Collection<ApiMapCartItem> collection = cart;
            if (collection != null && !collection.isEmpty()) {
                int itemCount = 0;
                for (ApiMapCartItem item : cart) {
                    // Counts are summed: items of 2 and 1 give 3, and with a total of 5 the text
                    // gets (3, 5), its plural form chosen by 5.
                    itemCount = item.getCount() + itemCount;
                }
                long pharmacyId = apiMapPharmacyMarker.getPharmacyId();
                CartRef cartRef = new CartRef(pharmacyId, null);
                PickupStatus status;
                // A zero price with a positive minimum price gets noPrice. An active marker gets
                // its pickup text, or TextFactory.EMPTY when there is none, and any other marker
                // shows its minimum price.
                if (apiMapPharmacyMarker.getPrice() == 0.0F) {
                    status = noPrice;
                } else if (apiMapPharmacyMarker.getActive()) {
                    String pickupText = apiPharmacy.getPickupText();
                    Text text;
                    if (pickupText != null) {
                        text = TextFactory.direct(pickupText);
                    } else {
                        text = TextFactory.EMPTY;
                    }
                    status = new AvailableStatus(text);
                } else {
                    PriceInfo minPrice = PriceInfoFactory.INSTANCE.exact(apiMapPharmacyMarker.getMinPrice());
                    status = new MinPriceStatus(minPrice);
                }
                Text partialText;
                if (apiMapPharmacyMarker.isPartial()) {
                    partialText = TextFactory.plural(R.plurals.pharmacy_partly_in_stock, totalAmount, new Object[]{itemCount, totalAmount});
                } else {
                    partialText = null;
                }
                // The discount applies only when both withDiscount and the marker's discount-price
                // flag are true.
                ReferralState discount = !withDiscount || !apiMapPharmacyMarker.getHasDiscountPrice() ? null : this.discountType;
                boolean hasDiscountCard = apiMapPharmacyMarker.getHasDiscountCard();
                PriceInfo priceInfo = PriceInfoFactory.INSTANCE.exact(apiMapPharmacyMarker.getPrice());
                float priceAlt = apiMapPharmacyMarker.getPriceAlt();
                Long partnerId = apiMapPharmacyMarker.getPartnerId();
                PartnerSpecialOffer specialOffer;
                // A partner special offer needs both a positive alternative price and a partner
                // id.
                if (priceAlt > 0.0F && partnerId != null) {
                    long partner = partnerId;
                    PriceInfo altPrice = PriceInfoFactory.INSTANCE.exact(priceAlt);
                    specialOffer = new PartnerSpecialOffer(partner, altPrice);
                } else {
                    specialOffer = null;
                }
                // The own offer passes sorted true, and a CartRef with a null network, so its
                // analogs are kept apart from those of the extended pickups.
                ArrayList items = this.buildCartItems(cart, cartRef, true);
                points.add(new PharmacyOffer(cartRef, hasDiscountCard, discount, null, status, specialOffer, partialText, priceInfo, items, itemCount, null));
            }
        }
        List<Long> extendedPickupIds = apiMapPharmacyMarker.getExtendedPickupIds();
        if (extendedPickupIds != null) {
            for (Number number : extendedPickupIds) {
                long pickupId = number.longValue();
                ApiMapExtendedPickupPrice price = (ApiMapExtendedPickupPrice)expectedType.getExtendedPickups().get(pickupId);
                // Pickup ids with no entry in expectedType are skipped.
                if (price == null) {
                    continue;
                }
                List<ApiMapCartItem> pickupCart = price.getCart();
                if (!pickupCart.isEmpty()) {
                    List<ApiMapExtendedPickupPriceSummary> extendedPickups = apiMapPharmacyMarker.getExtendedPickups();
                    String pickupText;
                    if (extendedPickups != null) {
                        // Finds the first summary whose id equals pickupId; if none matches,
                        // pickupText stays null.
                        Iterator iterator = extendedPickups.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((ApiMapExtendedPickupPriceSummary)found).getId() != pickupId);
                        ApiMapExtendedPickupPriceSummary summary = (ApiMapExtendedPickupPriceSummary)found;
                        if (summary != null) {
                            pickupText = summary.getPickupText();
                        } else {
                            pickupText = null;
                        }
                    } else {
                        pickupText = null;
                    }
                    int itemCount = 0;
                    for (ApiMapCartItem item : pickupCart) {
                        itemCount = item.getCount() + itemCount;
                    }
                    long pharmacyId = apiMapPharmacyMarker.getPharmacyId();
                    Long networkId = price.getNetwork().getId();
                    // Pairing the pharmacy id with the network id gives each pickup network its
                    // own rows in analogsByCart.
                    CartRef cartRef = new CartRef(pharmacyId, networkId);
                    PickupStatus status;
                    if (price.getPrice() == 0.0F) {
                        status = noPrice;
                    } else if (price.getActive()) {
                        // The pickup date text is used only when no summary text was found, and
                        // only for an active pickup.
                        if (pickupText == null) {
                            pickupText = price.getPickupDateText();
                        }
                        Text text = TextFactory.direct(pickupText);
                        status = new AvailableStatus(text);
                    } else {
                        PriceInfo minPrice = PriceInfoFactory.INSTANCE.exact(price.getMinPrice());
                        status = new MinPriceStatus(minPrice);
                    }
                    Text partialText;
                    if (price.isPartial()) {
                        partialText = TextFactory.plural(R.plurals.pharmacy_partly_in_stock, totalAmount, new Object[]{itemCount, totalAmount});
                    } else {
                        partialText = null;
                    }
                    long id = price.getNetwork().getId();
                    String title = price.getNetwork().getTitle();
                    String image = price.getNetwork().getImage();
                    NetworkInfo network = new NetworkInfo(title, id, image);
                    ReferralState discount = !withDiscount || !price.getHasDiscountPrice() ? null : this.discountType;
                    PriceInfo priceInfo = PriceInfoFactory.INSTANCE.exact(price.getPrice());
                    // The special offer here comes from the marker's alternative price and partner
                    // id, not from the pickup entry.
                    float priceAlt = apiMapPharmacyMarker.getPriceAlt();
                    Long partnerId = apiMapPharmacyMarker.getPartnerId();
                    PartnerSpecialOffer specialOffer;
                    if (priceAlt > 0.0F && partnerId != null) {
                        long partner = partnerId;
                        PriceInfo altPrice = PriceInfoFactory.INSTANCE.exact(priceAlt);
                        specialOffer = new PartnerSpecialOffer(partner, altPrice);
                    } else {
                        specialOffer = null;
                    }
                    ArrayList items = this.buildCartItems(pickupCart, cartRef, false);
                    // Pickup offers always have hasDiscountCard false, carry the network info, and
                    // build their rows with sorted false.
                    points.add(new PharmacyOffer(cartRef, false, discount, null, status, specialOffer, partialText, priceInfo, items, itemCount, network));
                }
            }
        }
        return points;
    }

    /**
     * Turns list, which must hold ApiCartAnalogItem, into analog offers keyed by target product id
     * and merges them into cartRef's map in analogsByCart. The return value holds only this batch;
     * analogs stored earlier for other products stay in place.
     */
    public final LinkedHashMap putAnalogs(CartRef cartRef, List list) {
        ReentrantReadWriteLock lock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // ReentrantReadWriteLock cannot upgrade a read lock to a write lock, so a thread holding
        // read locks would block forever on writeLock. A thread that already holds the write lock
        // re-enters it and releases nothing, so its count stays 0.
        int writeHoldCount = lock.getWriteHoldCount();
        int i = 0;
        int readHoldCount;
        if (writeHoldCount == 0) {
            readHoldCount = lock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        // Read holds are released before taking the write lock and restored afterwards.
        for (int i1 = 0; i1 < readHoldCount; i1++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        LinkedHashMap map;
        try {
            Map<Long, ProductInfo> products = this.getBaseCart().getProducts();
            Iterable iterable = list;
            ArrayList offers = new ArrayList();
            for (ApiCartAnalogItem item : (Iterable<ApiCartAnalogItem>)iterable) {
                // products.get yields null when the target is not in the base cart, and any null
                // returned by AnalogOffers.create is dropped.
                AnalogOffer offer = AnalogOffers.create(item, products.get(item.getTarget().getProductId()));
                if (offer != null) {
                    offers.add(offer);
                }
            }
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(offers, 10));
            int n2 = capacity < 16 ? 16 : capacity;
            map = new LinkedHashMap(n2);
            for (Object offer : offers) {
                // If two offers share a target product id, the later one replaces the earlier one.
                map.put(((AnalogOffer)offer).target.product.getProductId(), offer);
            }
            // The merge overwrites entries with the same product id and keeps the rest; a new map
            // is made the first time a cartRef is seen.
            HashMap analogs = this.analogsByCart;
            Object cartAnalogs = analogs.get(cartRef);
            if (cartAnalogs == null) {
                cartAnalogs = new HashMap();
                analogs.put(cartRef, cartAnalogs);
            }
            ((Map)cartAnalogs).putAll(map);
        } finally {
            // Read holds are taken again while the write lock is still held, which the lock
            // allows, so the caller never has a moment without its read access. i counts from 0
            // separately from the release loop.
            for (; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
        return map;
    }

    /**
     * Replaces the base cart with a single product in the given count. Analogs for every cart are
     * cleared, since they were built against the previous cart's products.
     */
    public final void setSingleProduct(ProductInfo product, int count) {
        long productId = product.getProductId();
        ReentrantReadWriteLock lock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        int writeHoldCount = lock.getWriteHoldCount();
        int i = 0;
        int readHoldCount;
        if (writeHoldCount == 0) {
            readHoldCount = lock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        // Read holds are released before taking the write lock and restored afterwards.
        for (int i1 = 0; i1 < readHoldCount; i1++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            this.analogsByCart.clear();
            Object companion = MapCart.Companion;
            Long key = productId;
            Map map = MapsKt.mapOf(new Pair<>(key, product));
            List items = CollectionsKt.listOf(new ApiCartRequestItem(productId, count));
            this.storeBaseCart(new MapCart(map, items));
            Unit unit = Unit.INSTANCE;
        } finally {
            for (; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    /**
     * Replaces the base cart under the write lock and clears all stored analogs first, so stale
     * analog rows cannot attach to the new cart.
     */
    public final void setBaseCart(MapCart cart) {
        ReentrantReadWriteLock lock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        int writeHoldCount = lock.getWriteHoldCount();
        int i = 0;
        int readHoldCount;
        if (writeHoldCount == 0) {
            readHoldCount = lock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        // Read holds are released before taking the write lock and restored afterwards.
        for (int i1 = 0; i1 < readHoldCount; i1++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            this.analogsByCart.clear();
            this.storeBaseCart(cart);
            Unit unit = Unit.INSTANCE;
        } finally {
            for (; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
