/*
 * A one-shot coroutine body that asks the API transport to run the "auth.GetCode" call for a phone
 * number. invoke makes a fresh copy through create, bound to the given continuation, and runs
 * invokeSuspend. invokeSuspend builds an identifier option and four named parameters for the phone
 * and returns whatever transport.call returns.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class RequestAuthCodeFunction extends SuspendLambda implements Function1 {
    public final ru.talvira.app.api.ApiClient api;
    public final String phone;
    public final boolean mustExist;
    public final boolean withCascade;

    public RequestAuthCodeFunction(ru.talvira.app.api.ApiClient api, String phone, boolean mustExist, boolean withCascade, Continuation continuation) {
        super(1, continuation);
        this.api = api;
        this.phone = phone;
        this.mustExist = mustExist;
        this.withCascade = withCascade;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        boolean mustExist = this.mustExist;
        boolean withCascade = this.withCascade;
        return new RequestAuthCodeFunction(api, phone, mustExist, withCascade, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((RequestAuthCodeFunction) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any request is built.
        ResultKt.throwOnFailure(object);
        RpcTransport transport = this.api.cacheStore;
        Pair[] pairs = new Pair[4];
        String phone = this.phone;
        ApiOption[] options = {new IdentifierOption(phone)};
        ResponseFormat format = new ResponseFormat();
        pairs[0] = new Pair<>("phone", phone);
        Boolean mustExist = this.mustExist;
        pairs[1] = new Pair<>("mustExist", mustExist);
        // sendRealSms is always sent as true; only phone, mustExist and withCascade come from the
        // caller.
        Boolean sendRealSms = Boolean.TRUE;
        pairs[2] = new Pair<>("sendRealSms", sendRealSms);
        Boolean withCascade = this.withCascade;
        pairs[3] = new Pair<>("withCascade", withCascade);
        return transport.call(options, format, "auth.GetCode", pairs);
    }
}
