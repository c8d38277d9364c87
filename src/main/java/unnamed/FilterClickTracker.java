/*
 * Runs one of five click-analytics events for a screen as a Kotlin suspend lambda, with kind
 * choosing which event. The tracker, screen and kind are fixed at construction. create builds a
 * fresh instance holding the same captured values and the caller's continuation. invoke creates
 * that instance and runs invokeSuspend with Unit. invokeSuspend rethrows a failed input result and
 * then returns whatever AnalyticsTracker2.trackEvent returns, with no suspension point of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class FilterClickTracker extends SuspendLambda implements Function1 {
	public final int kind;
	public final MapScreen2 filter;
	public final AnalyticsTracker2 tracker;

	public FilterClickTracker(AnalyticsTracker2 analyticsTracker2, MapScreen2 mapScreen2, Continuation continuation, int kind) {
		super(1, continuation);
		this.kind = kind;
		this.tracker = analyticsTracker2;
		this.filter = mapScreen2;
	}

	@Override
	public final Continuation create(Continuation continuation) {
		// Kinds 0 to 3 are copied as they are, while any other value becomes 4, so it keeps taking
		// the default branch.
		switch (this.kind) {
			case 0:
				return new FilterClickTracker(this.tracker, this.filter, continuation, 0);
			case 1:
				return new FilterClickTracker(this.tracker, this.filter, continuation, 1);
			case 2:
				return new FilterClickTracker(this.tracker, this.filter, continuation, 2);
			case 3:
				return new FilterClickTracker(this.tracker, this.filter, continuation, 3);
			default:
				return new FilterClickTracker(this.tracker, this.filter, continuation, 4);
		}
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				// Each call runs on its own instance bound to the continuation it was given, so
				// the captured fields are shared but the run state is not.
				return ((FilterClickTracker) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
			case 1:
				return ((FilterClickTracker) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
			case 2:
				return ((FilterClickTracker) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
			case 3:
				return ((FilterClickTracker) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((FilterClickTracker) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		MapScreen2 mapScreen2 = this.filter;
		switch (this.kind) {
			case 0:
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				// throwOnFailure rethrows when obj is a failed Result, whereas the Unit passed by
				// invoke goes through.
				ResultKt.throwOnFailure(obj);
				CartType cartType = CartType.FullCart;
				// Kind 0 records an applyFilter click carrying the price and min values, along
				// with the screen's path.
				return AnalyticsTracker2.trackEvent(this.tracker, null, "click", mapScreen2.path, "value", "applyFilter", "price", "min", null, null, 897);
			case 1:
				CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(obj);
				return AnalyticsTracker2.trackEvent(this.tracker, null, "click", mapScreen2.path, "icon", "detectLocation", null, null, null, null, 993);
			case 2:
				CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(obj);
				return AnalyticsTracker2.trackEvent(this.tracker, null, "click", mapScreen2.path, "btn", "resetAllFilters", null, null, null, null, 993);
			case 3:
				CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(obj);
				// Kind 3 reads the path only from what castTo returns for MapScreen2.Map. When
				// that is null the event is still sent, but with a null path.
				MapScreen2 mapScreen22 = (MapScreen2) BadgeFormatter.castTo(mapScreen2, MapScreen2.Map);
				return AnalyticsTracker2.trackEvent(this.tracker, null, "click", mapScreen22 != null ? mapScreen22.path : null, "btn", "openPharmacyList", null, null, null, null, 993);
			default:
				CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(obj);
				CartType cartType2 = CartType.FullCart;
				// Kind 4, and any kind outside 0 to 3, records an applyFilter button click tagged
				// noMinAmount.
				return AnalyticsTracker2.trackEvent(this.tracker, null, "click", mapScreen2.path, "btn", "applyFilter", "noMinAmount", null, null, null, 961);
		}
	}
}
