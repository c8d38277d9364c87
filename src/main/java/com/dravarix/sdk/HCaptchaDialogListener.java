/*
 * Abstract callback that receives either a token response on success or an exception on failure;
 * its Parcelable methods write no fields.
 */
package com.dravarix.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class HCaptchaDialogListener implements Parcelable {
    public void writeToParcel(Parcel dest, int flags) { }
    public int describeContents() { return 0; }
    public abstract void onSuccess(HCaptchaTokenResponse tokenResponse);

    public abstract void onError(HCaptchaException exception);
}
