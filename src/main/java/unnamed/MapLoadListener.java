/*
 * When the map finishes loading, logs the time elapsed since the controller's recorded start and
 * reports it to analytics, then tells the controller the map is ready and marks it loaded.
 */
package unnamed;

import android.util.Log;

import com.yandex.mapkit.map.MapLoadStatistics;
import com.yandex.mapkit.map.MapLoadedListener;

import ru.talvira.app.App;

public final class MapLoadListener implements MapLoadedListener {
    public final MapController owner;

    public MapLoadListener(MapController owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapLoaded(MapLoadStatistics stats) {
        stats.getClass();
        MapController mapView = owner;

        // loadStartTime must hold a System.currentTimeMillis value taken before loading started,
        // or the reported duration is meaningless.
        long loadTime = (long)System.currentTimeMillis() - mapView.loadStartTime;
        Log.d(mapView.getLogTag(), "Map has loaded in " + loadTime + " ms");

        ProductImageLoader imageLoader = App.imageLoader;

        AnalyticsTracker2 analytics = AppServices.getAnalytics();
        OrderShareRequest runnable = new OrderShareRequest(analytics, loadTime, null, 8);
        analytics.runInScope(runnable);

        mapView.onMapReady();

        // The flag is set only after onMapReady returns, so code running inside onMapReady still
        // sees mapLoaded as false.
        mapView.mapLoaded = true;
    }
}
