/*
 * Default accessors over app preferences for the selected city, the cart's geo object and the
 * search history. Every method casts the receiver to AppPreferences, so any implementer that is
 * not AppPreferences throws ClassCastException. Coordinates prefer the cart context's geo object,
 * fall back to the selected city, and are 0.0 when no city is selected. saveSearchQuery normalizes
 * a query, moves it to the front of the history and stores at most 30 entries as JSON.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiCartContextResponse;
import ru.talvira.api.model.ApiCity;
import ru.talvira.api.model.ApiGeoObject;
import ru.talvira.api.model.ApiLastStatus;
import ru.talvira.api.model.ApiUserCartResponse;

public interface LocationContext {
    /**
     * Returns -1 when no region is selected.
     */
    default long getCityId() {
        ApiCity selectedRegion = ((AppPreferences)this).getSelectedRegion2();
        return selectedRegion != null ? selectedRegion.getCityId() : -1L;
    }

    default Long getGeoObjectId() {
        ApiUserCartResponse cartResponse = ((AppPreferences)this).getCartResponse();
        if (cartResponse != null) {
            ApiCartContextResponse cartContext = cartResponse.getCartContext();
            if (cartContext != null) {
                return cartContext.getGeoObjectId();
            }
        }
        return null;
    }

    /**
     * With a region selected, the cart's geo object takes precedence over the city's own latitude;
     * getLongitude follows the same order.
     */
    default double getLatitude() {
        ApiCity selectedRegion = ((AppPreferences)this).getSelectedRegion2();
        if (selectedRegion == null) {
            return 0.0;
        }
        ApiGeoObject geoObject = getGeoObject();
        if (geoObject == null) {
            return selectedRegion.getLatitude();
        }
        return geoObject.getLatitude();
    }

    default ApiGeoObject getGeoObject() {
        ApiUserCartResponse cartResponse = ((AppPreferences)this).getCartResponse();
        if (cartResponse != null) {
            ApiCartContextResponse cartContext = cartResponse.getCartContext();
            if (cartContext != null) {
                return cartContext.getGeoObject();
            }
        }
        return null;
    }

    default double getLongitude() {
        ApiCity selectedRegion = ((AppPreferences)this).getSelectedRegion2();
        if (selectedRegion == null) {
            return 0.0;
        }
        ApiGeoObject geoObject = getGeoObject();
        if (geoObject == null) {
            return selectedRegion.getLongitude();
        }
        return geoObject.getLongitude();
    }

    default String getPrepositionalCityTitle() {
        ApiCity selectedRegion = ((AppPreferences)this).getSelectedRegion2();
        if (selectedRegion != null) {
            String prepositionalTitleRegion = selectedRegion.getPrepositionalTitleRegion();
            if (prepositionalTitleRegion != null) {
                return prepositionalTitleRegion;
            }
        }
        return "";
    }

    /**
     * Blank queries are ignored. For example, "  milk   bread " is trimmed and collapsed to "milk
     * bread". Entries the matcher accepts are removed, the query is inserted at index 0, and only
     * the first 30 entries are serialized.
     */
    static void saveSearchQuery(LocationContext locationContext, String query) {
        AppPreferences preferences = (AppPreferences)locationContext;
        if (StringsKt.isBlank(query)) {
            return;
        }
        String trimmed = StringsKt.trim(query).toString();
        // Collapse runs of whitespace into a single space
        String normalized = new Regex("\\s+").replace(trimmed, " ");
        // The stored list is changed in place with removeIf and add, so it must be mutable.
        List history = preferences.getSearchProductHistory();
        if (history == null) {
            history = CollectionUtils.listOf(new String[]{normalized});
        } else {
            // Move the query to the front, dropping earlier occurrences
            QueryMatcher matcher = new QueryMatcher(normalized, 0);
            history.removeIf(new PredicateWrapper(matcher, 1));
            history.add(0, normalized);
        }
        String json = JsonProvider.get().toJson(CollectionsKt.take((Iterable)history, 30));
        // Writes the JSON through the delegate of searchProductHistoryDelegate, which is slot 25
        // of $$delegatedProperties.
        preferences.searchProductHistoryDelegate.setValue(preferences, AppPreferences.$$delegatedProperties[25], json);
    }

    default boolean hasDelivery() {
        return ((AppPreferences)this).getCartContextState().getHasDelivery();
    }

    default boolean hasNoOrders() {
        ApiLastStatus lastStatus = ((AppPreferences)this).getLastStatus();
        // The double negation reduces to !getHasOrders(), so this returns true when no status is
        // stored or the status reports no orders.
        return lastStatus == null || !lastStatus.getHasOrders() != false;
    }
}
