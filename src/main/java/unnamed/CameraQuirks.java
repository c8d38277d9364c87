/*
 * Holds a camera's so1 info together with the two size quirks, both fetched by class from
 * SubscriptionHub.getAll() when the object is built.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

/**
 * Device quirks for excluded and extra supported output sizes of a camera.
 */
public final class CameraQuirks {
    public final so1 cameraInfo;
    public final ExcludedSupportedSizesQuirk excludedSizesQuirk;
    public final ExtraSupportedOutputSizeQuirk extraOutputSizeQuirk;

    public CameraQuirks(so1 cameraInfo) {
        this.cameraInfo = cameraInfo;
        // The quirks are looked up once here, so later changes to the hub's contents do not reach
        // these final fields.
        this.excludedSizesQuirk = (ExcludedSupportedSizesQuirk) SubscriptionHub.getAll().get(ExcludedSupportedSizesQuirk.class);
        this.extraOutputSizeQuirk = (ExtraSupportedOutputSizeQuirk) SubscriptionHub.getAll().get(ExtraSupportedOutputSizeQuirk.class);
    }
}
