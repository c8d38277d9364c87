/*
 * Suspendable click handler for choosing a delivery option. It maps the sort option to a badge
 * label, packs ranking, badge, timeslot and cash flags into JSON, and builds an analytics click
 * event named chooseOption on the delivery options sheet. create copies the captured values into a
 * fresh instance bound to the given continuation, and invoke immediately runs that copy with Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.utils.EventActionParams;
import kotlin.ResultKt;

public final class ChooseOptionClickLambda extends SuspendBlock implements Function1 {
    public final SortOption sortOption;
    public final int ranking;
    public final boolean hasTimeslots;
    public final boolean isCashOnly;
    public final AnalyticsTracker2 tracker;
    public final EventActionParams eventActionParams;

    public ChooseOptionClickLambda(SortOption sortOption, int ranking, boolean hasTimeslots, boolean isCashOnly, AnalyticsTracker2 tracker, EventActionParams eventActionParams, CoroutineContinuation continuation) {
        super(1, continuation);
        this.sortOption = sortOption;
        this.ranking = ranking;
        this.hasTimeslots = hasTimeslots;
        this.isCashOnly = isCashOnly;
        this.tracker = tracker;
        this.eventActionParams = eventActionParams;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation) {
        AnalyticsTracker2 analyticsTracker2 = this.tracker;
        EventActionParams eventActionParams = this.eventActionParams;
        return new ChooseOptionClickLambda(this.sortOption, this.ranking, this.hasTimeslots, this.isCashOnly, analyticsTracker2, eventActionParams, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((ChooseOptionClickLambda) this.create((CoroutineContinuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        String label;
        CoroutineStatus suspended = CoroutineStatus.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before any work is done.
        ResultKt.throwOnFailure(o);
        // Ordinal 0 gives the badge bestPrice, 1 gives fast and 2 gives no badge (null). Any other
        // ordinal is reported, and the handler returns null without building an event.
        int i = this.sortOption.ordinal();
        if (i == 0) {
            label = "bestPrice";
        } else if (i == 1) {
            label = "fast";
        } else {
            label = null;
            if (i != 2) {
                ErrorReporter.report();
                return null;
            }
        }
        EventType clickType = EventType.Click;
        SheetType eventParam = SheetType.DeliveryOptions;
        EventAction buttonAction = EventAction.Button;
        Lazy2 gsonLazy = AnalyticsTracker2.gson;
        // The four pairs are kept in a fixed order. For example, ranking 3 with the fast option,
        // no timeslots and isCashOnly false gives ranking=3, badge=fast, hasTimeslots=false,
        // isCashOnly=false.
        Pair[] pairArray = new Pair[4];
        pairArray[0] = new Pair<>("ranking", new Integer(this.ranking));
        pairArray[1] = new Pair<>("badge", label);
        pairArray[2] = new Pair<>("hasTimeslots", (Boolean) hasTimeslots);
        pairArray[3] = new Pair<>("isCashOnly", (Boolean) isCashOnly);
        String params = JsonParams.toJson(pairArray);
        // The built event, carrying the JSON params, is returned as the coroutine's result.
        return AnalyticsTracker2.buildEventWithDefaults(tracker, eventActionParams, clickType, buttonAction, eventParam, "chooseOption", null, null, params, 96);
    }
}
