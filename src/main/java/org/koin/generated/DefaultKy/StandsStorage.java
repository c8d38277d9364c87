/*
 * Keeps the current stand, partner ID, click-stream stands and OIDC stand, exposing them through
 * mutable state flows. Each change is persisted by launching a coroutine on the data store's alpha
 * service. Setters update their plain field where one exists, start the save coroutine and log the
 * new value under the "GRamStorage" tag. The remaining ActionHandler2 methods create a one-shot
 * action object from the SDK init package per call and return its invoke result.
 */
package org.koin.generated.DefaultKy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import sid.sdk.auth.model.SIDResultModel;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.StandName;
import sid.sdk.init.CreateLoginUriAction;
import sid.sdk.init.GetIdAuthResultFromIntentAction;
import sid.sdk.init.GetIdAuthResultFromUriAction;
import sid.sdk.init.GetSeamlessUriSchemeAction;
import sid.sdk.init.IsSuccessResultWebViewAction;
import sid.sdk.init.LoginApp2AppAction;
import sid.sdk.init.LoginWithIdCustomTabLambda;
import sid.sdk.init.LoginWithIdWebViewLambda;
import sid.sdk.init.LoginWithTelephoneAction;
import sid.sdk.init.LogoutLambda;
import sid.sdk.init.ReLoginAuthElkLiteLambda;
import sid.sdk.init.SetUserIdTask;
import sid.sdk.init.SettingsMainTask;
import sid.sdk.init.SettingsUiPreferencesTask;

import unnamed.CompletionHandle;
import unnamed.CoroutineBuildersKt;
import unnamed.FlowUtils2;
import unnamed.MutableStateFactory;
import unnamed.ReadOnlyState;
import unnamed.StateFlowRef;
import unnamed.StateHolder;

public final class StandsStorage implements ActionHandler2 {
    /**
     * Handle of the most recent partner ID save; each setPartnerId call replaces it.
     */
    public CompletionHandle partnerIdJob;
    public final AppScopeHolder dataStore;
    public boolean partnerIdSaved;
    /**
     * Starts at PromConfig.DEFAULT. Field initializers run top to bottom, so partnerIdFlowSource
     * below receives this same flow object, not a copy.
     */
    public final StateFlowRef standFlow = MutableStateFactory.create(PromConfig.DEFAULT);
    public final StateFlowRef partnerIdFlowSource = this.standFlow;
    /**
     * Fallback for getPartnerId while partnerIdFlow still holds null; starts as an empty string.
     */
    public String partnerId = "";
    /**
     * Starts as null, which makes getPartnerId fall back to the partnerId field; partnerIdFlow is
     * a second reference to this flow.
     */
    public final StateFlowRef partnerIdFlowState = MutableStateFactory.create(null);
    public final StateFlowRef partnerIdFlow = this.partnerIdFlowState;
    /**
     * Separate from partnerId: only the ActionHandler2 getter and setter touch it, with no
     * coroutine, flow or logging.
     */
    public String partnerIdCache = "";
    /**
     * Initially StandDefaults.INITIAL; getStandFlow returns it through the alias standFlowState.
     */
    public final StateFlowRef standFlowSource = MutableStateFactory.create(StandDefaults.INITIAL);
    /**
     * Handle of the latest stand save coroutine, replaced by each setCurrentStand call.
     */
    public CompletionHandle standJob;
    public final StateFlowRef standFlowState = this.standFlowSource;
    /**
     * Starts as an empty string and is exposed read-only through getClickStreamStandsFlow.
     */
    public final StateFlowRef clickStreamStands = MutableStateFactory.create("");
    /**
     * Set synchronously by setCurrentStand; like oidcStand it starts at PROM.
     */
    public StandName currentStand = StandName.PROM;
    public final StateFlowRef oidcStand = MutableStateFactory.create(StandName.PROM);
    /**
     * Built once here, so getOidcStandFlow returns the same read-only view every time.
     * getClickStreamStandsFlow, by contrast, builds a new one per call.
     */
    public final ReadOnlyState oidcStandFlow = FlowUtils2.asFlowBuilder(this.oidcStand);

    public StandsStorage(AppScopeHolder appScopeHolder) {
        this.dataStore = appScopeHolder;
    }

    /**
     * Throws on a null stand before any state changes. The field is written before the save
     * coroutine launches, so currentStand shows the new value immediately while the save is
     * pending.
     */
    public final void setCurrentStand(StandName standName) {
        standName.getClass();
        this.currentStand = standName;
        final LazyServiceHolder store = (LazyServiceHolder) this.dataStore;
        // The returned job replaces any earlier standJob without cancelling it.
        this.standJob = CoroutineBuildersKt.launchDefault(store.getAlphaService(), null, null, new StandSaveContinuation(this, standName, null), 3);
        LoggerAuth.INSTANCE.log("GRamStorage", "Current stand setted - ".concat(String.valueOf(standName)));
    }

    public final StateFlowRef getStandFlow() {
        return this.standFlowState;
    }

    public final StateFlowRef getPartnerIdFlow() {
        return this.partnerIdFlow;
    }

