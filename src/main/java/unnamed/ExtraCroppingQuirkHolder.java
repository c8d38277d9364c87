/*
 * Stores the ExtraCroppingQuirk entry looked up from CameraXQuirks.getAll(). Both constructor
 * branches store the same lookup; kind 1 also reads CameraXQuirks.all first.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingQuirkHolder {

    public final ExtraCroppingQuirk quirk;

    public ExtraCroppingQuirkHolder(int i) {
        switch (i) {
            case 1:
                CameraQuirks cameraQuirks = CameraXQuirks.all;
                this.quirk = (ExtraCroppingQuirk) CameraXQuirks.getAll().get(ExtraCroppingQuirk.class);
                return;
            default:
                this.quirk = (ExtraCroppingQuirk) CameraXQuirks.getAll().get(ExtraCroppingQuirk.class);
                return;
        }
    }
}
