/*
 * Coroutine body that opens a URI through UriLauncher, using the captured context and request
 * code, and then runs the callback. It never suspends: invokeSuspend performs both steps in one
 * pass and returns Unit.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OpenUriCoroutine extends SuspendLambda implements Function2 {
	public final Context context;
	public final Uri uri;
	public final int requestCode;
	public final Function0 callback;

	public OpenUriCoroutine(Context context, Uri uri, int requestCode, Function0 callback, Continuation completion) {
		super(2, completion);
		this.context = context;
		this.uri = uri;
		this.requestCode = requestCode;
		this.callback = callback;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failure, so the URI is not opened after an
		// error.
		ResultKt.throwOnFailure(result);
		UriLauncher.openUri(context, uri, new Integer(requestCode));
		callback.invoke();
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Each start gets a fresh copy bound to the given continuation, carrying the same captured
		// arguments.
		return new OpenUriCoroutine(context, uri, requestCode, callback, continuation);
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		// The scope argument is cast but otherwise unused; the body starts immediately with Unit
		// as its input.
		return ((OpenUriCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
