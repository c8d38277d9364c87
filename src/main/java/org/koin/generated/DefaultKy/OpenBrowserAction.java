/*
 * A coroutine body that asks Android to open a URI with an ACTION_VIEW intent from the given
 * context. create copies the three captured fields into a new instance for each run, and invoke
 * starts that copy with Unit as the resumed value. The body has no suspension point, so it
 * finishes in one pass. A failed start shows a long toast, and onFallback runs afterwards in both
 * outcomes.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.auth.R;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OpenBrowserAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final Function0 onFallback;

    public OpenBrowserAction(final Context context, final Uri uri, final Function0 onFallback, final Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.onFallback = onFallback;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new OpenBrowserAction(this.context, this.uri, this.onFallback, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        final Context context = this.context;
        final Uri uri = this.uri;
        Object result;
        // Any throwable from startActivity, for example when no activity matches the intent, is
        // captured as a Failure so it does not escape the coroutine.
        try {
            final ResultCompanion companion = ResultValue.Companion;
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            context.startActivity(intent);
            result = Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            final ResultCompanion companion2 = ResultValue.Companion;
            result = new Failure(throwable);
        }
        // No activity could open the link: tell the user.
        if (result instanceof Failure) {
            final String string = this.context.getString(R.string.browser_or_webview_not_found);
            Toast.makeText(this.context, string, Toast.LENGTH_LONG).show();
        }
        // This runs after the success path and the failure path alike, once per run of the body.
        this.onFallback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The cast throws ClassCastException unless the first argument is a CoroutineScope and the
        // second is a Continuation.
        final OpenBrowserAction openBrowserAction = (OpenBrowserAction)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        return openBrowserAction.invokeSuspend(unit);
    }
}
