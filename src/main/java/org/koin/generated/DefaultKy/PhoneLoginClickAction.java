/*
 * The click handler of the phone login dialog. It sends a "Click" analytics event carrying
 * partner, session, package and phone data, starts phone-number login on the dialog's host
 * activity with the captured Uri, and then dismisses the dialog. The event is sent first.
 * requireActivity runs before dismiss, so if the dialog is not attached to an activity the call
 * throws and neither login nor dismiss happens.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.init.SID;

import kotlin.jvm.internal.Lambda;

public final class PhoneLoginClickAction extends Lambda implements Function0 {
    public final PhoneLoginDialog owner;
    public final String phone;
    public final Uri uri;

    public PhoneLoginClickAction(final PhoneLoginDialog owner, final String phone, final Uri uri) {
        super(0);
        this.owner = owner;
        this.phone = phone;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        // The request parameters come from the owner's lazy holder, which is read on each click.
        final RequestParams value = (RequestParams) this.owner.requestParamsLazy.getValue();
        final String phone = this.phone;
        final String partnerId = ((StandsStorage) value.store).getPartnerId();
        final String packageName = AppInfo.getPackageName2();
        final String sessionId = ((AuthSession) value.config).sessionId;
        final String partnerIdCache = ((StandsStorage) value.store).partnerIdCache;
        // As in the authorization event, partnerIdCache and the getPartnerId() result are
        // different values and their positions must not be swapped.
        final App2AppDialogModel app2AppDialogModel = new App2AppDialogModel("Click", partnerIdCache, sessionId, packageName, partnerId, phone);
        value.client.send(app2AppDialogModel);
        final SID.Login instance = SID.Login.INSTANCE;
        final FragmentActivity activity = this.owner.requireActivity();
        instance.loginWhitTelephone$SIDSDK_release(activity, this.uri);
        // Dismissal comes last, so the activity has already been obtained and handed to login.
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
