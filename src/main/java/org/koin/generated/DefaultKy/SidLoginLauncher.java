package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;

import kotlin.Unit;

import sid.sdk.global.models.TypeAuthModel;

import unnamed.DeferredValue;
import kotlin.Result.Failure;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public abstract class SidLoginLauncher {
    /**
     * Created on first use under a lock, then reused by every call.
     */
    public static final DeferredValue contextLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextSupplier.INSTANCE);

    public static boolean launchSidLogin(Uri uri) {
        uri.getClass();
        Object obj;
        try {
            ResultCompanion companion = ResultValue.Companion;
            // Keeps the Uri's path and query, replaces the scheme and authority, and appends
            // auth_type.
            obj = uri.buildUpon().scheme("sidlogin").authority("sid").appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.getType()).build();
            Context context = (Context)contextLazy.getValue();
            Intent intent = new Intent("android.intent.action.VIEW", (Uri)obj);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is
            // not an Activity.
            intent.addFlags(268435456);
            context.startActivity(intent);
            obj = Unit.INSTANCE;
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            obj = new Failure(e);
        }

        // Any throwable from the first attempt, such as no activity to handle the Intent, moves on
        // to the second form.
        if (!(obj instanceof Failure)) {
            return true;
        } else {
            try {
                obj = uri.buildUpon().scheme(TextCodec.decode("63324a6c636d4a68626d74705a4778765a326c75")).authority(TextCodec.decode("63324a6c636d4a68626d74705a413d3d")).appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.getType()).build();
                Context context = (Context)contextLazy.getValue();
                Intent intent = new Intent("android.intent.action.VIEW", (Uri)obj);
                intent.addFlags(268435456);
                context.startActivity(intent);
                obj = Unit.INSTANCE;
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                obj = new Failure(e);
            }

            // True if the second launch started; false when both attempts failed.
            return !(obj instanceof Failure);
        }
    }

    public static boolean canResolveUri(String uri) {
        if (uri == null) {
            return false;
        } else if (uri.length() < 3) {
            return false;
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));

            boolean empty;
            try {
                // 65536 is MATCH_DEFAULT_ONLY, which limits matches to activities that accept the
                // default category, as startActivity does.
                Collection resolved = ((Context)contextLazy.getValue()).getPackageManager().queryIntentActivities(intent, 65536);
                resolved.getClass();
                empty = resolved.isEmpty();
            } catch (Error e) {
                return false;
            }

            return !empty;
        }
    }

    public static boolean isSidLoginAvailable() {
        if (canResolveUri((new Uri.Builder()).scheme("sidlogin").authority("sid").build().toString())) {
            return true;
        } else {
            // Checked only when the first form has no handler.
            return canResolveUri((new Uri.Builder()).scheme(TextCodec.decode("63324a6c636d4a68626d74705a4778765a326c75")).authority(TextCodec.decode("63324a6c636d4a68626d74705a413d3d")).build().toString());
        }
    }
}
