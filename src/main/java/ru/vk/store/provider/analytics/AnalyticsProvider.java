/*
 * Sends analytics events across processes over Android Binder. Stub.asInterface turns an IBinder
 * into an AnalyticsProvider, and Proxy marshals each sendEvent call into a Parcel for the remote
 * side. The interface token, arguments and transaction code written here must match what the
 * receiving side reads, in the same order.
 */
package ru.vk.store.provider.analytics;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The client side interface of analytics provider
 */
public interface AnalyticsProvider extends IInterface {
    void sendEvent(String category, String name, Bundle params, AnalyticsProviderCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements AnalyticsProvider {
        /**
         * A null binder yields null. A binder from the same process that is registered under
         * DESCRIPTOR is returned as is, with no marshalling. Any other binder is wrapped in a
         * Proxy.
         */
        public static AnalyticsProvider asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && ((iin instanceof AnalyticsProvider)))) {
                return ((AnalyticsProvider) iin);
            }
            return new Proxy(obj);
        }

        private static class Proxy implements AnalyticsProvider {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            /**
             * Sends metric event to analytics provider
             *
             * @param category metric category
             * @param name     metric name
             * @param params   metric params in name-value pair
             * @param callback result callbacks
             * @throws RemoteException Encapsulates the exception that is thrown
             *                         by methods invoked on remote application process
             */
            @Override
            public void sendEvent(String category, String name, Bundle params, AnalyticsProviderCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The write order is token, category, name, params, callback, and the receiver
                    // must read the values in exactly this order.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(category);
                    _data.writeString(name);
                    // A null params is written as the int 0. Otherwise the int 1 is written,
                    // followed by the bundle's contents.
                    _Parcel.writeParcelable(_data, params, 0);
                    _data.writeStrongInterface(callback);
                    remote.transact(Stub.TRANSACTION_sendEvent, _data, _reply, 0);
                    // Rethrows, in this caller, an exception that the remote side wrote into the
                    // reply.
                    _reply.readException();

                } finally {
                    // Runs in finally so both pooled parcels are released even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }

        /**
         * Transaction code that both sides must agree on to dispatch sendEvent.
         */
        static final int TRANSACTION_sendEvent = android.os.IBinder.FIRST_CALL_TRANSACTION;
        private static final String DESCRIPTOR = "ru.vk.store.provider.analytics.AnalyticsProvider";
    }

    abstract class _Parcel {
        static void writeParcelable(Parcel dest, Parcelable value, int flags) {
            writeNullableParcelable(dest, value, flags);
        }

        /**
         * The leading int flag lets the reader tell a null value from a present one before it
         * reads any contents.
         */
        private static void writeNullableParcelable(Parcel dest, Parcelable value, int flags) {
            if ((value != null)) {
                dest.writeInt(1);
                value.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }
}
