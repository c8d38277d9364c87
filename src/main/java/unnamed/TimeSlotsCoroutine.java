/*
 * One SuspendLambda class that does two jobs, chosen by kind. The tracker constructor sets kind 0,
 * and invokeSuspend then builds an "orderCreated" checkout analytics event. The ApiClient
 * constructor sets kind 1, and invokeSuspend then sends a "delivery.TimeSlots" request. The source
 * and extra fields hold the objects of whichever job was chosen and are cast back according to
 * kind. create copies every field into a fresh instance bound to a new completion, and invoke runs
 * that copy with Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiDeliveryAddress;
import ru.talvira.app.api.ApiClient;
import ru.talvira.app.utils.EventActionParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class TimeSlotsCoroutine extends SuspendLambda implements Function1 {
   public final Object source;
   public final long cityId;
   public final Object extra;
   public final boolean fastDelivery;
   public final List cart;
   public final int kind;

   /**
    * Sets kind 1. Note the argument order differs from the other constructor: list before address,
    * and fastDelivery before cityId.
    */
   public TimeSlotsCoroutine(ApiClient apiClient, List list, ApiDeliveryAddress apiDeliveryAddress, boolean fastDelivery, long cityId, Continuation continuation) {
      super(1, continuation);
      this.kind = 1;
      this.source = apiClient;
      this.cart = list;
      this.extra = apiDeliveryAddress;
      this.fastDelivery = fastDelivery;
      this.cityId = cityId;
   }

   /**
    * Sets kind 0, with the tracker as source and the event parameters as extra.
    */
   public TimeSlotsCoroutine(AnalyticsTracker2 tracker, EventActionParams eventActionParams, long cityId, boolean fastDelivery, List cart, Continuation continuation) {
      super(1, continuation);
      this.kind = 0;
      this.source = tracker;
      this.extra = eventActionParams;
      this.cityId = cityId;
      this.fastDelivery = fastDelivery;
      this.cart = cart;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // The default branch serves kind 1 and any value other than 0, and rebuilds through the
      // ApiClient constructor with its own argument order.
      switch (kind) {
         case 0: {
            AnalyticsTracker2 tracker = (AnalyticsTracker2) source;
            EventActionParams eventActionParams = (EventActionParams) extra;
            long cityId = this.cityId;
            boolean fastDelivery = this.fastDelivery;
            List cartList = this.cart;
            return new TimeSlotsCoroutine(tracker, eventActionParams, cityId, fastDelivery, cartList, completion);
         }
         default: {
            ApiClient apiClient = (ApiClient) source;
            ApiDeliveryAddress apiDeliveryAddress = (ApiDeliveryAddress) extra;
            boolean fastDelivery = this.fastDelivery;
            long cityId = this.cityId;
            List cartList = this.cart;
            return new TimeSlotsCoroutine(apiClient, cartList, apiDeliveryAddress, fastDelivery, cityId, completion);
         }
      }
   }

   @Override
   public final Object invoke(Object completion) {
      switch (kind) {
         case 0: return ((TimeSlotsCoroutine) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         default: return ((TimeSlotsCoroutine) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (kind) {
         case 0:
            // Rethrows if the resumed result is a failure before any work starts.
            ResultKt.throwOnFailure(result);
            AnalyticsTracker2 tracker = (AnalyticsTracker2) source;
            List cartList = cart;
            // The city id is sent as a string, and the cart is first turned into products by
            // toProductsInCart.
            return AnalyticsTracker2.buildCheckoutEvent(tracker, (EventActionParams) extra, "orderCreated", String.valueOf(cityId), fastDelivery, AnalyticsTracker2.toProductsInCart(tracker, cartList));
         default:
            ResultKt.throwOnFailure(result);
            ApiClient apiClient = (ApiClient) source;
            RequestExecutor executor = apiClient.cacheStore;
            ApiDeliveryAddress address = (ApiDeliveryAddress) extra;
            // The value sent as the deliveryType parameter comes from getDeliveryPaymentLimit.
            long deliveryType = apiClient.getDeliveryPaymentLimit();
            ApiOption[] options = new ApiOption[]{RequestOption.LongRequest};
            executor.getClass();
            List cartItems = cart;
            DeliveryPartnerOptionsType responseType = new DeliveryPartnerOptionsType();
            // The long city id is boxed into a Long so it can go into a Pair.
            Long cityIdValue = cityId;
            Pair cityPair = new Pair<>("cityId", cityIdValue);
            Pair cartPair = new Pair<>("cart", cartItems);
            Long deliveryTypeValue = deliveryType;
            Pair deliveryTypePair = new Pair<>("deliveryType", deliveryTypeValue);
            Pair addressPair = new Pair<>("address", address);
            // fastDelivery selects the group sent with the request: true sends "fast" and false
            // sends "slow".
            String group = fastDelivery ? "fast" : "slow";
            // Runs with the LongRequest option and parses the response as
            // DeliveryPartnerOptionsType. Parameters go in the order cityId, cart, deliveryType,
            // address, group.
            return executor.executeRequest(options, responseType, "delivery.TimeSlots", new Pair[]{cityPair, cartPair, deliveryTypePair, addressPair, new Pair<>("group", group)});
      }
   }
}
