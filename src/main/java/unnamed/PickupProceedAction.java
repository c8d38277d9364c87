/*
 * Handles a proceed action on a pharmacy pin: it saves the map's current zoom on the screen, logs
 * a screen event, reports to the analytics and pickup trackers, clears the pin selection and
 * navigates to the pickup screen with parameters built from the pin's cart. kind chooses between
 * two variants. Kind 0 adds the network id to the event, passes true and the network id to the
 * trackers, and navigates with the network from the pin's pickup info. Any other kind leaves the
 * network out of the event, passes false to trackProceedFromPin, and gives null network to pickup
 * tracking and navigation.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiMapExtendedPickupPrice;
import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.api.model.ApiPharmacyNetwork;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class PickupProceedAction implements Function0 {
   public final int kind;
   public final AMapScreen screen;
   public final PickupPharm pharmacy;

   public PickupProceedAction(AMapScreen screen, PickupPharm pharmacy, int kind) {
      this.kind = kind;
      this.screen = screen;
      this.pharmacy = pharmacy;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      PickupPharm pin = this.pharmacy;
      switch (kind) {
         case 0: {
            Comparator comparator = AMapScreen.PHARMACY_COMPARATOR;
            AMapScreen screen = this.screen;
            // Stores the camera zoom at the moment of proceeding in the screen's savedZoom field.
            screen.savedZoom = screen.getMap().getCameraPosition().getZoom();
            // Four pairs in this variant: partial flag, pharmacy id, network id and favorite flag;
            // logEvent prefixes the event name with the screen's name.
            Pair[] pairs = new Pair[4];
            Boolean partial = pin.partial;
            pairs[0] = new Pair<>("partial", partial);
            ApiPharmacy pharmacy = pin.pharmacy;
            Long pharmacyId = pharmacy.getId();
            pairs[1] = new Pair<>("pharmacy_id", pharmacyId);
            Long networkId = pharmacy.getPharmacyNetworkId();
            pairs[2] = new Pair<>("network_id", networkId);
            Boolean favorite = pharmacy.isFavorite();
            pairs[3] = new Pair<>("favorite_pharmacy", favorite);
            screen.logEvent("proceed from pin", pairs);
            AppCompanion companion = App.Companion;
            // Passes true here; the other variant passes false with otherwise the same arguments.
            AppServices.getAnalytics().trackProceedFromPin(MapScreen.Map, pharmacy.getId(), pharmacy.getPharmacyNetworkId(), true, screen.multiSelect);
            AppServices.getTrackingUseCase().getPickupTracking().onProceedFromPin(pin.partial, pharmacy.getId(), pharmacy.getPharmacyNetworkId());
            screen.resetPinSelection();
            List cart = pin.cart;
            long id = pharmacy.getId();
            boolean isPartial = pin.partial;
            ApiMapExtendedPickupPrice pickupInfo = pin.pickupInfo;
            ApiPharmacyNetwork network;
            Long selectedNetworkId;
            // The network used for navigation comes from the pin's pickup price info, not from the
            // pharmacy's own network id; if pickupInfo or its network is null, null is passed.
            if (pickupInfo != null && (network = pickupInfo.getNetwork()) != null) {
               selectedNetworkId = network.getId();
            } else {
               selectedNetworkId = null;
            }

            TargetScreen.Payment.Params params = screen.buildPickupParams(cart, id, isPartial, selectedNetworkId);
            screen.navigate(new TargetScreen.Pickup(params), null);
            return Unit.INSTANCE;
         }
         default: {
            Comparator comparator = AMapScreen.PHARMACY_COMPARATOR;
            AMapScreen screen = this.screen;
            screen.savedZoom = screen.getMap().getCameraPosition().getZoom();
            // Three pairs: this variant leaves the network id out of the event.
            Pair[] pairs = new Pair[3];
            Boolean partial = pin.partial;
            pairs[0] = new Pair<>("partial", partial);
            ApiPharmacy pharmacy = pin.pharmacy;
            Long pharmacyId = pharmacy.getId();
            pairs[1] = new Pair<>("pharmacy_id", pharmacyId);
            Boolean favorite = pharmacy.isFavorite();
            pairs[2] = new Pair<>("favorite_pharmacy", favorite);
            screen.logEvent("proceed from pin", pairs);
            AppCompanion companion = App.Companion;
            AppServices.getAnalytics().trackProceedFromPin(MapScreen.Map, pharmacy.getId(), pharmacy.getPharmacyNetworkId(), false, screen.multiSelect);
            // Pickup tracking gets a null network here, while the analytics call above still
            // receives the pharmacy's network id.
            AppServices.getTrackingUseCase().getPickupTracking().onProceedFromPin(pin.partial, pharmacy.getId(), null);
            screen.resetPinSelection();
            // In this variant navigation never carries a network id.
            TargetScreen.Payment.Params params = screen.buildPickupParams(pin.cart, pharmacy.getId(), pin.partial, null);
            screen.navigate(new TargetScreen.Pickup(params), null);
            return Unit.INSTANCE;
         }
      }
   }
}
