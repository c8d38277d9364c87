/*
 * Builds a view event for the delivery-options results as a one-argument suspend block. invoke
 * binds a fresh copy to the given continuation and runs its body at once. The body maps the sort
 * type to a label and lists which parts of the previous delivery filter are set. It encodes these
 * together with the option count and the trigger label as params, and the tracker's builder
 * returns the event.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.model.storable.DeliveryFilter;
import ru.talvira.app.utils.EventActionParams;

public final class DeliveryFilterSortLambda extends CoroutineBlock implements Function1 {
    public final AnalyticsTracker $eventSource;
    public final int $optionCount;
    public final EventActionParams $parent;
    public final DeliveryFilter $prevFilter;
    public final SortType $sortType;
    public final TriggerReason $trigger;

    /**
     * The captured values are kept in fields so that create can rebuild an identical block for
     * each new continuation.
     */
    public DeliveryFilterSortLambda(SortType sortType, DeliveryFilter deliveryFilter, AnalyticsTracker analyticsTracker, EventActionParams eventActionParams, int i, TriggerReason triggerReason, CoroutineContinuation continuation) {
        super(1, continuation);
        this.$sortType = sortType;
        this.$prevFilter = deliveryFilter;
        this.$eventSource = analyticsTracker;
        this.$parent = eventActionParams;
        this.$optionCount = i;
        this.$trigger = triggerReason;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation) {
        return new DeliveryFilterSortLambda(this.$sortType, this.$prevFilter, this.$eventSource, this.$parent, this.$optionCount, this.$trigger, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DeliveryFilterSortLambda) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        List list;
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Ordinals 0, 1 and 2 map to popularity, priceTotal and deliveryDate. Any other ordinal is
        // reported as unreachable, and the block then returns null.
        int ordinal = this.$sortType.ordinal();
        if (ordinal == 0) {
            str = "popularity";
        } else if (ordinal == 1) {
            str = "priceTotal";
        } else if (ordinal != 2) {
            ErrorReporter.reportUnreachable();
            return null;
        } else {
            str = "deliveryDate";
        }
        DeliveryFilter deliveryFilter = this.$prevFilter;
        // filtersApplied always lists date before paymentType. For example, dates set with no
        // payment types gives ["date"], and neither set gives an empty list.
        if (!deliveryFilter.getDates().isEmpty() && !deliveryFilter.getPaymentTypes().isEmpty()) {
            list = Lists.of(new String[]{"date", "paymentType"});
        } else if (!deliveryFilter.getDates().isEmpty()) {
            list = SingletonLists.of("date");
        } else {
            list = !deliveryFilter.getPaymentTypes().isEmpty() ? SingletonLists.of("paymentType") : EmptyItems.INSTANCE;
        }
        EventType eventType = EventType.View;
        EventAction eventAction = EventAction.DeliveryOptions;
        LazyRef gson = AnalyticsTracker.gson;
        String params = JsonParams.encode(new Pair[]{new Pair<>("optionCnt", Integer.valueOf(this.$optionCount)), new Pair<>("sortType", str), new Pair<>("filtersApplied", list), new Pair<>("triggerReason", this.$trigger.label)});
        // 104 is binary 1101000, with bits 3, 5 and 6 set. Counting from the parent argument as
        // position 0, these flag the three null arguments to take their default values.
        return AnalyticsTracker.buildEventAction$default(this.$eventSource, this.$parent, eventType, eventAction, null, "results", null, null, params, 104);
    }
}
