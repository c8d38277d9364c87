/*
 * Client-side Binder proxy that sends one analytics event to a remote service. logEvent packs the
 * interface token, two strings, the bundle and a callback binder into a parcel, then makes a
 * blocking transact call with code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AnalyticsProxy implements AnalyticsService {
   /**
    * Must be assigned before asBinder or logEvent is used; nothing in this class sets it.
    */
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final void logEvent(String eventName, String eventSource, Bundle params, AnalyticsCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("ru.vk.store.provider.analytics.AnalyticsProvider");
         data.writeString(eventName);
         data.writeString(eventSource);
         // The 1 marks the bundle as present before its contents are written; params must be
         // non-null or writeToParcel throws.
         data.writeInt(1);
         params.writeToParcel(data, 0);
         data.writeStrongInterface(callback);
         this.remote.transact(1, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply; the finally block still
         // recycles both parcels.
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
