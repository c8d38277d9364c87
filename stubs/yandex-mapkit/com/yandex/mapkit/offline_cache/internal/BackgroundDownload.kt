// Stand-in for Yandex MapKit's offline cache (not served by the registry). The stand-in keeps no offline maps,
// so a background download job finds nothing to download.
package com.yandex.mapkit.offline_cache.internal

class BackgroundDownloadInitializer

object BackgroundDownloadJob {
    /** Runs the background download for the initializer: no offline regions exist, so it ends at once. */
    @JvmStatic
    fun a(initializer: BackgroundDownloadInitializer) {
    }
}
