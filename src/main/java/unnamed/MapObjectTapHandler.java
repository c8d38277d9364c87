/*
 * Handles taps on map objects for two map screens, chosen by kind. Kind 0 looks up the tapped
 * object in the screen's own tables of pharmacy pins and clusters and moves the camera directly.
 * Kind 1 looks up the object's string user data in the view model's cluster data and asks for
 * camera moves through the event channel. Both hide the keyboard first, send analytics and
 * counters for the tap, and always return true.
 */
package unnamed;

import ru.talvira.app.R;
import android.util.Log;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;

import kotlin.Pair;

import ru.talvira.api.model.ApiMapClusterMarker;
import ru.talvira.api.model.ApiMapPharmacyMarker;
import ru.talvira.api.model.ApiMapPinData;
import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import ru.talvira.app.screens.pharmacies.AMapV2Screen;

public final class MapObjectTapHandler implements MapObjectTapListener {
    public final int kind;
    public final AppScreen screen;

    public MapObjectTapHandler(AppScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final boolean onMapObjectTap(MapObject geom, Point point) {
        int kind = this.kind;
        AppScreen screen = this.screen;
        switch (kind) {
            case 0:
                AMapScreen aMapScreen = (AMapScreen) screen;
                // This runs before any branch, so even a tap on an unknown object closes the
                // keyboard.
                ViewHelpersKt.hideKeyboardFromFragment(aMapScreen);
                // The camera is read once; every move below reuses its azimuth and tilt and
                // changes only the target or the zoom.
                CameraPosition cameraPosition = aMapScreen.getMap().getCameraPosition();
                // The lookup is keyed by the tapped MapObject itself; an object not found among
                // the pharmacy pins is handled as a cluster below.
                MapPharmacyInfo mapPharmacyInfo = (MapPharmacyInfo) aMapScreen.pharmacyObjects.get(geom);
                // Tapping the pin that is already selected only tracks the tap and recentres the
                // camera; it does not select again, log or count.
                if (mapPharmacyInfo != null && aMapScreen.selectedPharmacy != null && mapPharmacyInfo.pharmacyId == aMapScreen.selectedPharmacy.pharmacyId) {
                    Analytics analytics = AppGraph.analytics();
                    long j = mapPharmacyInfo.pharmacyId;
                    ApiPharmacy apiPharmacy = mapPharmacyInfo.pharmacy;
                    // A pin without pharmacy details reports network id 0.
                    analytics.track(new PharmacyTapEvent(analytics, apiPharmacy != null ? apiPharmacy.getPharmacyNetworkId() : 0L, j, mapPharmacyInfo.pinData.isRegionPharmacy(), mapPharmacyInfo.pinData.isPartial(), null));
                    Point cameraTarget = aMapScreen.cameraTargetFor(point);
                    aMapScreen.getMap().move(new CameraPosition(cameraTarget, cameraPosition.getZoom(), cameraPosition.getAzimuth(), cameraPosition.getTilt()), aMapScreen.cameraAnimation, null);
                } else {
                    if (mapPharmacyInfo == null) {
                        ApiMapClusterMarker apiMapClusterMarker = (ApiMapClusterMarker) aMapScreen.clusterObjects.get(geom);
                        // An object found in neither table counts as a cluster of 0. It still
                        // logs, counts and sends analytics, then takes the zoom-in branch, because
                        // isRegion is treated as false.
                        int count = apiMapClusterMarker != null ? apiMapClusterMarker.getCount() : 0;
                        aMapScreen.logEvent("cluster tap", new Pair("count", Integer.valueOf(count)));
                        AppGraph.counters().mapCounters().clusterTapped(count);
                        aMapScreen.selectedClusterId = apiMapClusterMarker != null ? apiMapClusterMarker.getId() : null;
                        Analytics analytics = AppGraph.analytics();
                        analytics.track(new ClickEventCoroutine(analytics, apiMapClusterMarker != null ? apiMapClusterMarker.isRegion() : false, null, 0));
                        // A region cluster switches to region mode unless the map is already in
                        // it. Otherwise the selection is cleared and the camera centres on the tap
                        // point one zoom level closer; for example, zoom 12 becomes 13.
                        if ((apiMapClusterMarker != null && apiMapClusterMarker.isRegion()) && aMapScreen.mapMode != MapMode.Region) {
                            aMapScreen.switchToRegion();
                        } else {
                            aMapScreen.selectPharmacy(null);
                            aMapScreen.getMap().move(new CameraPosition(point, cameraPosition.getZoom() + 1.0f, cameraPosition.getAzimuth(), cameraPosition.getTilt()), aMapScreen.cameraAnimation, null);
                        }
                    } else if (mapPharmacyInfo.pinData.isRegionPharmacy() && aMapScreen.mapMode != MapMode.Region) {
                        // A region pharmacy outside region mode only tracks the tap and switches
                        // mode; it is not selected.
                        Analytics analytics = AppGraph.analytics();
                        long j2 = mapPharmacyInfo.pharmacyId;
                        ApiPharmacy apiPharmacy2 = mapPharmacyInfo.pharmacy;
                        analytics.track(new PharmacyTapEvent(analytics, apiPharmacy2 != null ? apiPharmacy2.getPharmacyNetworkId() : 0L, j2, mapPharmacyInfo.pinData.isRegionPharmacy(), mapPharmacyInfo.pinData.isPartial(), null));
                        aMapScreen.switchToRegion();
                    } else {
                        Analytics analytics = AppGraph.analytics();
                        long j3 = mapPharmacyInfo.pharmacyId;
                        ApiPharmacy apiPharmacy3 = mapPharmacyInfo.pharmacy;
                        analytics.track(new PharmacyTapEvent(analytics, apiPharmacy3 != null ? apiPharmacy3.getPharmacyNetworkId() : 0L, j3, mapPharmacyInfo.pinData.isRegionPharmacy(), mapPharmacyInfo.pinData.isPartial(), null));
                        // Logging, counting, the sheet posted 100 ms later and the camera move all
                        // happen only when selectPharmacy returns true.
                        if (aMapScreen.selectPharmacy(mapPharmacyInfo)) {
                            aMapScreen.logEvent("pharmacy tap", new Pair("pharmacy_id", mapPharmacyInfo.pharmacyId), new Pair("favorite_pharmacy", mapPharmacyInfo.isFavorite));
                            AppGraph.counters().mapCounters().pharmacyTapped(mapPharmacyInfo.pharmacyId);
                            aMapScreen.postDelayed("ShowMapSheet", 100L, new ActionLambda2(2, aMapScreen, mapPharmacyInfo));
                            Point cameraTarget3 = aMapScreen.cameraTargetFor(point);
                            aMapScreen.getMap().move(new CameraPosition(cameraTarget3, cameraPosition.getZoom(), cameraPosition.getAzimuth(), cameraPosition.getTilt()), aMapScreen.cameraAnimation, null);
                        }
                    }
                }
                // Every kind-0 tap is consumed, whichever branch ran.
                return true;
            case 1:
                AMapV2Screen mapscreen = (AMapV2Screen) screen;
                ViewHelpersKt.hideKeyboardFromFragment(mapscreen);
                // Kind 1 identifies objects only by string user data. Other user data, or cluster
                // data that is not loaded yet, leads to nothing beyond hiding the keyboard.
                Object userData = geom.getUserData();
                String str = userData instanceof String ? (String) userData : null;
                if (str != null) {
                    MapViewModel mapViewModel = mapscreen.getMapViewModel();
                    MapInfo mapInfo = mapViewModel.clusterData;
                    if (mapInfo != null) {
                        // The same string key is tried as a cluster id first, and as a pharmacy
                        // pin id only when no cluster matches.
                        ApiMapClusterMarker apiMapClusterMarker2 = (ApiMapClusterMarker) mapInfo.getClusters().get(str);
                        if (apiMapClusterMarker2 != null) {
                            int count2 = apiMapClusterMarker2.getCount();
                            mapViewModel.logEvent("cluster tap", new Pair("count", Integer.valueOf(count2)));
                            Analytics analytics = AppGraph.analytics();
                            analytics.track(new ClickEventCoroutine(analytics, apiMapClusterMarker2.isRegion(), null, 0));
                            AppGraph.counters().mapCounters().clusterTapped(count2);
                            // The cluster id is stored before the region check, so a region
                            // cluster that goes on to the dialog also leaves it set.
                            mapViewModel.pendingZoomClusterId = apiMapClusterMarker2.getId();
                            Log.v(mapViewModel.getLogTag(), "Click on cluster " + apiMapClusterMarker2.getId());
                            // A non-region cluster clears the selection and sends a fast camera
                            // request aimed at the cluster's own latitude and longitude, not at
                            // the tap point.
                            if (!apiMapClusterMarker2.isRegion()) {
                                mapViewModel.resetSelection();
                                MapCameraRequest request = new MapCameraRequest(MapAnimation.Fast, new Point(apiMapClusterMarker2.getLat(), apiMapClusterMarker2.getLon()), 1.0f);
                                MessageSender messageSender = mapViewModel.events;
                                messageSender.send(new ScreenEvent(request));
                                return true;
                            }
                        } else {
                            ApiMapPharmacyMarker apiMapPharmacyMarker = (ApiMapPharmacyMarker) mapInfo.getPharmacyPins().get(str);
                            // A key that matches neither a cluster nor a pin is ignored.
                            if (apiMapPharmacyMarker == null) {
                                return true;
                            }
                            long pharmacyId = apiMapPharmacyMarker.getPharmacyId();
                            // Pharmacy details may be missing for a pin; network id 0 is then
                            // reported.
                            ApiPharmacy apiPharmacy4 = (ApiPharmacy) mapInfo.getPharmacies().get(pharmacyId);
                            ApiMapPinData pinData = apiMapPharmacyMarker.getPinData();
                            Analytics analytics = AppGraph.analytics();
                            analytics.track(new PharmacyTapEvent(analytics, apiPharmacy4 != null ? apiPharmacy4.getPharmacyNetworkId() : 0L, pharmacyId, pinData.isRegionPharmacy(), pinData.isPartial(), null));
                            // A non-region pin is handed to PharmacyMarkerAction, launched in the
                            // view model's scope, and the tap returns at once without waiting for
                            // it.
                            if (!pinData.isRegionPharmacy()) {
                                CoroutineLauncher.launch(mapViewModel.getScope(), new PharmacyMarkerAction(mapViewModel, mapInfo, apiMapPharmacyMarker, null, 0));
                                return true;
                            }
                        }
                        // Region clusters and region pharmacies both end up in the city warning dialog
                        String cityTitle = mapscreen.getMapViewModel().getCartContextState2().getRegionContext().getRegion().getTitle();
                        Object[] args = {cityTitle};
                        Text c = TextFactory.resource(R.string.map_city_warning, args);
                        AlertDialogs.showConfirm(mapscreen, c, null, null, ConfirmDialog.DEFAULT_DECLINE_TEXT, new DialogCallback(mapscreen, cityTitle, 0), 54);
                    }
                }
                return true;
            // Any other kind does nothing but still consumes the tap.
            default:
                // SelectPharmMapScreen's cluster / pharmacy-pin tap (favorites and pharmacies copies: another version, out of the build).
                return true;
        }
    }
}
