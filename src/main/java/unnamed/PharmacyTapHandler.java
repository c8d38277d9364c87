/*
 * Handles a tap on a pharmacy on the map screen. It looks up the screen's cached map info for the
 * price's pharmacy and, when none exists, builds one from the price element, deriving pin data
 * from the main cart and any extended pickups. It then logs the tap to screen analytics and to the
 * analytics queue, reports the pharmacy to the tracker, selects it, opens its card and animates
 * the camera to zoom 17 with the pharmacy placed above the centre of the view.
 */
package unnamed;

import android.view.View;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.VisibleRegion;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiMapCartItem;
import ru.talvira.api.model.ApiMapExtendedPickupPrice;
import ru.talvira.api.model.ApiMapPharmacyPrice;
import ru.talvira.api.model.ApiMapPinData;
import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.app.App;
import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class PharmacyTapHandler implements Function1 {

    public final AMapScreen screen;
    public final PharmacyPriceElement priceSource;
    public final ApiPharmacy pharmacy;
    public final boolean openedFromList;
    public final ApiMapPharmacyPrice price;

    public PharmacyTapHandler(AMapScreen aMapScreen, PharmacyPriceElement pharmacyPriceElement, ApiPharmacy apiPharmacy, boolean openedFromList, ApiMapPharmacyPrice pharmacyPrice) {
        super();
        this.screen = aMapScreen;
        this.priceSource = pharmacyPriceElement;
        this.pharmacy = apiPharmacy;
        this.openedFromList = openedFromList;
        this.price = pharmacyPrice;
    }

    @Override
    public final Object invoke(Object p) {
        View view = (View) p;
        Comparator pharmacyComparator = AMapScreen.pharmacyComparator;
        view.getClass();
        AMapScreen aMapScreen = this.screen;
        Collection infos = aMapScreen.pharmacyInfos.values();
        infos.getClass();
        Iterator iterator = ((Iterable) infos).iterator();
        Object candidate;
        // Linear search over the cached infos: the first whose pharmacy id equals the price's
        // pharmacy id wins, and candidate ends as null when none match.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((MapPharmacyInfo) candidate).pharmacyId != this.price.getPharmacy().getId());
        MapPharmacyInfo info = (MapPharmacyInfo) candidate;
        if (info == null) {
            ApiMapPharmacyPrice priceInfo = this.priceSource.priceInfo;
            List<ApiMapCartItem> cart = priceInfo.getCart();
            int count;
            // count sums the item counts in the main cart, so items of 2 and 1 give 3; a null cart
            // counts as zero.
            if (cart != null) {
                count = 0;
                for (ApiMapCartItem item : cart) {
                    count += item.getCount();
                }
            } else {
                count = 0;
            }
            boolean z;
            // The main price alone makes the pin complete when it is not partial and above zero.
            if (!priceInfo.isPartial() && priceInfo.getPrice() > 0.0F) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                List<ApiMapExtendedPickupPrice> extendedPickups = priceInfo.getExtendedPickups();
                if (extendedPickups != null) {
                    // Otherwise pickups are checked in order: a partial pickup is skipped unless
                    // it covers more items than the best count so far, and any other pickup
                    // replaces the count and sets completeness to its own state. Example: main
                    // count 2, then a partial pickup of 3 gives incomplete with 3, then a full
                    // pickup of 5 gives complete with 5.
                    for (ApiMapExtendedPickupPrice pickup : extendedPickups) {
                        int pickupCount = 0;
                        for (ApiMapCartItem item : pickup.getCart()) {
                            pickupCount += item.getCount();
                        }
                        if (pickup.isPartial() && count >= pickupCount) {
                            continue;
                        }
                        z = !pickup.isPartial();
                        count = pickupCount;
                    }
                }
            }
            ApiMapPinData apiMapPinData;
            if (!z) {
                // An incomplete pin shows the covered item count against the number selected on
                // the screen, with no price.
                apiMapPinData = new ApiMapPinData(true, false, 0, null, count, aMapScreen.getSelectedCount());
            } else {
                List<ApiMapExtendedPickupPrice> extendedPickups = priceInfo.getExtendedPickups();
                // A partial or zero main price is replaced by Float.MAX_VALUE so any full pickup
                // can beat it.
                float bestPrice = priceInfo.getPrice();
                if (priceInfo.isPartial() || bestPrice == 0.0F) {
                    bestPrice = Float.MAX_VALUE;
                }
                String networkImage;
                if (extendedPickups != null) {
                    networkImage = null;
                    for (ApiMapExtendedPickupPrice pickup : extendedPickups) {
                        // The cheapest full pickup wins and contributes its network image; when
                        // the main price stays cheapest the image stays null. Example: main price
                        // 0 and full pickups of 420 and 380 give 380 with the second pickup's
                        // image.
                        if (!pickup.isPartial() && pickup.getPrice() < bestPrice) {
                            bestPrice = pickup.getPrice();
                            networkImage = pickup.getNetwork().getImage();
                        }
                    }
                } else {
                    networkImage = null;
                }
                // A price still at MAX_VALUE becomes 0, and the int cast drops the fraction, so
                // 379.9 shows as 379.
                float pinPrice = bestPrice == Float.MAX_VALUE ? 0.0F : bestPrice;
                apiMapPinData = new ApiMapPinData(false, false, (int) pinPrice, networkImage, 0, 0);
            }
            // The new info copies every price field and the pharmacy's favourite flag, with the
            // pin data just built.
            info = new MapPharmacyInfo(priceInfo.getPharmacy().getId(), priceInfo.getPrice(), priceInfo.getMinPrice(), priceInfo.getPartnerId(), priceInfo.getPriceAlt(), priceInfo.getActive(), priceInfo.getHasDiscountCard(), priceInfo.getHasDiscountPrice(), priceInfo.getExtendedPickups(), priceInfo.getPharmacy(), apiMapPinData, priceInfo.isPartial(), priceInfo.getPharmacy().isFavorite(), priceInfo.getCart());
        }

        // The screen event carries the info's pharmacy id and favourite flag.
        Pair[] arr_pair = new Pair[2];
        long pharmacyId = info.pharmacyId;
        Long boxedId = pharmacyId;
        arr_pair[0] = new Pair<>("pharmacy_id", boxedId);
        Boolean isFavorite = info.isFavorite;
        arr_pair[1] = new Pair<>("favorite_pharmacy", isFavorite);
        aMapScreen.logEvent("pharmacy tap", arr_pair);
        ProductImageLoader imageLoader = App.imageLoader;
        AnalyticsRepository analytics = ServiceLocator.INSTANCE.getAnalytics();
        ApiPharmacy tappedPharmacy = this.pharmacy;
        long id = tappedPharmacy.getId();
        long pharmacyNetworkId = tappedPharmacy.getPharmacyNetworkId();
        // The queued analytics task uses the id and network id of the pharmacy given to the
        // constructor, not those from info.
        analytics.enqueue(new PharmacyTapTask(analytics, pharmacyNetworkId, id, this.openedFromList, null));
        ServiceLocator.INSTANCE.getTrackingUseCase().getPharmacyTracker().trackPharmacy(pharmacyId);
        ApiPharmacy selected = info.getPharmacy();
        aMapScreen.setSelectedPharmacy(info);
        aMapScreen.showPharmacyCard(info);
        Point point = new Point(selected.getLatitude(), selected.getLongitude());
        // The visible region is computed for the target zoom around the pharmacy, so the offset
        // below matches what the camera will show.
        VisibleRegion region = aMapScreen.getMap().visibleRegion(new CameraPosition(point, 17.0F, 0.0F, 0.0F));
        region.getClass();
        // Move the camera target south by 18% of the visible latitude span
        double latitudeSpan = region.getTopLeft().getLatitude() - region.getBottomLeft().getLatitude();
        // With the target south of the pharmacy, the pharmacy sits above the screen centre; for
        // example a span of 0.01 degrees moves the target 0.0018 degrees south.
        Point shifted = new Point(point.getLatitude() - latitudeSpan * 0.18, point.getLongitude());
        aMapScreen.getMap().move(new CameraPosition(shifted, 17.0F, 0.0F, 0.0F), aMapScreen.cameraAnimation, null);
        return Unit.INSTANCE;
    }
}
