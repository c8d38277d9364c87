/*
 * Pending result for a Google sign-in service call, built for a given client and bound to the
 * GOOGLE_SIGN_IN_API descriptor and its options. sendRequest packs a callback stub and optional
 * extras into a Parcel and sends it over the service binder, choosing the transaction by callType.
 * failWith completes the result with a non-success Status.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ServiceCallResult extends BasePendingResult {
    public final int callType;
    public final SignInOptionsBuilder options;
    public final ApiDescriptor api;

    /**
     * Both the client and the sign-in API descriptor are checked for null; the descriptor's
     * options are kept alongside it.
     */
    public ServiceCallResult(ApiClientImpl apiClient, int callType) {
        super(apiClient);
        this.callType = callType;
        Preconditions.checkNotNullWithMessage(apiClient, "GoogleApiClient must not be null");
        ApiDescriptor signInApi = AuthApis.GOOGLE_SIGN_IN_API;
        Preconditions.checkNotNullWithMessage(signInApi, "Api must not be null");
        SignInOptionsBuilder signInOptions = signInApi.options;
        this.options = signInOptions;
        this.api = signInApi;
    }

    /**
     * A failure is represented by the Status itself, whatever the call type.
     */
    @Override
    public final StatusResult createFailedResult(Status status) {
        int callType = this.callType;
        return status;
    }

    // Sends the request over the binder: transaction 102 for call type 0, 103 otherwise.
    public final void sendRequest(ClientRequest request) throws RemoteException {
        int callType = this.callType;
        switch (callType) {
            case 0:
                ServiceCall serviceCall = (ServiceCall) request;
                BinderHolder service = (SignInServiceProxy) serviceCall.getBinder();
                // The stub is given this result and call type 0; the other branch passes 1.
                SignInCallbackStub callback = new SignInCallbackStub(this, 0);
                Parcelable extras = serviceCall.extras;
                // Parcel layout: interface token, then the callback binder, then 0 when extras are
                // absent or 1 followed by the extras' own fields.
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(service.descriptor);
                int i = TransactionCodes.code;
                obtain.writeStrongBinder(callback);
                if (extras == null) {
                    obtain.writeInt(0);
                } else {
                    obtain.writeInt(1);
                    extras.writeToParcel(obtain, 0);
                }
                service.transact(obtain, 102);
                break;
            default:
                ServiceCall serviceCall2 = (ServiceCall) request;
                BinderHolder service2 = (SignInServiceProxy) serviceCall2.getBinder();
                SignInCallbackStub callback2 = new SignInCallbackStub(this, 1);
                Parcelable extras2 = serviceCall2.extras;
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(service2.descriptor);
                int i2 = TransactionCodes.code;
                obtain2.writeStrongBinder(callback2);
                if (extras2 == null) {
                    obtain2.writeInt(0);
                } else {
                    obtain2.writeInt(1);
                    extras2.writeToParcel(obtain2, 0);
                }
                service2.transact(obtain2, 103);
                break;
        }
    }

    /**
     * Rejects a successful Status through checkState, then stores the failed result with
     * setResult.
     */
    public final void failWith(Status status) {
        Preconditions.checkState("Failed result must not be success", !status.isSuccess());
        StatusResult r = createFailedResult(status);
        setResult(r);
    }
}
