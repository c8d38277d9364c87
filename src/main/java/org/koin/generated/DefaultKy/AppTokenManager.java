/*
 * Holds the injected dependencies for app-token handling and offers four operations: saving a
 * token in the background, triggering a token-info update, refreshing the auth session, and
 * building and sending an auth request. The methods here read only coroutineScope, tokenUpdater,
 * authManager and authConfig. The constructor stores the other fields as public finals, and no
 * method in this class reads them. saveAppToken hands the work to a coroutine, so the token may
 * not be stored yet when it returns. sendAuthRequest saves the session uid before it builds the
 * request, so the uid stays saved even if building or sending fails.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.TypeAuthModel;

import unnamed.CoroutineBuildersKt;

public final class AppTokenManager {
   public final ServiceHolder3 appSession;
   public final DependencyBundle tokenStore;
   public final DeviceInfoProvider deviceInfo;
   public final SidLoginDeps authConfig;
   public final ControllerWrapper networkClient;
   public final AuthRequestSender authRequests;
   public final ValueHolder eventLogger;
   public final ConfigHolder3 preferences;
   public final StateHolder scheduler;
   public final DependencyHolder analytics;
   public final CryptoHelper cryptoHelper;
   public final ServiceHolder clientInfo;
   public final DeviceIdProvider deviceId;
   public final ConfigHolder sessionCache;
   public final WrapperHolder permissions;
   public final ScopeHolder appConfig;
   public final ConfigHolder2 userProfile;
   public final PairHolder3 backendUrls;
   public final ServiceHolder2 tokenUpdater;
   public final ModelPair coroutineScope;
   public final BindingHolder authManager;

   /**
    * Delegates to the session held by authManager and returns nothing; any exception thrown by
    * refresh reaches the caller.
    */
   public final void refreshSession() {
      this.authManager.session.refresh();
   }

   public AppTokenManager(ServiceHolder3 appSession, DependencyBundle tokenStore, DeviceInfoProvider deviceInfo, SidLoginDeps authConfig, ControllerWrapper networkClient, AuthRequestSender authRequests, ValueHolder eventLogger, ConfigHolder3 preferences, StateHolder scheduler, DependencyHolder analytics, CryptoHelper cryptoHelper, ServiceHolder clientInfo, DeviceIdProvider deviceId, ConfigHolder sessionCache, WrapperHolder permissions, ScopeHolder appConfig, ConfigHolder2 userProfile, PairHolder3 backendUrls, ServiceHolder2 tokenUpdater, ModelPair coroutineScope, BindingHolder authManager) {
      // Each getClass call throws NullPointerException on a null argument, so a null dependency is
      // rejected before any field is assigned.
      appSession.getClass();
      tokenStore.getClass();
      deviceInfo.getClass();
      authConfig.getClass();
      networkClient.getClass();
      authRequests.getClass();
      eventLogger.getClass();
      preferences.getClass();
      scheduler.getClass();
      analytics.getClass();
      cryptoHelper.getClass();
      clientInfo.getClass();
      deviceId.getClass();
      sessionCache.getClass();
      permissions.getClass();
      appConfig.getClass();
      userProfile.getClass();
      backendUrls.getClass();
      tokenUpdater.getClass();
      coroutineScope.getClass();
      authManager.getClass();
      this.appSession = appSession;
      this.tokenStore = tokenStore;
      this.deviceInfo = deviceInfo;
      this.authConfig = authConfig;
      this.networkClient = networkClient;
      this.authRequests = authRequests;
      this.eventLogger = eventLogger;
      this.preferences = preferences;
      this.scheduler = scheduler;
      this.analytics = analytics;
      this.cryptoHelper = cryptoHelper;
      this.clientInfo = clientInfo;
      this.deviceId = deviceId;
      this.sessionCache = sessionCache;
      this.permissions = permissions;
      this.appConfig = appConfig;
      this.userProfile = userProfile;
      this.backendUrls = backendUrls;
      this.tokenUpdater = tokenUpdater;
      this.coroutineScope = coroutineScope;
      this.authManager = authManager;
   }

   public final void saveAppToken(String token, TypeAuthModel model) {
      // The token must be non-null or getClass throws NullPointerException; the model is not
      // checked and is passed on as given.
      token.getClass();
      Logger.log$default("APP_TOKEN", "safeAppToken", false, 12);
      ModelPair scope = this.coroutineScope;
      scope.getClass();
      // The scope comes from the ModelPair's scopeHolder cast to LazyServiceHolder, so any other
      // holder type fails with ClassCastException here. The coroutine receives the token, the
      // model and the ModelPair, and this method returns without waiting for it.
      CoroutineBuildersKt.launch$default(((LazyServiceHolder) scope.scopeHolder).getScope(), null, null, new SaveTokenCoroutine(token, model, scope, null), 3);
   }

   public final void updateAppTokenInfo() {
      // Logs the call first, then asks the updater held by tokenUpdater to update; it neither
      // checks nor returns the outcome.
      Logger.log$default("APP_TOKEN", "updateAppTokenCallInformation", false, 12);
      this.tokenUpdater.updater.update();
   }

   public final void sendAuthRequest() {
      SidLoginDeps deps = this.authConfig;
      // The uid is read from the session cast to AuthSession. A null uid fails the getClass check
      // on the next line, before saveUid, so nothing is persisted in that case.
      String uid = ((AuthSession) deps.session).uid;
      uid.getClass();
      ((UidPreferenceStore) deps.uidStore).saveUid(uid);
      AuthResultReporter reporter = deps.reporter;
      reporter.getClass();
      uid.getClass();
      // The uid fills both of the last two constructor arguments. The partnerIdCache field and
      // getPartnerId() are read from the same storage, cast to StandsStorage, just before the
      // request is built.
      AuthRequest request = new AuthRequest("SID", "app", "AUTH", ((StandsStorage) reporter.storage).partnerIdCache, AppInfo.getPackageName2(), "android_1.8.17", ((StandsStorage) reporter.storage).getPartnerId(), uid, uid);
      // The sender gets the finished request; any failure here happens after the uid has already
      // been saved above.
      reporter.sender.send(request);
   }
}
