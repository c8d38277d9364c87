/*
 * Reacts to the death of a remote binder for one of three wrapper types, picked by the int given
 * at construction: 0 for BinderWrapper, 1 for BinderWrapperV2 and any other value for
 * BinderWrapperV3. Each branch logs the event, then checks the wrapper's binderRef. If the
 * reference is set, its listener is told; if not, every pending callback is failed and the
 * callback list is emptied. Both paths end by running the wrapper's cleanup while holding the
 * wrapper's own lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    /**
     * Despite its name, this value only selects the switch branch. It must match the runtime type
     * of runnable, or the cast in binderDied throws ClassCastException.
     */
    public final int frameRate;
    public final Object runnable;

    public BinderDeathHandler(Object obj, int i) {
        this.frameRate = i;
        this.runnable = obj;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        int i = this.frameRate;
        Object obj = this.runnable;
        switch (i) {
            case 0:
                BinderWrapper binderWrapper = (BinderWrapper) obj;
                binderWrapper.logger.log("reportBinderDeath");
                // With binderRef cleared the pending callbacks fail; otherwise its listener is told.
                BinderDeathListener listener = (BinderDeathListener) binderWrapper.binderRef.get();
                if (listener == null) {
                    binderWrapper.logger.log("%s : Binder has died.", binderWrapper.serviceName);
                    for (ResultCallback2 resultCallback : (ArrayList<ResultCallback2>) binderWrapper.callbacks) {
                        String valueOf = String.valueOf(binderWrapper.serviceName);
                        // Each callback gets its own exception. For a serviceName of "foo" the
                        // message reads "foo : Binder has died.", and a null name prints as "null"
                        // through String.valueOf.
                        resultCallback.onError(new RemoteException(valueOf.concat(" : Binder has died.")));
                    }
                    // The list is cleared after the loop, so a callback already failed here is not
                    // failed again by a later death report.
                    binderWrapper.callbacks.clear();
                    synchronized (binderWrapper.lock) {
                        binderWrapper.cleanup();
                    }
                    return;
                }
                // On the listener path the callback list is left as it is, and only cleanup
                // follows.
                listener.onBinderDied();
                synchronized (binderWrapper.lock) {
                    binderWrapper.cleanup();
                }
                return;
            case 1:
                BinderWrapperV2 binderWrapperV2 = (BinderWrapperV2) obj;
                binderWrapperV2.logger.logInfo("reportBinderDeath");
                BinderDeathListener listener2 = (BinderDeathListener) binderWrapperV2.binderRef.get();
                if (listener2 == null) {
                    binderWrapperV2.logger.logInfo("%s : Binder has died.", binderWrapperV2.serviceName);
                    for (ResultHolder resultHolder : (ArrayList<ResultHolder>) binderWrapperV2.callbacks) {
                        String valueOf2 = String.valueOf(binderWrapperV2.serviceName);
                        RemoteException remoteException = new RemoteException(valueOf2.concat(" : Binder has died."));
                        ErrorCallback2 errorCallback = resultHolder.callback;
                        // A holder whose callback is null is skipped, but the clear below still
                        // drops it.
                        if (errorCallback != null) {
                            errorCallback.setException(remoteException);
                        }
                    }
                    binderWrapperV2.callbacks.clear();
                    synchronized (binderWrapperV2.lock) {
                        binderWrapperV2.cleanup();
                    }
                    return;
                }
                listener2.onBinderDied();
                synchronized (binderWrapperV2.lock) {
                    binderWrapperV2.cleanup();
                }
                return;
            default:
                // The default branch covers every kind other than 0 and 1, so any unexpected value
                // lands here and casts to BinderWrapperV3.
                BinderWrapperV3 binderWrapperV3 = (BinderWrapperV3) obj;
                binderWrapperV3.logger.logMessage("reportBinderDeath");
                BinderDeathListener listener3 = (BinderDeathListener) binderWrapperV3.binderRef.get();
                if (listener3 == null) {
                    binderWrapperV3.logger.logMessage("%s : Binder has died.", binderWrapperV3.serviceName);
                    for (ResultHolderV3 resultHolderV3 : (ArrayList<ResultHolderV3>) binderWrapperV3.callbacks) {
                        RemoteException remoteException2 = new RemoteException(String.valueOf(binderWrapperV3.serviceName).concat(" : Binder has died."));
                        ErrorCallback2 errorCallback2 = resultHolderV3.callback;
                        if (errorCallback2 != null) {
                            errorCallback2.setException(remoteException2);
                        }
                    }
                    binderWrapperV3.callbacks.clear();
                    synchronized (binderWrapperV3.lock) {
                        binderWrapperV3.cleanup();
                    }
                    return;
                }
                listener3.onBinderDied();
                synchronized (binderWrapperV3.lock) {
                    binderWrapperV3.cleanup();
                }
                return;
        }
    }
}
