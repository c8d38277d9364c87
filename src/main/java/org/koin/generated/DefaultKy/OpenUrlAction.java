/*
 * Opens a URL string with a VIEW intent started from the captured Context. It returns Unit whether
 * or not an activity was launched.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public final class OpenUrlAction extends Lambda implements Function1 {
    public final Context context;

    public OpenUrlAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        Context context = this.context;
        // Parsing runs before the try block, so anything Uri.parse throws is not caught and
        // reaches the caller.
        Uri uri = Uri.parse(url);
        // Failures to open the link are ignored
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            // Exceptions from startActivity, such as ActivityNotFoundException when nothing
            // handles the URI, end in the empty catch.
            context.startActivity(intent);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
        }
        return Unit.INSTANCE;
    }
}
