/*
 * Adapts module-install service callbacks to an ErrorCallback2, forwarding one kind of result per
 * instance through StatusResults.complete.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleCallbacks extends ModuleCallbackStub {
    /**
     * A kind of 0 forwards only availability results and 1 forwards only install results; any
     * other kind forwards neither.
     */
    public final int kind;
    public final ErrorCallback2 callback;

    public ModuleCallbacks(ModuleInstallHelper moduleInstallHelper, ErrorCallback2 errorCallback2, int i) {
        super(0);
        this.kind = i;
        this.callback = errorCallback2;
    }

    @Override
    public void onAvailabilityResult(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        switch (this.kind) {
            case 0:
                StatusResults.complete(status, moduleAvailabilityResponse, this.callback);
                break;
            // Every other kind, including 1, leaves availability results to the superclass
            // handler.
            default:
                super.onAvailabilityResult(status, moduleAvailabilityResponse);
                break;
        }
    }

    @Override
    public void onInstallResult(Status status, ModuleInstallResponse moduleInstallResponse) {
        switch (this.kind) {
            case 1:
                StatusResults.complete(status, moduleInstallResponse, this.callback);
                break;
            // Every other kind, including 0, leaves install results to the superclass handler.
            default:
                super.onInstallResult(status, moduleInstallResponse);
                break;
        }
    }
}
