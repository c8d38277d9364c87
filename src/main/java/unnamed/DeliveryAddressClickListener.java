/*
 * One click listener class serves several buttons of the delivery address screen, and action picks
 * the behavior. Action 0 pops the screen with a Flow cancel reason, and 1 centers the map on the
 * user's location. Actions 2 and 3 zoom in and out, and any other value confirms the chosen
 * address. Branches 1 to 4 act through the screen's view model from getViewModel10, so they share
 * its map state.
 */
package unnamed;

import android.location.Location;
import android.view.View;

import com.yandex.mapkit.geometry.Point;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.delivery.DeliveryChooseAddressScreen;
import ru.talvira.app.utils.EventActionParams;

public final class DeliveryAddressClickListener implements View.OnClickListener {
    public final int action;
    public final DeliveryChooseAddressScreen screen;

    public DeliveryAddressClickListener(DeliveryChooseAddressScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Point point = null;
        DeliveryChooseAddressScreen screen = this.screen;
        switch (this.action) {
            case 0: {
                PropertyInfo[] propertyInfoArr = DeliveryChooseAddressScreen.properties;
                AppScreen.popScreen$default(screen, CancelReason.Flow, null, 2);
                return;
            }
            case 1: {
                PropertyInfo[] propertyInfoArr2 = DeliveryChooseAddressScreen.properties;
                screen.logEvent("detect location", new Pair<>("source", "map"));
                DeliveryAddressMapScreen viewModel = screen.getViewModel10();
                ProductImageLoader imageLoader = App.imageLoader;
                AnalyticsTracker2 analytics = AppServices.getAnalytics();
                EventActionParams screenInfo = viewModel.screenInfo;
                // The tracking action runs in the analytics scope before any location logic, so it
                // is issued whether or not a location is known.
                analytics.runInScope(new TrackingAction(5, analytics, screenInfo, null));
                Location lastLocation = viewModel.lastLocation;
                // Without a last known location, point stays null.
                if (lastLocation != null) {
                    point = BadgeFormatter.toPoint(lastLocation);
                }
                // With no point, the screen's location handler is asked for a location, with true
                // as its second argument. Otherwise the camera moves to the known point with the
                // Fast map animation.
                if (point == null) {
                    ((LocationFlowHandler) screen.locationHolder.getValue()).requestLocation(screen, true);
                } else {
                    viewModel.moveCamera(MapAnimation.Fast, point);
                }
                return;
            }
            case 2: {
                PropertyInfo[] propertyInfoArr3 = DeliveryChooseAddressScreen.properties;
                screen.logEvent("zoom in");
                MapState viewState = screen.getViewModel10();
                // The zoom-in counter is bumped before the ZoomIn singleton is dispatched to the
                // zoom state; the zoom-out branch mirrors this with its own counter.
                viewState.zoomInCount++;
                ZoomIn zoomIn = ZoomIn.INSTANCE;
                viewState.zoomState.dispatch(zoomIn);
                return;
            }
            case 3: {
                PropertyInfo[] propertyInfoArr4 = DeliveryChooseAddressScreen.properties;
                screen.logEvent("zoom out");
                MapState viewState2 = screen.getViewModel10();
                viewState2.zoomOutCount++;
                ZoomOut zoomOut = ZoomOut.INSTANCE;
                viewState2.zoomState.dispatch(zoomOut);
                return;
            }
            default: {
                PropertyInfo[] propertyInfoArr5 = DeliveryChooseAddressScreen.properties;
                // Any action above 3 confirms through the view model without logging an event
                // first.
                screen.getViewModel10().confirm();
                return;
            }
        }
    }
}
