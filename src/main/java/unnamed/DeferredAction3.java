/*
 * A Function0 that runs one of four deferred actions, chosen by kind, on the object held in
 * target, with arg as its integer input. Kind 0 removes a listener entry, kind 1 builds a pager
 * state, and kind 2 scrolls a partner details screen to a list item. Any other kind may recenter
 * the pharmacy map.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.geometry.Point;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.app.screens.favorites.SelectPharmMapScreen;
import ru.talvira.app.screens.menu.PartnerDetailsScreen;

public final class DeferredAction3 implements Function0 {

    public final int kind;
    public final int arg;
    public final Object target;

    /**
     * The order matters here: arg comes first and kind second, so new DeferredAction3(3, 4,
     * screen) has kind 4 and reaches the default branch with arg 3. Kinds 1 and above 2 can only
     * be built through this constructor.
     */
    public DeferredAction3(int arg, int kind, Object object) {
        this.kind = kind;
        this.arg = arg;
        this.target = object;
    }

    public DeferredAction3(PartnerDetailsScreen partnerDetailsScreen, int position) {
        this.kind = 2;
        this.target = partnerDetailsScreen;
        this.arg = position;
    }

    public DeferredAction3(ListenerRegistry registry, int id, RegistrationHandle handle) {
        this.kind = 0;
        this.target = registry;
        this.arg = id;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                int id = this.arg;
                // The removal holds the registry's monitor, so it is serialized with other code
                // that synchronizes on the same registry.
                synchronized (registry) {
                    registry.entries.remove(id);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int page = this.arg;
                Function0 function0 = (Function0) this.target;
                // Builds a pager state at page arg with a zero offset and passes the stored
                // Function0 along.
                return new PagerStateHolder(page, 0.0f, function0);
            }
            case 2: {
                PartnerDetailsScreen partnerDetailsScreen = (PartnerDetailsScreen) this.target;
                int position = this.arg;
                RecyclerView.LayoutManager layoutManager =
                        ((PartnerDetailsBinding) partnerDetailsScreen.getBinding()).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // findViewByPosition returns null for items that are not currently laid out,
                    // and in that case nothing is scrolled.
                    View view = layoutManager.findViewByPosition(position);
                    if (view != null) {
                        NestedScrollView nestedScrollView = ((PartnerDetailsBinding) partnerDetailsScreen.getBinding()).scrollView;
                        // The scroll is posted to the scroll view to run 100 ms later instead of
                        // happening immediately.
                        nestedScrollView.postDelayed(new ScrollToViewTask(partnerDetailsScreen, view, nestedScrollView), 100L);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                int state = this.arg;
                SelectPharmMapScreen selectPharmMapScreen = (SelectPharmMapScreen) this.target;
                // Only arg 3 does anything. With no cluster data, or no pharmacy at the selected
                // position, the selection is cleared; otherwise the camera moves quickly to that
                // pharmacy's coordinates.
                if (state == 3) {
                    PharmaciesMapViewModel pharmaciesMapViewModel = selectPharmMapScreen.getMapViewModel();
                    ClusterState pharmacyMarkerSet = pharmaciesMapViewModel.clusterData;
                    ApiPharmacy pharmacy;
                    if (pharmacyMarkerSet != null) {
                        pharmacy = (ApiPharmacy) pharmacyMarkerSet.pharmacies.get(pharmaciesMapViewModel.getSelectedPosition());
                    } else {
                        pharmacy = null;
                    }
                    if (pharmacy == null) {
                        pharmaciesMapViewModel.clearSelection();
                    } else {
                        Point point = new Point(pharmacy.getLatitude(), pharmacy.getLongitude());
                        pharmaciesMapViewModel.moveCamera(MapAnimation.Fast, point);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
