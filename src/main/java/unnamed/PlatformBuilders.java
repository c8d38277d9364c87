/*
 * Static helpers that each call one Android platform constructor and return the result unchanged.
 * They add no checks, so argument rules and API-level needs are those of the platform classes.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.ContentInfo;

import java.util.ArrayList;

public abstract class PlatformBuilders {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }
    /**
     * The list is passed straight to the platform constructor together with the input format.
     */
    public static InputConfiguration createInputConfiguration(ArrayList multiResolutionInputs, int format) {
         return new InputConfiguration(multiResolutionInputs, format); 
    }
    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(int streamWidth, int streamHeight, String physicalCameraId) {
        return new MultiResolutionStreamInfo(streamWidth, streamHeight, physicalCameraId);
    }

    /**
     * Returns a builder; the caller still has to call build on it.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    // Intentionally empty.
    public static void doNothing() {}
}
