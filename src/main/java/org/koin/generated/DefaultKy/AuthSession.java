/*
 * Holds one authentication session: login and password, the chosen TypeAuthModel, a timestamp and
 * a session id fixed at construction. handleEvents hands each AuthEvents value to a coroutine
 * started on the dependency's beta service, and that coroutine receives this session along with
 * the event. The collector field wraps the mutable flow created in the constructor.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.auth.utils.events.AuthEvents;
import sid.sdk.global.models.TypeAuthModel;

import unnamed.CoroutineBuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.FlowCollectorImpl;
import unnamed.FlowFactory;
import unnamed.MutableFlow;
import unnamed.MutableFlowImpl;

public final class AuthSession implements AuthStateHolder {
   public TypeAuthModel authModel;
   public long timestamp;
   public final AppScopeHolder dependency;
   public final MutableFlow scope;
   public final FlowCollector flow;
   public final String sessionId;
   public String login;
   public String password;

   public final void setCredentials(String login, String password) {
      this.login = login;
      this.password = password;
   }

   /**
    * Resets both fields to empty strings as the constructor does, so getPassword returns an empty
    * string rather than null after this call.
    */
   public final void clearCredentials() {
      this.login = "";
      this.password = "";
   }

   public final void setAuthModel(TypeAuthModel authModel) {
      this.authModel = authModel;
   }

   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public AuthSession(AppScopeHolder dependency) {
      this.dependency = dependency;
      this.scope = FlowFactory.createMutableFlow(0, 7);
      // The collector is built over the same object held in scope, so both fields refer to one
      // stream; the cast requires createMutableFlow to return a MutableFlowImpl.
      this.flow = new FlowCollectorImpl((MutableFlowImpl) this.scope, null);
      this.sessionId = IdGenerator.generateId();
      this.login = "";
      this.password = "";
   }

   public final void handleEvents(AuthEvents events) {
      // Casts dependency to LazyServiceHolder, so the injected AppScopeHolder must be that type or
      // this call throws ClassCastException.
      CoroutineBuildersKt.startCoroutineDeferredDefault$default(((LazyServiceHolder) this.dependency).getBetaService(), null, null, new AuthEventEmitSuspendLambda(this, events, null), 3);
   }

   public final String getPassword() {
      return this.password;
   }

   public final TypeAuthModel getAuthModel() {
      return this.authModel;
   }
}
