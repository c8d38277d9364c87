/*
 * Builds remote API calls for favorites, orders, products and the cart. Each default method casts
 * itself to ApiClient, creates a new response handler for that call, and passes executeRequest the
 * caller's ApiOption array, a dotted method name and name–value pairs, returning the wrapper it
 * gets back. A class that has these methods must also be an ApiClient, or every call fails with
 * ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

import ru.talvira.api.model.ApiCartOptions;
import ru.talvira.api.model.ApiDeliveryInfo;
import ru.talvira.api.model.ApiOrderSearch;
import ru.talvira.api.model.ApiProductSearch;

public interface ApiRequests {

    /**
     * Sends the given id and pType. removeFavorite sends the same two fields under a different
     * method name.
     */
    default ApiResponseWrapper addFavorite(
			long id,
			String pType,
			ApiOption... options
	) {
		final var api = (ApiClient) this;
		final var handler = new FavoritesAddHandler();
		return api.executeRequest(
				options,
				handler,
				"profile.FavoritesAdd",
				new Pair<>("id", id),
				new Pair<>("pType", pType)
		);
	}

    /**
     * The parameter names differ from the field names that are sent. cart is a raw List passed on
     * as given, and source is fixed rather than taken from the caller.
     */
    default ApiResponseWrapper createOrder(
            Long pharmacy_id,
            List cart,
            String cart_id,
            boolean order_after_registration,
            Boolean is_partial,
            Long pharmacy_network_id,
            String promocode,
            Integer bonuses,
            ApiDeliveryInfo delivery_info,
            String paymentType,
            ApiOption... options
	) {
		final var api = (ApiClient) this;
		final var handler = new OrderCreateHandler();
		return api.executeRequest(
				options,
				handler,
				"orders.Create",
				new Pair<>("pharmacyId", pharmacy_id),
				new Pair<>("cart", cart),
				new Pair<>("source", 4),
				new Pair<>("cartId", cart_id),
				new Pair<>("orderAfterRegistration", order_after_registration),
				new Pair<>("isPartial", is_partial),
				new Pair<>("promocode", promocode),
				new Pair<>("bonuses", bonuses),
				new Pair<>("pharmacyNetworkId", pharmacy_network_id),
				new Pair<>("paymentInfo", MapFactory.of(new Pair<>("paymentType", paymentType))),
				new Pair<>("deliveryInfo", delivery_info)
		);
	}

    default ApiResponseWrapper getList(
			ApiOrderSearch search,
			Integer page,
			Integer pageSize,
			ApiOption... options
	) {
		final var api = (ApiClient) this;
		final var handler = new OrderListHandler();
		return api.executeRequest(
				options,
				handler,
				"orders.GetList",
				new Pair<>("search", search),
				new Pair<>("page", page),
				new Pair<>("pageSize", pageSize)
		);
	}

    /**
     * page and pageSize are primitive ints here, so unlike in getList they can never be sent as
     * null.
     */
    default ApiResponseWrapper getProducts(
			ApiProductSearch search,
			int page,
			int pageSize,
			ApiOption... options
	)	{
		final var api = (ApiClient) this;
		final var handler = new ProductsHandler();
		return api.executeRequest(
				options,
				handler,
				"products.Get",
				new Pair<>("page", page),
				new Pair<>("pageSize", pageSize),
				new Pair<>("search", search)
		);
	}

    default ApiResponseWrapper removeFavorite(
			long id,
			String pType,
			ApiOption... options
	) {
		final var api = (ApiClient) this;
		final var handler = new FavoritesRemoveHandler();
		return api.executeRequest(
				options,
				handler,
				"profile.FavoritesRemove",
				new Pair<>("id", id),
				new Pair<>("pType", pType)
		);
	}

    /**
     * The ApiCartOptions parameter named options becomes the request field options. The trailing
     * option array is what goes to executeRequest as call options.
     */
    default ApiResponseWrapper getCart(
			String cartId,
			long city_id,
			ApiCartOptions options,
			long deliveryType,
			ApiOption... option
	) {
		final var api = (ApiClient) this;
		final var handler = new CartHandler();
		return api.executeRequest(
				option,
				handler,
				"cart.Get",
				new Pair<>("cartId", cartId),
				new Pair<>("cityId", city_id),
				new Pair<>("options", options),
				new Pair<>("deliveryType", deliveryType)
		);
	}
}
