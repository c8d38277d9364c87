/*
 * Handles an activity result by reading the SMS text from the result intent's extra and reducing
 * it to a code that goes to SmsCodeBus.onCode. INSTANCE is a shared singleton with no fields, so
 * one object can serve every result.
 */
package org.koin.generated.DefaultKy;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import unnamed.FileHandler;
import kotlin.jvm.internal.Lambda;
import unnamed.MatchResultWrapper;

/* Pulls the first run of digits out of a retrieved SMS and forwards it when not blank. */
public final class SmsCodeExtractor extends Lambda implements Function1 {
    public static final SmsCodeExtractor INSTANCE = new SmsCodeExtractor();

    public SmsCodeExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        Intent data;
        String stringExtra;
        // A null result or null intent gives no message, so the code is empty and nothing is
        // forwarded.
        if (activityResult != null && (data = activityResult.b) != null) {
            stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        } else {
            stringExtra = null;
        }
        FileHandler handler = SmsCodeBus.handler;
        String code;
        if (stringExtra == null) {
            code = "";
        } else {
            // Example: for "Code 4821, valid 5 min" the code is 4821 and the later 5 is ignored.
            MatchResultWrapper match = Regex.a(new Regex("\\d+"), stringExtra);
            String first = match != null ? (String) CollectionsKt.firstOrNull(match.groupValues()) : null;
            code = first != null ? first : "";
        }
        if (!StringsKt.I(code)) {
            SmsCodeBus.onCode.invoke(code);
        }
        return Unit.INSTANCE;
    }
}
