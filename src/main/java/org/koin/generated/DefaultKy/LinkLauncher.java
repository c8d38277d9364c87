/*
 * Shows the app-token sheet and starts partner sign-in from an activity. Three static lazies,
 * built in SYNCHRONIZED mode, supply the partner SSO dispatcher, the app-token manager and the
 * fallback event service. openPartnerLink checks the static dialogShowing flag and validates the
 * URL in DEFAULT mode. It then shows the sheet and starts one of two coroutines, depending on
 * whether the dispatcher accepts the work or the mode is LOGIN_FAILURE.
 */
package org.koin.generated.DefaultKy;

import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.text.StringsKt;

import sid.sdk.global.models.LinkInformation;

import unnamed.CoroutineBuildersKt;
import unnamed.DeferredValue;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public abstract class LinkLauncher {
    /**
     * Set to true when a sheet is shown; while it is true, openPartnerLink returns at once.
     * Nothing in this class sets it back to false.
     */
    public static boolean dialogShowing;

    public static final DeferredValue partnerSsoLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveTypeFactory.INSTANCE);
    public static final DeferredValue loginLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, DiContainerResolver.INSTANCE);
    public static final DeferredValue fallbackLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolveLambda.INSTANCE);

    // The app-token manager the facade (SID.AppToken) checks and updates: the lazily resolved loginLazy service.
    public static ContainerService getAppTokenManager() {
        return (ContainerService) loginLazy.getValue();
    }

    // Shows the app-token sheet and starts the partner sign-in, unless the sheet is already showing.
    public static void openPartnerLink(FragmentActivity activity, LinkInformation information, LoginMode startMode) {
        // These getClass calls throw NullPointerException on a null argument before any flag or UI
        // state changes.
        activity.getClass();
        information.getClass();
        startMode.getClass();
        if (dialogShowing) {
            return;
        }
        // Only DEFAULT mode checks the URL; LOGIN_FAILURE and any other mode go straight to the
        // sheet.
        if (startMode == LoginMode.DEFAULT) {
            String url = information.url;
            url.getClass();
            // A blank string such as "  " fails the first test, and a non-blank string that
            // URLUtil rejects fails the second. Either way the fallback service gets INVALID_URL,
            // no sheet is shown and dialogShowing stays false.
            if (StringsKt.isBlank(url) || !URLUtil.isValidUrl(url)) {
                ((WebLinkRamStorage) (AppTokenService) fallbackLazy.getValue()).launchEvent(LinkEvent.INVALID_URL);
                return;
            }
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        SheetDialogFragment sheet = new SheetDialogFragment();
        // The flag is set before show, so any later call returns at the guard above until
        // something resets it.
        dialogShowing = true;
        ResetFlagAction resetFlag = ResetFlagAction.INSTANCE;
        resetFlag.getClass();
        sheet.resetAction = resetFlag;
        sheet.show(supportFragmentManager, "AppTokenTAG");
        // The dispatcher is read only after the sheet is shown, so a failure resolving it leaves
        // the sheet up and dialogShowing true.
        StateDispatcher dispatcher = (StateDispatcher) partnerSsoLazy.getValue();
        dispatcher.getClass();
        // One options object is built here and shared by both branches below.
        ItemSubmitLambda options = new ItemSubmitLambda(dispatcher, startMode);
        // dispatchIfNotBusy is evaluated first in every case, so it runs even for LOGIN_FAILURE.
        // The token-exchange coroutine runs on the repository's analytics scope when the call
        // returns true or the mode is LOGIN_FAILURE. Otherwise the store runs CacheExpiryCheck
        // with a LinkInteractionHandler.
        if (dispatcher.dispatchIfNotBusy() || startMode == LoginMode.LOGIN_FAILURE) {
            LinkInformationHandler informationHandler = dispatcher.repository;
            informationHandler.getClass();
            CoroutineBuildersKt.startCoroutineDeferredDefault(
                    ((BackgroundConfig) informationHandler.analytics).getScope(),
                    null,
                    null,
                    new TokenExchangeCoroutine(true, informationHandler, information, options, null),
                    3
            );
        } else {
            LoggerAuth.INSTANCE.log("APP_TOKEN", "goToPartnerSSO");
            ScreenDependencies store = dispatcher.store;
            LinkInteractionHandler handler = new LinkInteractionHandler(dispatcher, information, options);
            store.getClass();
            CoroutineBuildersKt.startCoroutineDeferredDefault(
                    ((BackgroundConfig) store.config).getScope(),
                    null,
                    null,
                    new CacheExpiryCheck(store, handler, null),
                    3
            );
        }
    }
}
