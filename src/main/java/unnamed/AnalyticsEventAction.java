/*
 * Builds one of two analytics events as a one-shot coroutine body, chosen by kind: kind 0 reports
 * a failed order through AnalyticsTracker2.buildCheckoutEvent with the cart items, and kind 1
 * reports a list-item redirect click through createAnalyticsEvent. Each constructor fixes kind and
 * fills the shared target, label, payload and flag fields. create rebuilds the same variant from
 * those fields for a new continuation, and invoke runs that copy. invokeSuspend returns whatever
 * the tracker method returns and never suspends.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.analytic.Analytic$ProductInCart;
import ru.talvira.app.utils.EventActionParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AnalyticsEventAction extends SuspendLambda implements Function1 {
    /**
     * 0 selects the failed-order event and any other value the redirect click; target, label,
     * payload and flag mean different things in each variant, so every read of them must follow
     * this switch.
     */
    public final int kind;
    public final AnalyticsTracker2 analytics;
    public final Object target;
    public final String label;
    public final Object payload;
    public final boolean flag;

    public AnalyticsEventAction(AnalyticsTracker2 analytics, ActionEvent event, String desktopUrl, String mobileUrl, boolean isAds, Continuation completion) {
        super(1, completion);
        this.kind = 1;
        this.analytics = analytics;
        this.target = event;
        this.label = desktopUrl;
        this.payload = mobileUrl;
        this.flag = isAds;
    }

    public AnalyticsEventAction(AnalyticsTracker2 analytics, EventActionParams eventParams, String action, boolean success, List orderItems, Continuation completion) {
        super(1, completion);
        this.kind = 0;
        this.analytics = analytics;
        this.target = eventParams;
        this.label = action;
        this.flag = success;
        this.payload = orderItems;
    }

    @Override // SuspendLambda
    public final Continuation create(Continuation continuation) {
        // The casts must match the constructor that set kind, or they throw ClassCastException.
        switch(this.kind) {
            case 0:
                return new AnalyticsEventAction(this.analytics, (EventActionParams)this.target, this.label, this.flag, (List)this.payload, continuation);
            default:
                return new AnalyticsEventAction(this.analytics, (ActionEvent)this.target, this.label, (String)this.payload, this.flag, continuation);
        }
    }

    @Override // Function1
    public final Object invoke(Object completion) {
        switch(this.kind) {
            case 0:
                // Both branches do the same: a fresh copy bound to the given continuation runs
                // invokeSuspend with Unit as its input.
                return ((AnalyticsEventAction)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AnalyticsEventAction)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        AnalyticsTracker2 analyticsTracker2 = null;
        switch(this.kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure; otherwise the incoming
                // value is ignored.
                ResultKt.throwOnFailure(result);
                EventActionParams eventParams = (EventActionParams)this.target;
                analyticsTracker2 = this.analytics;
                List it = (List)this.payload;
                // The order items in payload become a ProductInCart array, and the checkout event
                // is then built with the fixed action "orderFailed" plus the caller's label and
                // success flag.
                Analytic$ProductInCart[] productInCartArray = AnalyticsTracker2.toProductsInCart(analyticsTracker2, it);
                return AnalyticsTracker2.buildCheckoutEvent(analyticsTracker2, eventParams, "orderFailed", this.label, this.flag, productInCartArray);
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String action = ((ActionEvent)this.target).action;
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("url", this.label);
                pairs[1] = new Pair("text", (String)this.payload);
                // Extras are label under "url", payload under "text" and flag under "isAds";
                // PairsToMap.format turns them into the string passed as the event's extra.
                pairs[2] = new Pair("isAds", Boolean.valueOf(this.flag));
                String extra = PairsToMap.format(pairs);
                return AnalyticsTracker2.createAnalyticsEvent(this.analytics, null, "click", null, "listItem", "redirect", action, null, null, extra, 453);
        }
    }
}
