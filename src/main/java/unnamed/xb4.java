/*
 * A camera control unit that reads metering and focus capabilities from the camera characteristics
 * and manages cancelling a pending focus-and-metering request. The constructor queries the region
 * counts and the AE and AF mode lists. reset cancels any earlier request's completer, stores a
 * fresh one, and links it to the session's request result. setCallback must supply a session
 * first; otherwise reset can only cancel its new completer with an error.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

public final class xb4 implements UseCaseSetListener, CameraControlUnit {
    public final CameraContext cameraInfo;
    public final ola controller;
    /**
     * Set by setCallback. While it is null, reset fails its new completer with "Camera is not
     * active." and stores nothing.
     */
    public CameraSession2 callback;
    /**
     * Completer of the latest reset that had a session. It is replaced on each such reset, after
     * the old one is cancelled.
     */
    public ba2 cancelCompleter;

    // Reads the supported region counts and AE/AF modes; the results are not kept.
    public xb4(CameraContext cameraInfo, ZoomHandler zoomControl, ola controller, MainThreadScope sharedExecutor, MeasuredLayer isLowLightBoostSupportedFutureWrapper) {
        this.cameraInfo = cameraInfo;
        this.controller = controller;

        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.CONTROL_MAX_REGIONS_AF;
        key.getClass();

        so1 info = cameraInfo.metadata;


        Object afRegionsValue = ((CameraCharacteristicsWrapper) info).get(key);

        // A missing key counts as 0 regions, here and for the AE and AWB lookups below.
        Integer maxAfRegions = (Integer) (afRegionsValue != null ? afRegionsValue : 0);


        CameraCharacteristics.Key<Integer> aeKey = CameraCharacteristics.CONTROL_MAX_REGIONS_AE;
        aeKey.getClass();

        Object aeRegionsValue = ((CameraCharacteristicsWrapper) info).get(aeKey);

        Integer maxAeRegions = (Integer) (aeRegionsValue != null ? aeRegionsValue : 0);


        CameraCharacteristics.Key<Integer> awbKey = CameraCharacteristics.CONTROL_MAX_REGIONS_AWB;
        awbKey.getClass();

        Object awbRegionsValue = ((CameraCharacteristicsWrapper) info).get(awbKey);

        Integer maxAwbRegions = (Integer) (awbRegionsValue != null ? awbRegionsValue : 0);

        CameraIdentity.resolve(info);

        CameraCharacteristics.Key<int[]> aeModesKey = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;

        aeModesKey.getClass();

        Object rawAeModes = ((CameraCharacteristicsWrapper) info).get(aeModesKey);

        int[] supportedAeModesArray = (int[]) rawAeModes;

        // If the device reports no AE mode list, the conversion is skipped.
        if (supportedAeModesArray != null) {
            ArrayList mode = new ArrayList(supportedAeModesArray.length);

            for (int mode8 : supportedAeModesArray) {
                List modeValues = hr.b;
                mode.add(AeModeLookup.fromCode(mode8));
            }
        }




        so1 info2 = this.cameraInfo.metadata;

        CameraCharacteristics.Key<int[]> afModesKey = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;

        afModesKey.getClass();

        int[] rawAfModes = (int[]) ((CameraCharacteristicsWrapper) info2).get(afModesKey);

        int[] supportedAfModesArray = rawAfModes;

        if (supportedAfModesArray != null) {

            ArrayList mode = new ArrayList(supportedAfModesArray.length);

            // Iterate over each 'mode' in the supportedAfModesArray

            for (int mode2 : supportedAfModesArray) {

                // Linear search over kr.b by code. An unmatched code adds null to the list instead
                // of being dropped.
                kr result = null;

                // Iterate over all known AF modes

                for (kr part : (Iterable<kr>) kr.b) {

                    int value = part.a;

                    if (value == mode2) {

                        result = part;

                        // The first entry whose a equals the code is taken, so a later entry with
                        // the same code is never chosen.
                        break;

                    }
                }

                mode.add(result);

            }

        }
    }

    @Override
    public final void checkAspectRatios(LinkedHashSet getSurfaces) {

        // Iterate over elements in the linked hash set

        for (Placeholder part : (LinkedHashSet<Placeholder>) getSurfaces) {

            // Check if the part is a sized surface

            if (part instanceof SizedSurface) {

                // Cast part and get its size

                SizedSurface sizedPart = (SizedSurface) part;

                // Surfaces that are not SizedSurface, or whose size is null, are passed over.
                Size partSize = sizedPart.getSize();

                    if (partSize != null) {

                        Rational ratio = new Rational(partSize.getWidth(), partSize.getHeight());

                    }
                }
            }
        }

    @Override
    public final void setCallback( CameraSession2 cameraSession) {
        this.callback = cameraSession;
    }

    @Override
    public final void reset() {

        // The new completer is made first, so both the active and the inactive path have one to
        // complete.
        ba2 flowCollector = new ba2();

        CameraSession2 cameraSession = this.callback;

        if (cameraSession != null) {


            ba2 observerKey = this.cancelCompleter;

            if (observerKey != null) {

                String reason = "Cancelled by another cancelFocusAndMetering()";

                reason.getClass();

                // The earlier request's completer is cancelled, with a reason, before it is
                // replaced. After this call only the new completer can still be pending.
                ApplicationValidator.cancelWith(reason, observerKey);

            }

            this.cancelCompleter = flowCollector;

            ola controller89 = this.controller;

            // Takes and releases the lock on the controller's d with no work inside. The Java
            // monitor makes reset wait until any other holder of that lock leaves, before f is
            // called.
            synchronized (controller89.d) {

                Unit unit = Unit.INSTANCE;

            }

            controller89.f();

            // Links the session's request result to the new completer through
            // FlowBridge.propagate.
            FlowBridge.propagate(cameraSession.requestResult(), flowCollector);

        } else {

            String errorMessage89789 = "Camera is not active.";

            errorMessage89789.getClass();

            // The new completer is cancelled at once and never stored, so cancelCompleter keeps
            // its earlier value and that earlier completer is not cancelled.
            ApplicationValidator.cancelWith(errorMessage89789, flowCollector);

        }
    }
}
