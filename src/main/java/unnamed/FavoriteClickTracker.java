/*
 * Suspend lambda that builds a "click" analytics event for the map screen's proceed button. The
 * event carries the pharmacy network and pharmacy ids, whether the pharmacy is among the user's
 * pharmacies, and pickup and cart types. create copies the captured values into a new instance
 * bound to a given continuation. invoke does the same and then runs invokeSuspend with Unit.
 * invokeSuspend returns the event built by MapAnalytics and never suspends.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteClickTracker extends SuspendLambdaBase implements Function1 {
   public final boolean $extendedPickup;
   public final boolean $fastPickup;
   public final MapScreen2 $mapData;
   public final long $pharmacyId;
   public final long $pharmacyNetworkId;
   public final MapAnalytics analytics;

   public FavoriteClickTracker(MapAnalytics analytics, MapScreen2 mapData, long pharmacyNetworkId, long pharmacyId, boolean extendedPickup, boolean fastPickup, ContinuationHandle continuation) {
      super(1, continuation);
      this.analytics = analytics;
      this.$mapData = mapData;
      this.$pharmacyNetworkId = pharmacyNetworkId;
      this.$pharmacyId = pharmacyId;
      this.$extendedPickup = extendedPickup;
      this.$fastPickup = fastPickup;
   }

   @Override
   public final ContinuationHandle create(ContinuationHandle continuation) {
      boolean extendedPickup = this.$extendedPickup;
      boolean fastPickup = this.$fastPickup;
      return new FavoriteClickTracker(this.analytics, this.$mapData, this.$pharmacyNetworkId, this.$pharmacyId, extendedPickup, fastPickup, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((FavoriteClickTracker)this.create((ContinuationHandle)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, before any event is built.
      ResultChecks.throwOnFailure(result);
      String path = this.$mapData.path;
      SynchronizedLazy lazy = MapAnalytics.lazy;
      // isFavorite is read from myPharmaciesFlow's current value when the lambda runs, not when it
      // is created.
      Map params = PairsToMap.toMap(
         new Pair[]{new Pair("pharmacyNetworkId", new Long(this.$pharmacyNetworkId)), new Pair("pharmacyId", new Long(this.$pharmacyId)), new Pair("isFavorite", this.analytics.myPharmaciesFlow.currentValue().contains(new Long(this.$pharmacyId)))}
      );
      String pickupType;
      // True gives "extendedPickup"; false gives "pickup".
      if (this.$extendedPickup) {
         pickupType = "extendedPickup";
      } else {
         pickupType = "pickup";
      }

      String cartType;
      if (this.$fastPickup) {
         cartType = "fast";
      } else {
         cartType = "cart";
      }

      // The screen path, the params map and the two strings chosen above are passed on to the
      // default-argument overload.
      return MapAnalytics.createAnalyticsEvent$enterprise_userRelease$default(
         this.analytics,
         null,
         "click",
         path,
         "btn",
         "proceed",
         params,
         pickupType,
         cartType,
         null,
         769
      );
   }
}
