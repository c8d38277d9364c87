/*
 * Navigation listener that acts only on event code 6: it records the current time and launches
 * AuthTimeoutCoroutine with that time on the service taken from the lazily built scope holder.
 * Other event codes are ignored.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;

import java.util.Calendar;

import unnamed.ActivityLayoutListener;
import unnamed.CoroutineBuildersKt;

public final class AnalyticsNavigationCallback extends ActivityLayoutListener {
    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle bundle) {
        if (navigationEvent == 6) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            CoroutineBuildersKt.startCoroutineDeferredDefault(((LazyServiceHolder) ((AppScopeHolder) AuthStateLazyHolder.scopeLazy.getValue())).getAlphaService(), null, null, new AuthTimeoutCoroutine(timeInMillis, null), 3);
        }
    }
}
