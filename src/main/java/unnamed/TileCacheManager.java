/*
 * Holds one tile's coordinates and a cache field; the tile file path shared by all instances is
 * computed once, when the class loads.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class TileCacheManager {
    private static final String TAG = "TileCacheManager";
    public static final String tileFilePath;
    public TileCache cache;
    public final int tileX;
    public final int tileY;

    static {
        String tempPath = "";
        try {
            // The path is the app's canonical cache directory plus "tileFile"; if resolving that
            // path fails, the error is logged and the path stays an empty string.
            tempPath = AppContext.get().getCacheDir().getCanonicalPath() + File.separator + "tileFile";
        } catch (IOException e) {
            LogUtil.error(TAG, "failed to get tile cache file path");
        }
        tileFilePath = tempPath;
    }

    public TileCacheManager(int tileX, int tileY) {
        this.tileX = tileX;
        this.tileY = tileY;
    }

}
