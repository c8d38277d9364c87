/*
 * Dispatches clicks on the pharmacy selection map to the screen and its map view model by an
 * action code set at construction. Several branches log a named event first and then act: locating
 * the user, zooming, refreshing, focusing search, resetting the address, going back, or opening
 * the pharmacy list sheet. Any unlisted code marks loading as started and lays out the visible
 * region again.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.location.Location;
import android.view.View;

import com.yandex.mapkit.map.VisibleRegion;

import kotlin.Pair;

import ru.talvira.api.model.ApiMapView;
import ru.talvira.api.model.ApiSuggestAddress;
import ru.talvira.app.screens.favorites.SelectPharmMapScreen;

public final class SelectPharmMapClickListener implements View.OnClickListener {

    public final int action;
    public final SelectPharmMapScreen screen;

    public SelectPharmMapClickListener(SelectPharmMapScreen selectPharmMapScreen, int i) {
        this.action = i;
        this.screen = selectPharmMapScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SelectPharmMapScreen screen = this.screen;
                screen.logEvent("detect location");
                PharmaciesMapViewModel viewModel = screen.getMapViewModel();
                Location location = viewModel.location;
                // Without a known location, an action built from the selected address is posted if
                // one exists, and a location request starts either way. With a location, only a
                // report of that location is posted and no request is made.
                if (location == null) {
                    ApiSuggestAddress selectedAddress = viewModel.getSelectedAddress();
                    if (selectedAddress != null) {
                        viewModel.postMapAction(new SuspendBlock(viewModel, selectedAddress, null, 6));
                    }
                    ((LocationFlowHandler) screen.locationLazy.getValue()).requestLocation(screen, true);
                    return;
                }
                viewModel.postMapAction(new LocationReportLambda(viewModel, location, null, 1));
                return;
            }
            case 1: {
                SelectPharmMapScreen screen = this.screen;
                screen.logEvent("zoom in");
                MapViewModel viewModel = screen.getMapViewModel();
                // The per-direction counter is incremented before the zoom event is emitted, and
                // zoom out mirrors this with its own counter.
                viewModel.zoomInCount++;
                ZoomIn zoomIn = ZoomIn.instance;
                viewModel.zoomEvents.emit(zoomIn);
                return;
            }
            case 2: {
                SelectPharmMapScreen screen = this.screen;
                screen.logEvent("zoom out");
                MapViewModel viewModel = screen.getMapViewModel();
                viewModel.zoomOutCount++;
                ZoomOut zoomOut = ZoomOut.instance;
                viewModel.zoomEvents.emit(zoomOut);
                return;
            }
            case 3: {
                this.screen.getMapViewModel().refresh();
                return;
            }
            case 4: {
                SelectPharmMapScreen screen = this.screen;
                View searchInput = ((SelectPharmMapBinding) screen.getBinding()).searchInput;
                // The keyboard is shown only when the search field actually took focus; otherwise
                // the click does nothing further.
                if (searchInput.requestFocus()) {
                    ViewUtils.showKeyboard(screen, searchInput);
                    return;
                }
                return;
            }
            case 5: {
                SelectPharmMapScreen screen = this.screen;
                screen.logEvent("address reset");
                screen.clearOptions();
                screen.setLoadingVisible(false);
                MapSearchPresenter viewModel = screen.getMapViewModel();
                KProperty[] propertyDelegates = MapSearchPresenter.propertyDelegates;
                viewModel.clearSelectedAddress(true);
                return;
            }
            case 6: {
                this.screen.goBack();
                return;
            }
            case 7: {
                this.screen.goBack();
                return;
            }
            case 8: {
                SelectPharmMapScreen screen = this.screen;
                screen.logEvent("Pharmacy list tap", new Pair<>("source", "map"));
                // The result listener for the list dialog key is registered before the sheet is
                // shown, so a result returned under that key reaches this screen.
                FragmentResultBus.listen(screen, "SelectPharmacyListDialog_Pharmacy", new ActionLambda3(screen, 26));
                VisibleRegion visibleRegion = screen.getMap().getVisibleRegion();
                visibleRegion.getClass();
                // The camera zoom is truncated to an int, so 14.7 becomes 14. The map area uses
                // the selected address converted to a location when one exists, and otherwise the
                // view model's location, which may be null.
                int zoom = (int) screen.getMap().getCameraPosition().getZoom();
                PharmaciesMapViewModel viewModel = screen.getMapViewModel();
                ApiSuggestAddress selectedAddress = viewModel.getSelectedAddress();
                ApiMapView mapView = MapAreaFactory.create(visibleRegion, selectedAddress != null ? CategoryNames.toLocation(selectedAddress) : viewModel.location, zoom, null);
                SelectPharmaciesMapFragment fragment = new SelectPharmaciesMapFragment();
                fragment.mapViewProvider.setValue(fragment, SelectPharmaciesMapFragment.propertyRefs[0], mapView);
                SheetPresenter.show(fragment, screen);
                return;
            }
            default: {
                PharmaciesMapViewModel viewModel = this.screen.getMapViewModel();
                // Loading is marked as started before the region is laid out again.
                viewModel.loadingState.setValue(LoadingStarted.instance);
                MapSearchPresenter.relayoutRegion(viewModel);
                return;
            }
        }
    }
}
