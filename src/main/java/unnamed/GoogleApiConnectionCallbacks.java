/*
 * Relays Google API client connection events to a ConnectionCoordinator: on connect it starts the
 * coordinator's sign-in session with a callback bound to that coordinator; suspension is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;

public final class GoogleApiConnectionCallbacks implements go4, ConnectionFailedListener {
   public final ConnectionCoordinator owner;

   public GoogleApiConnectionCallbacks(ConnectionCoordinator owner) {
      this.owner = owner;
   }

   @Override
   public final void onConnected(Bundle bundle) {
      ConnectionCoordinator owner = this.owner;
      acd.h(owner.settings);
      SignInSession session = owner.signInSession;
      acd.h(session);
      session.connect(new SignInResultCallback(owner));
   }

   @Override
   public final void onConnectionFailed(ConnectionResult result) {
      ConnectionCoordinator owner = this.owner;
      Lock lock = owner.lock;
      lock.lock();

      try {
         // While sign-in is pending and result.a() is false, the failure clears pending state and
         // lets the coordinator proceed; otherwise handleFailure gets it.
         if (owner.signInPending && !result.a()) {
            owner.clearPending();
            owner.proceed();
         } else {
            owner.handleFailure(result);
         }
      } finally {
         lock.unlock();
      }
   }

   @Override
   public final void onConnectionSuspended(int cause) {
   }
}
