/*
 * Forwards content committed by an IME, such as images, to a view's content-receiving path instead
 * of the wrapped connection. commitContent wraps the incoming InputContentInfo and may first
 * request read permission. It then packs the info into a ClipData with a link URI and extras, and
 * hands the result to ViewContentHelper.performReceiveContent for the callbacks' target view. The
 * wrapped connection only sees the call when requestPermission fails or the receiver returns
 * content it did not take.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {

    /**
     * Its target must be a ContentReceiverView, since commitContent casts it on every call.
     */
    public final ActionDispatcher3 callbacks;

    public ContentCommitConnection(InputConnection inputConnection, ActionDispatcher3 action) {
        // The false argument makes the wrapper non-mutable, so the wrapped connection given here
        // stays fixed.
        super(inputConnection, false);
        this.callbacks = action;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ObjectHolder holder = inputContentInfo == null ? null : new ObjectHolder(new ContentInfoWrapper(inputContentInfo), 29);
        ContentReceiverView receiver = (ContentReceiverView) this.callbacks.target;
        Bundle extras;
        // Bit 1 of flags asks for the content URI permission to be granted before the receiver
        // reads it; in that case the info is also stored in a copy of the bundle so the receiver
        // can reach it.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((ContentInfoWrapper) holder.wrapped).info).requestPermission();
            } catch (Exception exception) {
                io.sentry.android.core.SentryLogcatAdapter.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                // When requestPermission fails, nothing reaches the receiver and the call goes to
                // the wrapped connection with the original flags and bundle.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((ContentInfoWrapper) holder.wrapped).info;

            Bundle newBundle;
            if (bundle == null) {
                newBundle = new Bundle();
            } else {
                // Copying leaves the caller's bundle unchanged when the extra is added.
                newBundle = new Bundle(bundle);
            }
            newBundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
            extras = newBundle;
        } else {
            extras = bundle;
        }

        InputContentInfo contentInfoValue = (InputContentInfo) ((ContentInfoWrapper) holder.wrapped).info;
        ClipData clipData = new ClipData(contentInfoValue.getDescription(), new ClipData.Item(contentInfoValue.getContentUri()));
        ContentInfoBuilder contentInfo;
        // API 31 and later use the platform-backed builder, while older levels fill the compat
        // builder's fields directly; both get source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoBuilderApi31 ownerCompatImplApi31 = new ContentInfoBuilderApi31(clipData, 2);
            contentInfo = ownerCompatImplApi31;
        } else {
            ContentInfoBuilderCompat compat = new ContentInfoBuilderCompat();
            contentInfo = compat;
            compat.clip = clipData;
            compat.source = 2;
        }
        contentInfo.setLinkUri(contentInfoValue.getLinkUri());

        contentInfo.setExtras(extras);
        // A null return means the receiver took all the content, so the commit counts as handled;
        // anything left over goes to the wrapped connection.
        return ViewContentHelper.performReceiveContent(receiver, contentInfo.build()) == null ? true : super.commitContent(inputContentInfo, flags, bundle);
    }
}
