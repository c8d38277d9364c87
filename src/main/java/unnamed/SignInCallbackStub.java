/*
 * Binder stub for sign-in callbacks that delivers an incoming Status to a pending result.
 * Transactions 102 and 103 each carry one Status, and 101 carries an account followed by a status.
 * Any other code returns false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbackStub
    extends StubBase
    implements IInterface {

    public final int kind;

    public final ServiceCallResult callback;

    public SignInCallbackStub(ServiceCallResult server, int kind) {

        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 3);
        this.kind = kind;
        callback = server;
    }

    // Kind 0 accepts transaction 102, kind 1 accepts transaction 103.
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {

        BasePendingResult callback = this.callback;
        int kind = this.kind;
        switch (i) {

            case 101: {

                GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.createTyped(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelReader.createTyped(parcel, Status.CREATOR);
                // The account is read before the status, matching the order in the parcel.
                ParcelReader.finishReading(parcel);
                ErrorReporter.report();
                // The data is read and reported, but the transaction still returns false as not
                // handled.
                return false;
            }

            case 102: {

                Status status = (Status) ParcelReader.createTyped(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                switch (kind) {

                    case 0:
                        callback.f(status);
                        // writeNoException marks the reply as successful, and returning true tells
                        // the binder the code was handled.
                        reply.writeNoException();
                        return true;

                    default:
                        // A stub of another kind that receives 102 throws instead of returning
                        // false.
                        throw new UnsupportedOperationException();
                }
            }

            case 103: {

                Status status = (Status) ParcelReader.createTyped(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                switch (kind) {

                    case 1:
                        callback.f(status);
                        reply.writeNoException();
                        return true;

                    default:
                        // A stub of another kind that receives 103 throws instead of returning
                        // false.
                        throw new UnsupportedOperationException();
                }
            }

            default:
                return false;
        }
    }
}
