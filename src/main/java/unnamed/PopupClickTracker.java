/*
 * Builds click analytics events through AnalyticsTracker.createAnalyticsEvent, in one of two
 * modes. Mode 0 records a map filter popup toggle, labelled applyFilter or resetFilter, together
 * with the selected filter value. Mode 1 records closing a sign-up privacy policy popup on a given
 * screen, labelled cross or overlay. invoke creates a fresh copy bound to the passed continuation
 * and runs invokeSuspend on it, which returns the event without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PopupClickTracker extends SuspendLambda implements Function1 {

    /**
     * Set to 0 by the FilterSelection constructor and to 1 by the SearchAnalyticsA one. create,
     * invoke and invokeSuspend all branch on it, and it decides how option is cast.
     */
    public final int mode;

    public final AnalyticsTracker scope;

    public final Enum option;

    public final boolean apply;

    public PopupClickTracker(AnalyticsTracker scope, SearchAnalyticsA option, boolean apply, Continuation continuation) {
        super(1, continuation);

        this.mode = 1;

        this.scope = scope;
        this.option = option;
        this.apply = apply;
    }

    public PopupClickTracker(AnalyticsTracker scope, boolean apply, FilterSelection option, Continuation continuation) {
        super(1, continuation);

        MapScreen2 section = MapScreen2.Map;

        this.mode = 0;

        this.scope = scope;
        this.apply = apply;
        this.option = option;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.mode) {
            case 0:
                MapScreen2 section = MapScreen2.Map;
                return new PopupClickTracker(scope, apply, (FilterSelection) option, continuation);
            default:
                return new PopupClickTracker(scope, (SearchAnalyticsA) option, apply, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Continuation continuation = (Continuation) obj;
                return ((PopupClickTracker) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation2 = (Continuation) obj;
                return ((PopupClickTracker) create(continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                // Rethrows if the resumed value is a failure result, before any event is built.
                ResultKt.throwOnFailure(obj);
                MapScreen2 section = MapScreen2.Map;
                String str = apply ? "applyFilter" : "resetFilter";

                String str2 = ((FilterSelection) option).value;

                return AnalyticsTracker.createAnalyticsEvent(scope, null, "click", "mapFilterPopup", "toggle", str, str2, null, null, null, 961);
            default:
                ResultKt.throwOnFailure(obj);
                // The route of the SearchAnalyticsA option is used as the screen name.
                String screenName = ((SearchAnalyticsA) option).route;
                String str3 = apply ? "cross" : "overlay";
                AccountSource authOptions = AccountSource.AuthOptions;

                return AnalyticsTracker.createAnalyticsEvent(scope, null, "click", screenName, str3, "signUp", "privacyPolicy", "popupClose", null, null, 897);
        }
    }

}
