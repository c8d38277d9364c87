/*
 * Reacts to a LoginResult. Only for an ExpiredResult or a MissingResult does it launch
 * OidcLaunchLambda, with the navigator and the captured OIDC parameters, on the navigator's scope;
 * any other result is ignored. invoke returns Unit without waiting for the launched work.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.global.models.OIDCParams;

import unnamed.CoroutineBuildersKt;
import kotlin.jvm.internal.Lambda;

public final class OidcLoginLambda extends Lambda implements Function1 {
    public final StateDispatcher this$0;
    public final OIDCParams this$0$1;

    public OidcLoginLambda(StateDispatcher dispatcher, OIDCParams params) {
        super(1);
        this.this$0 = dispatcher;
        this.this$0$1 = params;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        if ((loginResult instanceof ExpiredResult) || (loginResult instanceof MissingResult)) {
            ResponseHandler navigator = this.this$0.navigator;
            OIDCParams params = this.this$0$1;
            CoroutineBuildersKt.launch(((ScopeProvider) navigator.scopeProvider).getScope(), null, null, new OidcLaunchLambda(navigator, params, null), 3);
        }
        return Unit.INSTANCE;
    }
}
