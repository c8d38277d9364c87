/*
 * Runs many unrelated two-argument suspend bodies through one SuspendLambda state machine. The
 * bodies cover address search, order, review, product and email-check calls against the app API,
 * data-store edits, flow collection, a camera feature query, network-status checks and a
 * channel-driven loop. A caller builds an instance with one of the constructors, which fixes the
 * body index and the captured values. invoke then calls create to get a fresh copy bound to the
 * completion continuation and starts invokeSuspend on it. invokeSuspend branches on the body index
 * and then on label, storing the next resume point before each suspending call and returning
 * COROUTINE_SUSPENDED so the same object can be resumed later with that call's result. Apart from
 * label, receiver and argument are the only state a body keeps across a suspension, so bodies that
 * need more write it into receiver before suspending.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.net.Uri
import android.util.Log
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiEntity
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiPharmacyReviewSearch
import ru.talvira.api.model.ApiSuggestAddressDelivery
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.local.ItemRef
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.order.OrderCancelReasonScreen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.ResultKt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body that runs,
 * [label] is the resume point inside that body.
 */
class SuspendLambdaSwitch : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 for each new instance. Every body throws IllegalStateException when resumed with
     * a label it never set, so label is advanced only just before the suspending call it guards.
     */
    @JvmField
    var label = 0

    /**
     * Fixed by the constructor. create copies it, or maps unlisted values to 29, so the copy made
     * by invoke normally runs the same body as the instance it was made from.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable, unlike argument. create assigns the first invoke argument here for some bodies, and
     * bodies 19, 23 and 24 write their scope or job into it before suspending so they can read it
     * back after resumption.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Captured when the lambda is built and never reassigned. Each body casts it to the type it
     * expects, such as a query string, a flow, an order or a preference key.
     */
    @JvmField
    val argument: Any?

    constructor(target: rf6?, value: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        // Builds body 13, with the target kept in argument and the value to hand over after the
        // wait kept in receiver.
        caseIndex = 13
        argument = target
        receiver = value
    }

    /**
     * Builds body 1, with the host in receiver and the list in argument, matching the slots create
     * uses when it rebuilds this body.
     */
    constructor(host: h23?, completion: Continuation<Any?>?, list: List<*>?) : super(2, completion) {
        caseIndex = 1
        receiver = host
        argument = list
    }

    /**
     * Leaves receiver null. For bodies 0, 2, 3, 8, 19, 23 and 24, create uses this form and then
     * fills receiver from the first invoke argument.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        argument = value
    }

    /**
     * General form that captures both values. create copies them unchanged for the remaining
     * listed indices.
     */
    constructor(value: Any?, other: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        receiver = value
        argument = other
    }

    /**
     * Returns a new instance instead of reusing this one, so the template can be invoked many
     * times while each run keeps its own label and receiver. The value parameter is read only in
     * the first branch. Any index not listed, such as 14, produces a copy with index 29, which
     * runs invokeSuspend's else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val captured = argument
        val typed = completion as Continuation<Any?>
        when (caseIndex) {
            0, 2, 3, 8, 19, 23, 24 -> {
                // These bodies take the lambda receiver from the call, not from the creator
                val lambda = SuspendLambdaSwitch(captured, typed, caseIndex)
                lambda.receiver = value
                return lambda
            }
            // Bodies 1 and 13 are rebuilt through their own constructors, so receiver and argument
            // land in the same slots as when they were first built.
            1 -> return SuspendLambdaSwitch(receiver as h23?, typed, captured as List<*>?)
            13 -> return SuspendLambdaSwitch(captured as rf6?, receiver, typed)
            // 14: see invokeSuspend.
            4, 5, 6, 7, 9, 10, 11, 12, 15, 16, 17, 18, 20, 21, 22, 25, 26, 27, 28 ->
                return SuspendLambdaSwitch(receiver, captured, typed, caseIndex)
            else -> return SuspendLambdaSwitch(receiver, captured, typed, 29)
        }
    }

    /**
     * Entry point called with a receiver value and a continuation. Each call builds a fresh copy
     * via create and starts it with Unit as the initial result, returning either the body's value
     * or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as SuspendLambdaSwitch
        // For body 18, the copy's return value is dropped and the caller always receives
        // COROUTINE_SUSPENDED.
        if (caseIndex == 18) {
            // This body never completes normally
            lambda.invokeSuspend(Unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(Unit)
    }

    /**
     * Called once with Unit to start, then again with the outcome of each suspended call. At every
     * resume point, throwOnFailure rethrows a wrapped failure before the body continues.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = receiver as c37?
                        val owner = argument as dv2?
                        label = 1
                        // Single suspension point. A resume with label 1 only means dv2.c has
                        // finished; its value is not used and the body returns Unit.
                        if (dv2.c(owner, scope, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                // Bodies 1, 26, 27 and 28 return the suspending call's value directly, so
                // COROUTINE_SUSPENDED passes straight to the caller. After resumption, the
                // delivered result is returned unchanged.
                return when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The host is passed to h23.k, and the h call on the object it returns is
                        // given the list. That call's result is then continued through ba2.m with
                        // this continuation.
                        val manager = h23.k(receiver as h23?)
                        val pending = manager.h(argument as List<*>?)
                        label = 1
                        (pending as ba2).m(this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // 2: the pharmacy review delete (as 3): the program's catalog/EditPharmacyReviewScreen has no delete control (its binding has none); left out.

            // 3: the product review delete lives in catalog/EditProductReviewScreen.delete (reviews.Delete).

            4 -> {
                // The model is read on every entry, so regionId and stateFlow come from the same
                // receiver both before and after the suspension.
                val model = receiver as AddressSearchModel
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val regionId = model.regionId
                        val api = App.api
                        val query = argument as String?
                        label = 1
                        // Sends the query text, the fixed value 20 and the model's region to the
                        // search call.
                        response = api.searchAddresses(query, 20, regionId, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null or empty response counts as no match. An AddressNotFoundEvent carrying
                // the query and the model's event parameters is run through the analytics scope,
                // and the published list becomes empty, which clears earlier suggestions. For
                // example, query "abc" with zero results sets stateFlow to an empty list.
                val suggestions = response as List<ApiSuggestAddressDelivery>?
                val items: List<Any> = if (suggestions != null && !suggestions.isEmpty()) {
                    suggestions.map { AddressSuggestionItem(it) }
                } else {
                    val query = argument as String
                    val analytics = App.analytics
                    val eventParams = model.eventParams
                    analytics.runInScope(AddressNotFoundEvent(analytics, eventParams, query, null))
                    emptyList()
                }
                // Set on both paths, so the state reflects the latest query whether or not it
                // matched.
                model.stateFlow.set(items)
                return Unit
            }

            // Collects the captured flow into the captured collector and finishes only when
            // collection completes.
            5 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val flow = receiver as Flow
                        val collector = argument as FlowCollector?
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Both the camera object and the request are unwrapped from receiver and
                        // argument through their fields.
                        val camera = (receiver as kh3).c as bp1
                        val request = (argument as vn1).a
                        label = 1
                        // The session is read while holding the camera.c lock. check throws
                        // IllegalStateException when camera.d is set, and checkNotNull throws when
                        // no session is present, so the query never runs without a session.
                        val session = synchronized(camera.c) {
                            check(!camera.d)
                            (camera.a.w.get() as zl1).d
                        }
                        checkNotNull(session)
                        response = (session as ek1).a(request, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // argument is read again after the branch because values from the first pass are
                // not kept across the suspension.
                val query = argument as vn1
                val outcome = response as rf2
                val status = outcome.a
                // The stream description and log line are built only when vvc.e(3, "CXCP") returns
                // true; otherwise this formatting is skipped.
                if (vvc.e(3, "CXCP")) {
                    // Produces one inner list per stream entry, each describing its outputs by
                    // size, formatted b value and dynamic range profile.
                    val streams = (query.a.b as Iterable<*>).map { stream ->
                        ((stream as pq1).a as Iterable<*>).map { output ->
                            output as wt7
                            "size=" + output.a + ", format=" + una.b(output.b) + ", dynamicRangeProfile" + output.e
                        }
                    }
                    Log.d(
                        "CXCP",
                        StringBuilder("FeatureCombinationQueryImpl#isSupported: result = ")
                            .append(if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN")
                            .append(" for sessionParameters = ").append(query.a.g).append(" and streams = ")
                            .append(streams).toString()
                    )
                }
                // Only status 1 counts as supported; 2 and any other value return false. For
                // example, status 0 is logged as UNKNOWN and yields false.
                return outcome.a == 1
            }

            // Two resume points exist. Label 1 follows u74.a.b, which delivers the subscriber map;
            // label 2 follows settings.b, and resuming with 2 skips straight to reading the flags.
            7 -> {
                val sessions = receiver as n74
                val settings = sessions.b
                if (label != 2) {
                    val response: Any?
                    when (label) {
                        0 -> {
                            ResultKt.throwOnFailure(result)
                            label = 1
                            response = u74.a.b(this)
                            if (response === suspended) return suspended
                        }
                        1 -> {
                            ResultKt.throwOnFailure(result)
                            response = result
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val subscribers = (response as Map<*, *>).values
                    // If no subscriber returns true from a.h(), the body logs and stops before
                    // settings.b is ever awaited.
                    if (subscribers.none { (it as sn2).a.h() }) {
                        m6d.a(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                        return Unit
                    }
                    label = 2
                    if (settings.b(this) === suspended) return suspended
                } else {
                    ResultKt.throwOnFailure(result)
                }
                // The first non-null flag wins: settings.a.a(), then settings.b.a(), and true when
                // both are null. For example, null followed by false disables listening.
                val enabled = settings.a.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    m6d.a(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
                } else {
                    val firebaseApp = sessions.a
                    // The listener wraps the captured argument and is registered only when the
                    // flags allow it.
                    firebaseApp.addLifecycleEventListener(m74(argument as i5a?))
                }
                return Unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val flow = argument as Flow
                        // Wraps the receiver set by create in a db collector built with 6, then
                        // collects the captured flow into it.
                        val collector = db(receiver, 6)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            9 -> {
                val screen = receiver as GeoLocationSuggestionScreen?
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val location = argument as Location?
                        label = 1
                        // resolveLocation turns the captured location into a suggestion for the
                        // screen. The screen is read again from receiver after resumption.
                        response = GeoLocationSuggestionScreen.resolveLocation(screen, location, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The !! throws NullPointerException when receiver is null. A null suggestion is
                // passed on as it is.
                screen!!.selectSuggestion(response as LocationSuggestion?)
                return Unit
            }

            10 -> {
                // inEdit acts as a flag shared by every edit on this model. It is set for the
                // whole update and cleared on every exit, including failures, so an error does not
                // block later edits.
                val storage = receiver as DataPrivacyViewModel
                val editing = storage.inEdit
                var response: Any? = null
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Nested edits would deadlock on the store
                        if (editing.get() == true) {
                            throw IllegalStateException(
                                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                            )
                        }
                        editing.set(true)
                        try {
                            val dataStore = storage.dataStore
                            // The captured function is wrapped into the block the data store
                            // applies. label is set before the call so that a resume enters the
                            // second branch.
                            val block = EditPreferencesBlock(argument as Function1<*, *>?, null)
                            label = 1
                            response = dataStore.a(PreferencesUpdate(block, null, 5), this)
                            if (response === suspended) return suspended
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    // On resume the flag is still true from the first pass, so a failed result
                    // clears it before rethrowing.
                    1 -> {
                        try {
                            ResultKt.throwOnFailure(result)
                            response = result
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failing cast also clears the flag; on success the flag is cleared and the
                // updated preferences are returned. Any edit started while another is still in
                // progress, nested or concurrent, throws before the store is touched.
                val preferences = try {
                    response as ja7?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }

            11 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Reads only the first value of the store's data flow; firstOrNull yields
                        // null if the flow ends without emitting.
                        val data = (receiver as DataPrivacyViewModel).dataStore.data
                        label = 1
                        response = FlowKt.firstOrNull(data, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val preferences = response as ja7?
                if (preferences != null) {
                    val key = argument as la8
                    var value: Any? = preferences.a[key]
                    // Byte arrays are copied, so the caller cannot change the array held in the
                    // preferences map.
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) return value
                }
                // -1L is returned both when no preferences were emitted and when the key has no
                // value. For example, a missing key returns -1L, not null.
                return -1L
            }

            12 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Builds a v76 block from the captured value and hands it, together with
                        // the host, to ovd.b. The call's result is not used.
                        val host = receiver as f88?
                        val block = v76(argument as tz2?, null)
                        label = 1
                        if (ovd.b(host, block, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                val target = argument as rf6
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Waits on gate.l first and only then passes the stored value to gate.j.
                        // If resumption delivers a failure, j is never reached.
                        val gate = target.a
                        label = 1
                        if (gate.l(this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                target.a.j(receiver)
                return Unit
            }

            // 14: the promo code validation (request, 409 = duplicate) lives in referral/PromoCodeScreen.

            15 -> {
                val viewModel = receiver as MainViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = viewModel.api
                        val id = (argument as ItemRef).id
                        label = 1
                        // Sends the item's id together with the session value read at the time of
                        // the call.
                        response = api.checkAvailability2(id, api.session.get(), this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val call = response as Call<*>?
                if (call == null) {
                    viewModel.onError()
                    return Unit
                }
                val errorCode = call.error?.code
                if (errorCode == null) {
                    ScreenToaster.show(viewModel, 2131953296, arrayOf<Any>(), 12)
                } else if (errorCode == 404) {
                    ScreenToaster.showError(viewModel, 2131952372, arrayOf<Any>(), null, 12)
                } else {
                    viewModel.onError()
                }
                return Unit
            }

            16 -> {
                val target = argument as TargetScreenCompanion
                val viewModel = receiver as PharmacyMapViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = App.api
                        // Sends the current cart items and the target's id and price to the
                        // map-pharmacies request.
                        val items = viewModel.getCart().items()
                        val id = target.id
                        val price = target.price
                        label = 1
                        response = api.getMapPharmacies(items, id, price, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null response or a null mapped list ends the body without changes. Otherwise
                // the cart builds items for the target from the mapped list, and an
                // ActionClickListener carrying them is posted to viewModel.pharmacies.
                val pharmacies = response as List<*>?
                if (pharmacies != null) {
                    val mapped = ListUtils.transform(pharmacies, PharmacyResultMapper) as List<*>?
                    if (mapped != null) {
                        val cart = viewModel.getCart().buildPharmacyItems(target, mapped)
                        ListUtils.post(viewModel.pharmacies, ActionClickListener(13, target, cart))
                        return Unit
                    }
                }
                return Unit
            }

            17 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Loads the captured URI through the receiver's loader and ends when that
                        // load finishes.
                        val loader = (receiver as ReminderLoader).loader
                        val uri = argument as Uri?
                        label = 1
                        if (loader.load(uri, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            18 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Collects the receiver flow into a db collector built from the argument
                        // with 8.
                        val flow = receiver as Flow
                        val collector = db(argument, 8)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The collected flow never completes
                throw KotlinNothingValueException()
            }

            19 -> {
                // Three entry states exist. Label 0 starts the loop, label 1 resumes with a
                // received event to process, and label 2 resumes after processing and goes back to
                // receiving.
                val state = argument as r77
                val scope: CoroutineScope
                var received: Any? = null
                var hasReceived = false
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        scope = receiver as CoroutineScope
                    }
                    1, 2 -> {
                        scope = receiver as CoroutineScope
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            // state.h is cleared on every way out: a failed resume, an exception
                            // in the loop, or the scope becoming inactive.
                            state.h = null
                            throw e
                        }
                        if (label == 1) {
                            received = result
                            hasReceived = true
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    while (true) {
                        // hasReceived is true only on a label 1 resume, so the event already
                        // delivered is processed without receiving again.
                        if (!hasReceived) {
                            // The only normal exit: the loop stops before the next receive once
                            // the scope's job is no longer active.
                            if (!JobKt.isActive(scope.coroutineContext)) break
                            val channel = state.g
                            // The scope is written back to receiver before each suspension because
                            // the resume branches rebuild it from there.
                            receiver = scope
                            label = 1
                            received = be1.K(channel, this)
                            if (received === suspended) return suspended
                        }
                        hasReceived = false
                        // On every iteration, the event is passed to r77.c together with two
                        // values from state.c.a0, one for 6.0f and one for 1.0f.
                        val event = received as n77?
                        val first = state.c.a0(6.0f)
                        val second = state.c.a0(1.0f)
                        val target = state.a
                        receiver = scope
                        label = 2
                        if (r77.c(state, target, event, first, second, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    state.h = null
                    throw e
                }
                state.h = null
                return Unit
            }

            20 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // If this coroutine is resumed with a failure instead of completing the
                        // 1000 ms delay, the log and the callback below never run.
                        if (DelayKt.delay(1000L, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the delay, a message is logged through eh1.h(), and the captured ue8
                // receives pi2(7) through f.
                eh1.h().e(
                    w0c.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (argument as ue8).f(pi2(7))
                return Unit
            }

            21 -> {
                val checker = receiver as NetworkChecker?
                when (label) {
                    // Label 1 does nothing here so that its throwOnFailure runs inside the try
                    // below, where a failed check is reported instead of propagated. Label 2
                    // returns at once.
                    0 -> ResultKt.throwOnFailure(result)
                    1 -> {}
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val status: NetworkStatus?
                try {
                    val response: Any?
                    if (label == 0) {
                        val context = argument as Context?
                        label = 1
                        response = NetworkChecker.check(checker, context, this)
                        if (response === suspended) return suspended
                    } else {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    status = response as NetworkStatus?
                } catch (e: Throwable) {
                    // Any failure from the check, whether thrown on the first call or delivered on
                    // resume, is reported, and the state is left unchanged.
                    ErrorReporter.report(e, "Failed to check internet availability")
                    return Unit
                }
                Log.v("NetworkChecker", "New network state: $status")
                // Writes the new status, which may be null, into the checker's state holder. The
                // !! throws if receiver is null.
                val store = checker!!.state as MutableStateRef<NetworkStatus?>
                label = 2
                store.set(status)
                return Unit
            }

            22 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Runs the captured block through the receiver's scroll state with
                        // fb7.UserInput and finishes when that call returns.
                        val scrollState = (receiver as hg7).a
                        val block = argument as Function2<*, *, *>?
                        label = 1
                        if (scrollState.f(fb7.UserInput, block, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            23 -> {
                val job: Job
                var value: Any? = null
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Launches a job in the receiver scope to run alongside the wait on
                        // source.j. The job is cancelled on every exit, normal or failing, so it
                        // does not outlive this body.
                        job = BuildersKt.launch(receiver as CoroutineScope?, null, null, hn6(2, null), 3)
                        try {
                            val source = argument as xy1
                            // The job replaces the scope in receiver so the resume branch can find
                            // and cancel it.
                            receiver = job
                            label = 1
                            value = source.j(this)
                            if (value === suspended) return suspended
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }
                    1 -> {
                        job = receiver as Job
                        try {
                            ResultKt.throwOnFailure(result)
                            value = result
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                job.cancel(null)
                // Returns whatever source.j produced, after the job has been cancelled.
                return value
            }

            24 -> {
                val screen = argument as OrderCancelReasonScreen
                val scope = receiver as CoroutineScope?
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = App.api
                        // The scope is kept in receiver across the request so it can be checked
                        // after resumption.
                        receiver = scope
                        label = 1
                        response = api.getCancelReasons(this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val reasons = (response as List<ApiEntity>?) ?: emptyList()
                // If the scope is no longer active when the reasons arrive, the screen is not
                // touched.
                if (!CoroutineScopeKt.isActive(scope)) return Unit
                // With no reasons, the order is cancelled at once with
                // TrackEventTask("AutoCancel"), and the choice list is never filled.
                if (reasons.isEmpty()) {
                    io.sentry.android.core.SentryLogcatAdapter.w(
                        screen.logTag,
                        "No reasons are available - just cancel the order #" + screen.orderNumber
                    )
                    screen.cancelOrder(screen.order, TrackEventTask("AutoCancel"))
                    return Unit
                }
                // Each reason becomes one item built from its id and title. One more entry, built
                // from a string resource and a ScreenCallback, is appended last; for example,
                // three reasons give four adapter items.
                val items: List<Any> = reasons.map { CancelReasonItem(it.id, it.title) }
                val withOther = items + ReasonComparator(screen.getString(2131953341), ScreenCallback(screen, 12))
                // Replaces the adapter's items, refreshes it and changes the progress view's
                // visibility.
                val adapter = screen.adapter
                adapter.items = withOther
                adapter.notifyData()
                (screen.binding as OrderCancelReasonBinding).progress.visibility = 8
                return Unit
            }

            25 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = App.api
                        val orderId = (argument as ApiOrderList).orderId
                        label = 1
                        response = api.isInCart(orderId, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null response shows a notifier message with NotifierIcon.Nope and leaves the
                // list as it is.
                val ok = response as Boolean?
                val vm = receiver as OrderListViewModel
                if (ok == null) {
                    vm.notifier.show(2131952258, NotifierIcon.Nope)
                    return Unit
                }
                val arg = argument as ApiOrderList
                // Removes every order whose orderId matches the captured one. For example, with
                // three orders and one match, two remain and count is 2.
                val remaining = vm.orderList.filter {
                    it.orderId != arg.orderId
                }
                vm.orderList = remaining
                val count = remaining.size

                val global = (App.preferences as AppPreferences).latestCounters
                // Decrements finished on a copy of the stored counters, so 5 becomes 4. When no
                // counters are stored, badge stays null and null is written back.
                val badge = global?.copy(
                    finished = global.finished - 1
                )
                vm.latestCounters = badge

                val db = App.preferences as AppPreferences
                // The same value goes to the view model and to lastOrderStats in preferences,
                // keeping both in step.
                db.lastOrderStats = badge
                val orders = OrderListViewModel.toOrderItems(vm.orderList)
                vm.displayedOrders.set(orders)
                // When the last order is removed, the empty list is published first and then a
                // forced reload runs on the main scope.
                if (count == 0) {
                    vm.scope().asyncOnMain {
                        vm.loadOrders(force = true)
                    }
                }
                return Unit
            }

            26 -> {
                return when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = App.api
                        val search = argument as ApiPharmacyReviewSearch?
                        label = 1
                        // Requests place-order points for the captured search with 0 and 4. The
                        // call's value, including COROUTINE_SUSPENDED, is returned as it is.
                        api.getPlaceOrderPoints(search, 0, 4, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            27 -> {
                return when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Runs the receiver function with the argument and this continuation, so
                        // this body returns exactly what that function produces, including its
                        // suspension marker.
                        val body = receiver as Function2<Any?, Any?, Any?>
                        label = 1
                        body.invoke(argument, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            28 -> {
                return when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = App.api
                        val productId = (argument as ApiCartRequestItem).productId
                        label = 1
                        // Loads the product for the captured cart item's productId and returns the
                        // result unchanged.
                        ApiClient.getProductById(api, productId, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                // Handles index 29 and any index without its own branch. It checks the captured
                // email through the API, then either completes the confirmation or schedules
                // another attempt.
                val email = argument as String?
                val screen = receiver as PickupConfirmScreen
                val response: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val api = App.api
                        label = 1
                        response = api.checkEmail(email, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null response maps to -1; otherwise the enum's ordinal is looked up in the
                // switch map. Only branch 1 completes, and every other value, null included,
                // schedules another attempt.
                val status = response as EmailCheckResult?
                val branch = if (status == null) -1 else PickupConfirmWhenMappings.`$SwitchMap$unnamed$EmailCheckResult`[status.ordinal]
                if (branch == 1) {
                    // The account's user is saved to preferences only when non-blank. A blank user
                    // is skipped, but the confirmation still completes.
                    val current = screen.account.user
                    val user = if (!current.isBlank()) current else null
                    if (user != null) {
                        (App.preferences as AppPreferences).setUser(user)
                    }
                    screen.completeConfirmation()
                } else {
                    // Schedules a DeferredScreenAction for the same screen and email after 10000
                    // ms, under the label "Check email validation".
                    screen.runDelayed("Check email validation", 10000L, DeferredScreenAction(26, screen, email))
                }
                return Unit
            }
        }
    }
}
