/*
 * Hides a SIDButton and, once per button, sends a version analytics event. Then, while the
 * button's observable reports no change, it resets the shown state and completes any pending
 * completion handle. It also cancels the queued hide task, hands the connection to a
 * ServiceUnbinder and finally marks the observable changed and notifies its observers.
 */
package org.koin.generated.DefaultKy;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.auth.view.SIDButton;

import unnamed.CompletionHandle;
import kotlin.jvm.internal.Lambda;

public final class HideButtonAction extends Lambda implements Function0 {
    public final SIDButton button;

    public HideButtonAction(SIDButton sIDButton) {
        super(0);
        this.button = sIDButton;
    }

    @Override
    public final Object invoke() {
        // 8 is View.GONE; the button is hidden before tracking and hidden again inside the
        // teardown branch.
        this.button.setVisibility(8);
        SIDButton sIDButton = this.button;
        // Reports the SDK version only once per button
        if (!sIDButton.tracked) {
            // The flag is set before the event is built, so a later run skips tracking even if
            // building or sending the event throws.
            sIDButton.tracked = true;
            StatePair statePair = SIDButton.getStatePair(sIDButton);
            SdkInfo sdkInfo = SdkInfo.SDK_VERSION;
            statePair.getClass();
            sdkInfo.getClass();
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("version", "android_1.8.17",
                    ((StandsStorage) statePair.sdkVersionProvider).getPartnerId(), AppInfo.getPackageName2(), "BUTTON");
            statePair.analyticsTracker.track(analyticsEvent);
        }
        // Teardown runs only while hasChanged is false; the setChanged and notifyObservers calls
        // at the end of this branch signal observers.
        if (!this.button.observable.hasChanged()) {
            LoggerAuth.INSTANCE.log("SIDButton", "start hide");
            this.button.setVisibility(8);
            SIDButton sIDButton2 = this.button;
            sIDButton2.reset();
            sIDButton2.shown = false;
            CompletionHandle completionHandle = sIDButton2.completionHandle;
            if (completionHandle != null) {
                completionHandle.complete(null);
            }
            sIDButton2.hidePending = false;
            Handler handler = sIDButton2.getHandler();
            if (handler != null) {
                // Removes a delayed hide so it cannot fire after teardown; getHandler returns null
                // when the view is not attached, and the step is then skipped.
                handler.removeCallbacks(sIDButton2.hideTask);
            }
            AuthStateLazyHolder connection = sIDButton2.connection;
            if (connection != null) {
                // The ServiceUnbinder is not stored, so any effect comes from its constructor.
                new ServiceUnbinder(connection, sIDButton2);
            }
            this.button.observable.setChanged();
            this.button.observable.notifyObservers();
        }
        return Unit.INSTANCE;
    }
}
