/*
 * Watches the metadata of each completed capture for the auto-exposure state and the exposure
 * compensation. Once exposure has settled with zero compensation, it completes the stored callback
 * with 0. The check runs again on every frame, so each qualifying frame sends another completion,
 * and frames that don't qualify send nothing.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import kotlinx.coroutines.flow.FlowCollector;

public final class AutoExposureListener implements CaptureCallback {

    public AutoExposureListener(final FlowCollector continuation) {
        callback = continuation;
    }

    public final FlowCollector callback;

    @Override
    public final void onCaptureCompleted(final CaptureSession session, final long frameIdx, final CaptureData frameData) {
        final CaptureMetadata captureResult = (CaptureMetadata) frameData.metadata;

        final Integer aeState;
        final Integer aeCompensation;
        final CaptureResult.Key<Integer> controlAeState = CaptureResult.CONTROL_AE_STATE;
        // getClass() here only forces a null check on the key.
        controlAeState.getClass();
        aeState = (Integer) captureResult.get(controlAeState);

        final CaptureResult.Key<Integer> controlAeEvCompensation = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
        controlAeEvCompensation.getClass();
        aeCompensation = (Integer) captureResult.get(controlAeEvCompensation);
        final PriceViewHolder adapter = callback;
        Integer num = 0;
        if (aeState == null || aeCompensation == null) {
            // If the state is missing but compensation is reported as 0, the frame still counts as
            // settled. A missing compensation always ends without a completion.
            if (aeCompensation != null && aeCompensation.intValue() == 0) {
                adapter.complete(num);
                return;
            }
            return;
        }
        // AE converged, flash required or locked, with no exposure compensation
        if ((aeState.intValue() == 2 || aeState.intValue() == 3 || aeState.intValue() == 4) && aeCompensation.intValue() == 0) {
            adapter.complete(num);
        }
    }
}
