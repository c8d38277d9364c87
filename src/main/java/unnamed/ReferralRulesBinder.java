/*
 * Coroutine body that ties the referral screen's image view to one referral. It sets a
 * ReferralClickListener on the view and shows or hides the view according to the referral's rules.
 * It runs straight through without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiProfileReferral;
import ru.talvira.app.screens.referral.ReferralTransactionsScreen;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ReferralRulesBinder extends SuspendLambda implements Function2 {

    public final ReferralTransactionsScreen screen;
    public final ApiProfileReferral referral;

    public ReferralRulesBinder(ReferralTransactionsScreen screen, ApiProfileReferral referral, Continuation completion) {
        super(2, completion);
        this.screen = screen;
        this.referral = referral;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReferralRulesBinder(this.screen, this.referral, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies the captured screen and referral with the new completion, so each run gets
        // its own instance.
        return ((ReferralRulesBinder) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        ReferralTransactionsScreen screen = this.screen;
        // The view becomes INVISIBLE (4) when StringsKt.I is true for the rules and VISIBLE (0)
        // otherwise, so its space stays reserved either way.
        ApiProfileReferral referral = this.referral;
        ((ScreenListBinding) screen.getBinding()).imageView.setOnClickListener(new ReferralClickListener(screen, referral, 3));
        ((ScreenListBinding) screen.getBinding()).imageView.setVisibility(StringsKt.I(referral.getRules()) ? 4 : 0);
        return Unit.INSTANCE;
    }
}