    /**
     * Prefers the value published in partnerIdFlow and otherwise returns the last value given to
     * setPartnerId, or "" if none. For example, after setPartnerId("x") while the flow still holds
     * null, this returns "x".
     */
    public final String getPartnerId() {
        String str = (String) ((StateHolder) this.partnerIdFlow).getValue();
        if (str == null) {
            str = this.partnerId;
        }
        return str;
    }

    /**
     * Rejects null first, then writes the field before launching SetPartnerIdSuspend.
     * getPartnerId's fallback therefore already sees the new value while the flow is still null.
     */
    public final void setPartnerId(String partnerId) {
        partnerId.getClass();
        this.partnerId = partnerId;
        final LazyServiceHolder store = (LazyServiceHolder) this.dataStore;
        this.partnerIdJob = CoroutineBuildersKt.launchDefault(store.getAlphaService(), null, null, new SetPartnerIdSuspend(this, partnerId, null), 3);
        LoggerAuth.INSTANCE.log("GRamStorage", "PartnerID setted - ".concat(partnerId));
    }

    /**
     * Wraps clickStreamStands in a new read-only view on every call.
     */
    public final ReadOnlyState getClickStreamStandsFlow() {
        return FlowUtils2.asFlowBuilder(this.clickStreamStands);
    }

    /**
     * Unlike setCurrentStand and setPartnerId, it keeps no field and no job handle; the value is
     * handed only to SendValueSuspend.
     */
    public final void setClickStreamStands(Element element) {
        element.getClass();
        final LazyServiceHolder store = (LazyServiceHolder) this.dataStore;
        CoroutineBuildersKt.launchDefault(store.getAlphaService(), null, null, new SendValueSuspend(this, element, null), 3);
        LoggerAuth.INSTANCE.log("GRamStorage", "ClickStreamStands setted - ".concat(String.valueOf(element)));
    }

    public final ReadOnlyState getOidcStandFlow() {
        return this.oidcStandFlow;
    }

    /**
     * Also keeps no field or job handle; the config is passed only to SetOidcStandSuspend.
     */
    public final void setOidcStand(StandConfig standConfig) {
        standConfig.getClass();
        final LazyServiceHolder store = (LazyServiceHolder) this.dataStore;
        CoroutineBuildersKt.launchDefault(store.getAlphaService(), null, null, new SetOidcStandSuspend(this, standConfig, null), 3);
        LoggerAuth.INSTANCE.log("GRamStorage", "OIDCStand setted - ".concat(String.valueOf(standConfig)));
    }

    /**
     * Plain in-memory value that is not published to any flow.
     */
    @Override
    public String getPartnerIdCache() {
        return this.partnerIdCache;
    }

    @Override
    public void setPartnerIdCache(String partnerIdCache) {
        this.partnerIdCache = partnerIdCache;
    }

    /**
     * This and the following delegating overrides build the matching init action from their
     * arguments and return its invoke result directly, adding no state or checks of their own.
     */
    @Override
    public Uri createLoginUri(String scope, String state, String nonce, String redirectUri, String customTabRedirectUri,
                              String codeChallenge, String codeChallengeMethod, String uriScheme, String loginHint) {
        return new CreateLoginUriAction(scope, state, nonce, redirectUri, customTabRedirectUri, codeChallenge,
                codeChallengeMethod, uriScheme, loginHint).invoke();
    }

    @Override
    public SIDResultModel getAuthResult(Intent intent) {
        return new GetIdAuthResultFromIntentAction(intent).invoke();
    }

    @Override
    public SIDResultModel getAuthResult(Uri uri) {
        return new GetIdAuthResultFromUriAction(uri).invoke();
    }

    @Override
    public boolean loginApp2App(Context context, Uri uri) {
        return new LoginApp2AppAction(context, uri).invoke();
    }

    @Override
    public void loginWithTelephone(Context context, Uri uri) {
        new LoginWithTelephoneAction(context, uri).invoke();
    }

    @Override
    public Boolean loginWithIDToWebView(Activity activity, Uri uri) {
        return new LoginWithIdWebViewLambda(activity, uri).invoke();
    }

    @Override
    public boolean loginWithIDToCustomTab(Context context, Uri uri) {
        return new LoginWithIdCustomTabLambda(context, uri).invoke();
    }

    @Override
    public void logout() {
        // Uses the shared LogoutLambda instance instead of creating an object per call.
        LogoutLambda.INSTANCE.invoke();
    }

    @Override
    public void reLoginAuthELKLite(FragmentActivity activity, Uri uri) {
        new ReLoginAuthElkLiteLambda(activity, uri).invoke();
    }

    @Override
    public void setUserID(String userID) {
        new SetUserIdTask(userID).invoke();
    }

    @Override
    public String getSeamlessUriScheme(Uri uri) {
        return new GetSeamlessUriSchemeAction(uri).invoke();
    }

    @Override
    public boolean isSuccessResultWebView(Uri uri) {
        return new IsSuccessResultWebViewAction(uri).invoke();
    }

    @Override
    public void setUIPreferences(SIDPreferences preferences) {
        new SettingsUiPreferencesTask(preferences).invoke();
    }

    @Override
    public void setMainSettings(String clientID, String userID, String partnerProfileUrl, String partnerName, StandName stand) {
        new SettingsMainTask(clientID, userID, partnerProfileUrl, partnerName, stand).invoke();
    }
}
