/*
 * Handles the URI returned after a re-login. It parses the URI into a SIDResultModel through
 * SID.Login and sends a ReLoginStatus event with that result to the lazily obtained auth session.
 * It then clears stored web-link data and resets the state to ReLoginState.DEFAULT. The clearing
 * runs in a launched coroutine, so it may finish after the state reset.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.auth.model.SIDResultModel;
import sid.sdk.auth.utils.events.AuthEvents;
import sid.sdk.init.SID;

import unnamed.CoroutineBuildersKt;
import unnamed.DeferredValue;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class LoginUriResultHandler extends Lambda implements Function1 {

    public final FlowStateHolder holder;
    public final DeferredValue authState;
    public final MutableState state;

    public LoginUriResultHandler(FlowStateHolder holder, DeferredValue authState,
                                 MutableState state) {
        super(1);
        this.holder = holder;
        this.authState = authState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        Uri uri = (Uri) p1;
        uri.getClass();
        SIDResultModel result = SID.Login.INSTANCE.getIDAuthResult$SIDSDK_release(uri);
        SIDResultModel safeResult = result;
        ((AuthSession) (AuthStateHolder) authState.getValue()).handleEvents(new AuthEvents.ReLoginStatus(safeResult, new SettingsUpdateHandler(holder)));
        // The cast assumes holder.source is a WebLinkRamStorage; any other type throws
        // ClassCastException.
        WebLinkRamStorage storage = (WebLinkRamStorage) holder.source;
        storage.getClass();
        SdkLogger.log("ATRamStorage", "clearWebLinkData", false, 12);
        CoroutineBuildersKt.launch(((LazyServiceHolder) storage.serviceHolder).getScope(), null, null,
                new ClearWebLinkDataCoroutine(storage, null), 3);
        // Set immediately, without waiting for the clearing coroutine.
        state.setValue(ReLoginState.DEFAULT);
        return Unit.INSTANCE;
    }
}
