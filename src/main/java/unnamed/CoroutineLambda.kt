/*
 * Bundles thirty suspend bodies into one two-argument suspend function class. They cover API calls
 * that update screens and the cart, map pins, flow sharing, locking, database invalidation, camera
 * opening and worker foreground updates. invoke calls create, which builds a new instance for the
 * same caseIndex, copies the captured values into first to fourth and, for most bodies, puts the
 * invoke argument in first; it then starts that instance with invokeSuspend(Unit). invokeSuspend
 * picks the body by caseIndex. Each body saves the locals it still needs into the slots, sets
 * label and returns COROUTINE_SUSPENDED when a call suspends, then re-enters at the branch for
 * that label with the call's outcome as result.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.View

import com.bumptech.glide.Glide

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.Revenue
import io.sentry.android.core.SentryLogcatAdapter

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Currency
import java.util.function.Consumer

import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import org.json.JSONObject

import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartProduct
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.ReviewCounts
import ru.talvira.app.screens.cart.EnterPromocodeBottomSheet
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.order.AnOrderProcessingScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.reminder.AReminderScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda bodies merged into one class: [caseIndex] picks the body that [invokeSuspend]
 * runs, and [label] holds the point at which that body resumes.
 */
class CoroutineLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed per instance. Values 0 to 28 select a named body in invokeSuspend and create, and any
     * other value runs the foreground-worker body; create passes 29 for that body. create copies
     * it into the new instance, so the body choice survives the create and invoke step.
     */
    private val caseIndex: Int
    /**
     * Zero on first entry. Each body sets it just before a suspending call so the next
     * invokeSuspend resumes at the right branch. A value the body never sets ends in the 'resume
     * before invoke' illegal-state error. Case 15 stores an image resource id here instead and
     * never changes it.
     */
    private var label: Int = 0
    /**
     * For some bodies it holds a captured value from the six-argument constructor. For others,
     * create fills it with the invoke argument: a CoroutineScope, a ShareCommand or a FlowSink.
     * Bodies also overwrite it to keep a local alive across a suspension.
     */
    private var first: Any? = null
    /**
     * Second and third hold captured values and double as storage for locals that must survive a
     * suspension, such as the mutex in case 0 or the deferred job in case 19. Some bodies set them
     * to null once the value is no longer read.
     */
    private var second: Any? = null
    private var third: Any? = null
    /**
     * The only slot written once. Every constructor sets it, and create reads it as the last
     * captured value for the new instance, so it never serves as spill storage.
     */
    private val fourth: Any?

    constructor(
        holder: ClientHolder?,
        completion: Continuation<Any?>?,
        values: Map<*, *>?,
        target: RequestTarget?,
        options: RequestOptions?,
    ) : super(2, completion) {
        // Used only for case 7. The client holder, values, target and options fill the four slots
        // in the order case 7 reads them back when it calls execute.
        caseIndex = 7
        first = holder
        second = values
        third = target
        fourth = options
    }

    constructor(
        context: Context?,
        helper: CartScreenHelper?,
        order: ApiStatusOrder?,
        resource: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Case 15 reads only second and fourth; third keeps the helper so that create can pass it
        // on to the next instance.
        caseIndex = 15
        second = context
        third = helper
        fourth = order
        // The resume label doubles as the image resource passed to the request
        label = resource
    }

    /**
     * One captured value goes to fourth. Cases 0, 19, 24 and 25 use this form, and create puts the
     * invoke argument into first where the body reads it.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        fourth = captured
    }

    /**
     * Two captured values go to third and fourth, leaving first and second free. Cases 12, 13 and
     * 18 are built this way.
     */
    constructor(captured: Any?, captured2: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        third = captured
        fourth = captured2
    }

    /**
     * Three captured values go to second, third and fourth, leaving first for the invoke argument.
     * Cases 2, 3, 4, 9, 10, 14, 16, 22, 23 and 26 use it, as does the case-10 lambda that case 11
     * builds.
     */
    constructor(
        captured: Any?,
        captured2: Any?,
        captured3: Any?,
        completion: Continuation<Any?>?,
        index: Int,
    ) : super(2, completion) {
        caseIndex = index
        second = captured
        third = captured2
        fourth = captured3
    }

    /**
     * Four captured values fill every slot, so the body reads everything from fields. Cases 1, 5,
     * 6, 8, 17, 20, 21, 27, 28 and the worker body use this form.
     */
    constructor(
        captured: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        completion: Continuation<Any?>?,
        index: Int,
    ) : super(2, completion) {
        caseIndex = index
        first = captured
        second = captured2
        third = captured3
        fourth = captured4
    }

    /**
     * Used only for case 11. The initial value goes to first, and case 11 later hands it to the
     * case-10 lambda it creates for handling commands.
     */
    constructor(
        policy: StartPolicy?,
        upstream: ValueStream?,
        emitter: SharedEmitter?,
        initial: Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 11
        second = policy
        third = upstream
        fourth = emitter
        first = initial
    }

    /**
     * Runs or resumes the body selected by caseIndex. result is Unit on first entry and the
     * outcome of the awaited call on resume. Every body passes result to throwOnFailure before
     * reading it. A return of COROUTINE_SUSPENDED means the body is waiting and will be re-entered
     * with the next result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Loads a value through the CachedLoader's loader and stores it in the owner under the
            // owner's lock. Returns the loaded value, or null when the loader gives a null Call or
            // a Call carrying an error; in those cases the cache is not touched.
            0 -> {
                val owner: CachedLoader
                val lock: AsyncLock
                var loadedValue: Any? = null
                // Label 2 means the body suspended while taking the lock. The value, mutex and
                // owner were saved in first, second and third before that.
                if (label == 2) {
                    owner = third as CachedLoader
                    lock = second as AsyncLockImpl
                    loadedValue = first
                    ResultChecks.throwOnFailure(result)
                } else {
                    val loaded: Any?
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        val loader = (fourth as CachedLoader).loader
                        // Set before calling the loader so a suspended loader resumes into the
                        // label-1 branch with its Call as result.
                        label = 1
                        loaded = loader.invoke(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val call = loaded as Call<*>?
                    if (call == null || call.error != null) {
                        return null
                    }
                    loadedValue = call.result
                    owner = fourth as CachedLoader
                    val mutex = owner.lock
                    // Locals are spilled into the slots before locking, because after a suspension
                    // at lock() only fields are left for the label-2 branch to read.
                    first = loadedValue
                    second = mutex
                    third = owner
                    label = 2
                    if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    lock = mutex
                }
                try {
                    // Writes only when the cache is empty or holds an unequal value; an equal
                    // value leaves the owner unchanged. The unlock sits in finally, so an
                    // exception while storing still releases the lock.
                    if (!owner.hasValue || owner.value != loadedValue) {
                        owner.hasValue = true
                        owner.value = loadedValue
                    }
                } finally {
                    lock.unlock(null)
                }
                return loadedValue
            }
            // Renders a pin bitmap on the background dispatcher, then shows it on the map as the
            // selected pharmacy pin. second holds the pin passed in at start; if the screen's
            // selected pin is no longer that one, the bitmap is dropped.
            1 -> {
                val placemark = third as PlacemarkMapObject?
                val pin = fourth as PharmacyPin
                val screen = first as AMapScreen
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    val task = MapBitmapLambda(screen, pin, null, 2)
                    label = 1
                    // withContext runs MapBitmapLambda on the background dispatcher. Its Bitmap
                    // arrives either directly or as result in the label-1 branch.
                    loaded = CoroutineBuilders.withContext(dispatcher, task, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val bitmap = loaded as Bitmap
                // Continues only while the screen still has second as its selected pin; otherwise
                // it returns without touching the map.
                if (screen.selectedPin != second as PharmacyPin?) {
                    return Unit
                }
                // Reuses the existing placemark when it is still valid and only swaps its icon.
                // Otherwise it adds a new placemark at the pharmacy's coordinates, but only if the
                // map object collection is still valid; when it is not, selectedPin stays
                // unchanged.
                if (placemark != null && placemark.isValid) {
                    placemark.setIcon(ImageProvider.fromBitmap(bitmap), PinType.SelectedPharmPin.iconStyle)
                    screen.selectedPin = pin
                } else {
                    val mapObjects = screen.mapObjects()
                    if (mapObjects.isValid) {
                        val pharmacy = pin.pharmacy()
                        val latitude = pharmacy.latitude
                        val longitude = pharmacy.longitude
                        val added = AMapScreen.addPlacemark(
                            mapObjects,
                            Point(latitude, longitude),
                            bitmap,
                            PinType.SelectedPharmPin,
                        )
                        // Both lookups are updated together, so the placemark can be found by
                        // pharmacy id and the pin by placemark.
                        screen.placemarksById.put(pin.pharmacyId, added)
                        screen.pinsByPlacemark.put(added, pin)
                        screen.selectedPin = pin
                    }
                }
                return Unit
            }
            // Fetches the reminder list and shows it in the screen's list view through a
            // delegating adapter with one row delegate.
            2 -> {
                val binding = third as ReminderBinding
                val screen = second as AReminderScreen
                val scope = first as CoroutineScope
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = AppServices.api()
                    // The scope is written back before suspending so the label-1 branch can still
                    // check whether it is active.
                    first = scope
                    label = 1
                    loaded = api.getReminders(this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val reminders = loaded as List<*>?
                if (!ScopeUtils.isActive(scope)) {
                    return Unit
                }
                if (reminders == null) {
                    screen.showNetworkError()
                    return Unit
                }
                val list = binding.list
                val selection = fourth as ObjectHolder
                // ReminderBindLambda receives the selection holder from fourth together with the
                // binding and the list.
                val binder = ReminderBindLambda(selection, binding, list, 2)
                val items = ItemList(reminders)
                val inflater = ViewInflaters.reminderRow
                val delegates = arrayOf<AdapterDelegate>(
                    BindingAdapterDelegate(inflater, ReminderRowBinding::class.java, null, binder),
                )
                list.adapter = DelegatingAdapter(items, delegates)
                // These are the platform visibility values: 0 shows the list, and 8 removes the
                // empty-state view from the layout.
                list.visibility = 0
                val emptyView = binding.emptyState.root
                emptyView.visibility = 8
                return Unit
            }
            // Loads the schedule for the reminder id in the IntHolder in third, stores it on the
            // screen as an array and dismisses the dialog in fourth. Cancellation or a null
            // response leaves the dialog open.
            3 -> {
                val screen = second as AReminderScreen
                val scope = first as CoroutineScope
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = AppServices.api()
                    // The id is read when the request starts, so later changes to the holder do
                    // not affect this call.
                    val reminderId = (third as IntHolder).value
                    first = scope
                    label = 1
                    loaded = api.getReminderSchedule(reminderId, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val schedule = loaded as List<*>?
                if (!ScopeUtils.isActive(scope)) {
                    return Unit
                }
                if (schedule == null) {
                    screen.showNetworkError()
                    return Unit
                }
                screen.scheduleItems = (schedule as List<ApiReminderScheduleItem>).toTypedArray()
                (fourth as Dialog).dismiss()
                return Unit
            }
            // Cancels the order with the chosen reason id and text. On success it reports negative
            // revenue per product, then either shows a dialog when the order was paid, or shows a
            // toast and closes the screen.
            4 -> {
                val order = fourth as ApiOrder
                val reason = third as CancelReason
                val screen = second as AnOrderProcessingScreen
                val scope = first as CoroutineScope
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = AppServices.api()
                    val orderId = screen.orderId()
                    val reasonId = reason.id
                    val reasonText = reason.value
                    first = scope
                    label = 1
                    loaded = api.cancelOrder(orderId, reasonId, reasonText, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val cancelled = loaded as Boolean?
                if (!ScopeUtils.isActive(scope)) {
                    return Unit
                }
                // Progress is hidden whenever the scope is still active, whatever the API
                // returned. Both null and false go to the network-error path.
                screen.host().hideProgress()
                if (cancelled == true) {
                    AppServices.metrics()
                    val orderId = order.orderId
                    // Revenue is reported in RUB. The price is multiplied by one million because
                    // Revenue.newBuilder takes micro-units: a price of 150.5 gives 150500000,
                    // which is sent negated as -150500000.
                    val currency = Currency.getInstance("RUB")
                    // The same payload, carrying the order id and a cancel flag, is attached to
                    // every product's revenue event.
                    val payload = SmallUtils.concat("{\"OrderID\":\"", orderId, "\", \"cancel\": true}")
                    // Sends one revenue event per product line, with the line's count as quantity
                    // and productId plus title as the product id.
                    for (product in order.products) {
                        // Cancelled orders are reported as negative revenue
                        val revenue = Revenue.newBuilder(-(product.price * 1E06F).toLong(), currency)
                            .withProductID("${product.productId} ${product.title}")
                            .withPayload(payload)
                            .withQuantity(product.count)
                            .build()
                        AppMetrica.reportRevenue(revenue)
                    }
                    val paymentInfo = order.paymentInfo
                    val paid = paymentInfo?.isPaid
                    val processingScreen = second as AnOrderProcessingScreen
                    // isPaid is null when paymentInfo is null, so an unknown payment state takes
                    // the toast-and-close branch.
                    if (paid == true) {
                        Dialogs.show(
                            processingScreen,
                            Text.format(2131953068, arrayOf<Any>()),
                            Text.of(2131953067),
                            null,
                            ScreenAction(screen, 18),
                            12,
                        )
                    } else {
                        processingScreen.toast(2131953066, arrayOf<Any>())
                        processingScreen.host().close()
                    }
                } else {
                    screen.showNetworkError()
                }
                return Unit
            }
            // Animates toward the target in first unless the target state already equals it, then
            // passes the reached value to the listener held in fourth. When no animation was
            // needed, the listener is not called.
            5 -> {
                val target = first
                val animatable = second as AnimatableValue
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (target == (animatable.targetState as ObservableState).value) {
                        return Unit
                    }
                    // The spec is read from its state holder once, when the animation starts.
                    val specState = third as MutableValue
                    val spec = specState.value as TransitionSpec
                    label = 1
                    if (AnimatableValue.animateTo(animatable, target, spec, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val listenerState = fourth as MutableValue
                // A null listener is allowed and simply skipped.
                val listener = listenerState.value as Function1<Any?, Any?>?
                listener?.invoke(animatable.currentValue())
                return Unit
            }
            6 -> {
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    captured = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = first as ScrollCaptureHandler
                    val session = second as ScrollCaptureSession
                    val bounds = third as Rect
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    // The Rect is copied field by field into IntBounds for the capture call. The
                    // bounds it returns are converted back to a Rect for the consumer in fourth.
                    val request = IntBounds(left, top, right, bottom)
                    label = 1
                    captured = ScrollCaptureHandler.captureImage(handler, session, request, this)
                    if (captured === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val area = captured as IntBounds
                (fourth as Consumer<Rect>).accept(RectConversions.toAndroidRect(area))
                return Unit
            }
            7 -> {
                // Starts the client request and returns whatever awaiting it yields, which may be
                // COROUTINE_SUSPENDED. On resume, label 1 returns the awaited result unchanged.
                var outcome: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pending = ClientHolder.client(first as ClientHolder)
                        .execute(second as Map<*, *>, third as RequestTarget, fourth as RequestOptions)
                    // label is set after execute and before await, so only the await can suspend
                    // into the label-1 branch.
                    label = 1
                    val awaited = pending.await(this)
                    if (awaited !== outcome) {
                        outcome = awaited
                    }
                }
                return outcome
            }
            // Submits the order with the captured payment type, address and delivery option while
            // the model's loading flag is true. Every exit, normal or thrown, sets the flag back
            // to false.
            8 -> {
                val model = first as CheckoutModel
                val loading = model.isLoading
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // An exception delivered on resume also clears the flag before it is rethrown.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (t: Throwable) {
                        loading.update(false)
                        throw t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        loading.update(true)
                        val paymentType = second as ApiPaymentType
                        val address = third as ApiDeliveryAddress
                        val option = fourth as ApiDeliveryOption
                        label = 1
                        if (CheckoutModel.submitOrder(model, paymentType, address, option, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        loading.update(false)
                        throw t
                    }
                }
                loading.update(false)
                return Unit
            }
            // Applies the entered promo code and maps the answer onto the sheet. A null message
            // means success and closes the sheet, a String is shown as the error, and any failure
            // shows a fallback string.
            9 -> {
                val binding = fourth as PromocodeBinding
                val view = third as View
                val sheet = second as EnterPromocodeBottomSheet
                var raw: Any? = null
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        raw = result
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val apply = sheet.applyPromocode
                        val code = sheet.promocode
                        // first is cleared before suspending; this body does not read it
                        // afterwards.
                        first = null
                        label = 1
                        raw = apply.invoke(code, this)
                        if (raw === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // Failures are wrapped as FailureResult, including a ClassCastException when the
                // result is not a String, so one check below picks the fallback text.
                val outcome: Any? = if (failure == null) {
                    try {
                        raw as String?
                    } catch (t: Throwable) {
                        FailureResult(t)
                    }
                } else {
                    FailureResult(failure)
                }
                // The fallback text is fetched even on success but is used only when outcome is a
                // FailureResult. The triggering view is re-enabled on every outcome.
                val fallback = sheet.hostContext.getString(2131952258)
                val message = (if (outcome is FailureResult) fallback else outcome) as String?
                view.isEnabled = true
                val errorText = binding.errorText
                if (message == null) {
                    // 4 is the platform's invisible value, so the error text keeps its space while
                    // hidden.
                    errorText.visibility = 4
                    sheet.sheetController().dismiss()
                } else {
                    errorText.text = message
                    // On error, the input layout is tinted with a color state list resolved for
                    // the view's context.
                    binding.inputLayout.backgroundTintList = ColorLists.of(2131100751, view.context)
                }
                return Unit
            }
            // Reacts to one sharing command from first by its ordinal. Ordinal 0 collects the
            // upstream into the emitter, 1 does nothing here, and 2 either resets the emitter's
            // replay or emits the initial value in fourth. Any other ordinal ends in noBranch.
            10 -> {
                val emitter = third as SharedEmitter
                val command = first as ShareCommand
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                WhenErrors.noBranch()
                                return null
                            }
                            val initial = fourth
                            // NoValueMarker.NONE means no initial value was supplied, so the
                            // replay is reset rather than emitting the marker.
                            if (initial === NoValueMarker.NONE) {
                                emitter.resetReplay()
                            } else {
                                emitter.tryEmit(initial)
                            }
                        }
                    } else {
                        val upstream = second as ValueStream
                        // first is cleared before collecting; the resume branch only returns Unit
                        // and does not read it.
                        first = null
                        label = 1
                        if (upstream.collect(emitter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            // Starts sharing upstream into the emitter according to the policy in second. EAGER
            // collects at once. LAZY waits until the subscription count passes a check, then
            // collects. Any other policy turns subscription counts into commands handled by a
            // case-10 lambda.
            11 -> {
                val upstream = third as ValueStream
                val emitter = fourth as SharedEmitter
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    if (label != 2) {
                        // Labels 1, 3 and 4 follow the final suspension of their path, so resuming
                        // from any of them just returns Unit. Label 2 falls through to start
                        // collecting.
                        if (label != 3 && label != 4) {
                            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val policy = second as StartPolicy
                    if (policy === StartPolicies.EAGER) {
                        label = 1
                        if (upstream.collect(emitter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    if (policy !== StartPolicies.LAZY) {
                        // Commands come from the policy applied to the emitter's subscription
                        // count and pass through distinctUntilChanged before being combined.
                        val commands = FlowOps.distinctUntilChanged(
                            policy.commands((emitter as SubscribedEmitter).subscriptionCount()),
                        )
                        val initial = first
                        // The new lambda gets upstream, emitter and the initial value; each
                        // command later reaches its first slot through create.
                        val onCommand = CoroutineLambda(upstream, emitter, initial, null, 10)
                        label = 4
                        val latest = LatestTransformFlow(onCommand as FlowTransform, null, 0)
                        val emptyContext = EmptyCoroutineContext
                        val overflow = OverflowPolicy.SUSPEND
                        // The combined flow is buffered with size 0 and drained into
                        // IgnoringCollector, so only the command handler's side effects matter
                        // here.
                        var outcome = FlowOps.buffer(CombinedFlow(latest, commands, emptyContext, -2, overflow), 0)
                            .collect(IgnoringCollector.INSTANCE, this)
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                        // Any result other than a suspension becomes Unit; only a real suspension
                        // is passed up.
                        if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    val subscribers = (emitter as SubscribedEmitter).subscriptionCount()
                    // CountCheckLambda is the predicate first applies to the subscription count;
                    // collection starts once it is met.
                    val check = CountCheckLambda(2, null, 1)
                    label = 2
                    if (FlowOps.first(subscribers, check, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only on the LAZY path, either directly when first did not suspend or
                // through the label-2 resume.
                label = 3
                if (upstream.collect(emitter, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Turns a Uri into an auth token on the background dispatcher, logs in with that token
            // and updates the pickup confirmation screen. The authorized flag and the analytics
            // event are set before the scope check, so they happen even if the scope was
            // cancelled.
            12 -> {
                val flow = third as PickupAuthFlow
                val screen = flow.screen as PickupConfirmScreen
                val scope = first as CoroutineScope
                val token: AuthToken
                val loaded: Any?
                if (label == 2) {
                    // Label 2 resumes after the login call. The token was saved in second so it
                    // can be stored on success.
                    token = second as AuthToken
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    val tokenResult: Any?
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        tokenResult = result
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        val dispatcher = BackgroundDispatcher.INSTANCE
                        val uri = fourth as Uri
                        val task = UriTokenLambda(flow, uri, null, 15)
                        first = scope
                        label = 1
                        tokenResult = CoroutineBuilders.withContext(dispatcher, task, this)
                        if (tokenResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    token = tokenResult as AuthToken
                    val api = AppServices.api()
                    val value = token.value
                    first = scope
                    second = token
                    label = 2
                    loaded = ApiClient.loginByJwt(api, value, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val call = loaded as Call<*>?
                val login = call?.result as ApiLoginByJWTResponse?
                val apiKey = login?.apiKey
                // Authorized means the response carried an apiKey. A null call, an error or a
                // missing result all count as not authorized.
                flow.setAuthorized(apiKey != null)
                AppServices.analytics().trackAuth(call, flow.source.params, AuthProvider.TinkoffID, AuthEntry.AuthOptions)
                if (!ScopeUtils.isActive(scope)) {
                    return Unit
                }
                if (call == null) {
                    screen.showNetworkError()
                    return Unit
                }
                val error = call.error
                // The error code picks the message. No error with a result means success; 400, 502
                // and 504 each have their own message; any other code, or no error and no result,
                // shows the network error.
                val code: Int? = if (error != null) error.code else null
                if (code == null) {
                    if (call.result as ApiLoginByJWTResponse? == null) {
                        screen.showNetworkError()
                    } else {
                        flow.onSuccess.invoke()
                        // The token is saved only after onSuccess runs, and only when the call had
                        // no error and a result.
                        flow.authStore.saveToken(token.value)
                    }
                } else if (code == 400) {
                    ScreenHost.showMessage(screen, 2131953371, arrayOf<Any>(), null, 12)
                } else if (code == 502) {
                    ScreenHost.showMessage(screen, 2131952641, arrayOf<Any>(), null, 12)
                } else if (code == 504) {
                    ScreenHost.showMessage(screen, 2131952357, arrayOf<Any>(), null, 12)
                } else {
                    screen.showNetworkError()
                }
                return Unit
            }
            // Runs a frame loop that never returns a value. Each pass awaits a frame with
            // FrameLambda, which gets the state, target, progress holder and scope. Whenever
            // progress is exactly 0, the loop also waits until a flow built from the scope
            // satisfies FlowCheckLambda before the next frame.
            13 -> {
                val progress: FloatHolder
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        progress = second as FloatHolder
                        scope = first as CoroutineScope
                        ResultChecks.throwOnFailure(result)
                    } else {
                        progress = second as FloatHolder
                        scope = first as CoroutineScope
                        ResultChecks.throwOnFailure(result)
                        // Label 1 resumes after a frame. The zero check runs here too, before the
                        // loop starts again.
                        if (progress.value == 0.0f) {
                            val source = ScopeStateLambda(scope, 29)
                            val producer = StateProducerLambda(source, null)
                            val stream = ProducerFlow(producer, 1)
                            val check = FlowCheckLambda(2, null)
                            first = scope
                            second = progress
                            label = 2
                            if (FlowOps.first(stream, check, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = first as CoroutineScope
                    // The progress holder starts at 1 and is shared with every FrameLambda, so a
                    // change made there is seen by the zero check after that frame.
                    progress = FloatHolder()
                    progress.value = 1.0f
                }
                while (true) {
                    val state = third as MutableValue
                    val target = fourth as FrameTarget
                    val onFrame = FrameLambda(state, target, progress, scope, 2)
                    first = scope
                    second = progress
                    label = 1
                    if (context[FrameContextKeys.POLICY] != null) {
                        throw ClassCastException()
                        return null
                    }
                    // A suspended frame wait breaks the loop only to return COROUTINE_SUSPENDED;
                    // the next resume re-enters through the label branches.
                    if (AppServices.frameClock(context).awaitFrame(onFrame, this) === COROUTINE_SUSPENDED) {
                        break
                    }
                    if (progress.value == 0.0f) {
                        val source = ScopeStateLambda(scope, 29)
                        val producer = StateProducerLambda(source, null)
                        val stream = ProducerFlow(producer, 1)
                        val check = FlowCheckLambda(2, null)
                        first = scope
                        second = progress
                        label = 2
                        if (FlowOps.first(stream, check, this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // Every normal exit of this body is a suspension, which matches invoke reporting
                // COROUTINE_SUSPENDED for case 13.
                return COROUTINE_SUSPENDED
            }
            // Sends a cart context change. On success it notifies the main UI, refreshes the cart
            // panel, reapplies insets and shows the new context text.
            14 -> {
                val mainUi = second as MainUI
                val scope = first as CoroutineScope
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = AppServices.api()
                    val state = third as CartContextState
                    first = scope
                    label = 1
                    loaded = ApiClient.changeCartContext(api, state, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val response = loaded as ApiUserCartResponse?
                if (!ScopeUtils.isActive(scope)) {
                    return Unit
                }
                if (response == null) {
                    mainUi.showNetworkError()
                    return Unit
                }
                mainUi.onCartChanged(CartChange.ContextChanged)
                // The callback captured in fourth is handed to the cart panel's refresh.
                mainUi.cartPanel().refresh(fourth as Function1<Any?, Unit>)
                // binding must be set by this point; a null binding throws the same exception as
                // reading an uninitialized lateinit property.
                val binding = mainUi.binding
                    ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                binding.root.requestApplyInsets()
                // The text comes from the cart store after the change, built with the default
                // format.
                mainUi.showCartContext(
                    (AppServices.cartStore() as CartStore).cartContext().buildText(CartContextFormat.DEFAULT),
                )
                return Unit
            }
            // Loads the status image for the order as a 128 by 128 Bitmap through Glide and
            // returns it, or null on any failure. get() returns the finished Bitmap before the
            // body continues, and this body has no suspension point.
            15 -> {
                ResultChecks.throwOnFailure(result)
                val appContext = second as Context
                val order = fourth as ApiStatusOrder
                // The resource id stored in label is passed to withFallback for this request.
                val resource = label
                val outcome: Any? = try {
                    val manager = Glide.with(appContext)
                    val request = ImageRequestBuilder(manager.glide, manager, Bitmap::class.java, manager.context)
                        .applyOptions(ImageRequestManager.DECODE_BITMAP)
                    ((request.load(AppServices.images().forOrderStatus(order)) as ImageRequestBuilder)
                        .withFallback(resource) as ImageRequestBuilder)
                        .submit(128, 128)
                        .get() as Bitmap
                } catch (t: Throwable) {
                    FailureResult(t)
                }
                return if (outcome !is FailureResult) outcome else null
            }
            // Sends a cart update with the requested items, logs each affected product and offers
            // an undo snackbar for products whose count in the returned cart is below the
            // requested count.
            16 -> {
                val cartParams = fourth as CartParams
                val helper = second as CartScreenHelper
                val removed: Iterable<Pair<*, *>>
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    removed = first as ArrayList<Pair<*, *>>
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Only products in the current local cart are paired with their requested
                    // count. Unknown ids are dropped, and with no local cart every id is dropped.
                    val cart = (AppServices.cartStore() as CartStore).currentCart()
                    val requested = third as List<ApiCartRequestItem>
                    val found = ArrayList<Pair<CartProduct, Int>>()
                    for (item in requested) {
                        val product = if (cart != null) ApiLookups.findProduct(cart, item.productId) else null
                        val pair = if (product != null) Pair(product, item.count) else null
                        if (pair != null) {
                            found.add(pair)
                        }
                    }
                    val api = AppServices.api()
                    val items = third as List<ApiCartRequestItem>
                    // The found pairs are saved in first so the label-1 branch can read them back
                    // after the request.
                    first = found
                    label = 1
                    // The request revision is the API clock's current time when the request is
                    // built.
                    val revision = api.clock.currentTime()
                    val request = CartUpdateLambda(api, revision, items, null, 3)
                    loaded = api.runCartRequest(RetryMode.None, request, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    removed = found
                }
                val call = loaded as Call<*>?
                val cart = if (call != null) call.result as ApiUserCartResponse? else null
                // A null call and a call without a cart response both show the same message and
                // skip logging and undo.
                if (call == null) {
                    helper.showMessage(2131952258, arrayOf<Any>(), 0, null)
                } else if (cart == null) {
                    helper.showMessage(2131952258, arrayOf<Any>(), 0, null)
                } else {
                    for (pair in removed) {
                        val params = cartParams.params
                        val product = pair.first as CartProduct
                        // The logged count is what the returned cart now holds for the product, or
                        // 0 when it is absent.
                        val count = ApiLookups.countOf(cart, product.productId, 0)
                        val cartContext = cart.cartContext
                        // Network search is reported as true whenever the cart context has a
                        // partner id.
                        val isNetworkSearch = (cartContext?.partnerId) != null
                        val pairs = arrayOf<Pair<*, *>>(Pair("is_network_search", isNetworkSearch))
                        CartScreenHelper.logProductDetails(params, "remove from cart", product, count, pairs)
                    }
                    // Products whose quantity did not go down can be put back from the snackbar
                    val restorable = ArrayList<Pair<CartProduct, Int>>()
                    for (pair in removed) {
                        val requestedCount = (pair.second as Number).toInt()
                        val product = pair.first as CartProduct
                        // For example, requested 3 with 1 left in the returned cart gives a
                        // difference of 2, so the product is offered back with 2. With 3 or more
                        // left, nothing is offered.
                        val difference = requestedCount - ApiLookups.countOf(cart, product.productId, 0)
                        val entry = if (difference <= 0) null else Pair(product, difference)
                        if (entry != null) {
                            restorable.add(entry)
                        }
                    }
                    if (!restorable.isEmpty()) {
                        val size = restorable.size
                        // One restorable product uses style 4 and one text; two or more use style
                        // 5 and another text. The action receives the helper, params and
                        // restorable pairs.
                        val style = if (size == 1) 4 else 5
                        val text = if (size == 1) {
                            Text.format(2131953308, arrayOf<Any>())
                        } else {
                            Text.format(2131953312, arrayOf<Any>())
                        }
                        Snackbars.show(App.snackbarHost, style, text, RevertCartLambda(helper, cartParams, restorable, 19), 4)
                    }
                }
                return Unit
            }
            // Cases 17 and 20 to 28 run in private methods that use the same slot and label
            // conventions. This one re-adds removed cart items.
            17 -> return cartRefresh(result)
            // Runs the block from fourth inside coroutineScope while holding the lock from the
            // LockHolder. The lock is released on success and on any failure after it was taken.
            18 -> {
                if (label != 0) {
                    val lock: AsyncLock
                    if (label != 1) {
                        if (label != 2) {
                            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lock = first as AsyncLock
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (t: Throwable) {
                            lock.unlock(null)
                            throw t
                        }
                    } else {
                        // Label 1 means the lock is now held, and the block saved in second is
                        // run.
                        val block = (second as SuspendLambda) as Function2<Any?, Any?, Any?>
                        lock = first as AsyncLock
                        ResultChecks.throwOnFailure(result)
                        try {
                            // Only the lock is kept across the block; second is cleared because
                            // the block is not read again.
                            first = lock
                            second = null
                            label = 2
                            if (ScopeUtils.coroutineScope(block, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (t: Throwable) {
                            lock.unlock(null)
                            throw t
                        }
                    }
                    lock.unlock(null)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                // The scope's job is checked before locking, so a cancelled scope stops here
                // without touching the lock.
                JobChecks.ensureActive((first as CoroutineScope).coroutineContext)
                val lock = (third as LockHolder).lock as AsyncLockImpl
                val block = fourth as Function2<Any?, Any?, Any?>
                first = lock
                second = block as SuspendLambda
                label = 1
                // When the lock is taken at once, the body resumes itself through the intercepted
                // continuation instead of going on inline. The block therefore always starts from
                // a dispatched label-1 resume.
                if (ContinuationUtils.lockOrSuspend(LockDefaults.OWNER, lock, this) !== COROUTINE_SUSPENDED) {
                    val continuation = ContinuationUtils.intercepted(this)
                    continuation.resumeWith(Result.success(Unit))
                }
                return COROUTINE_SUSPENDED
            }
            // Starts two review-count requests concurrently in the scope from first and combines
            // their answers into one LoadResult.
            19 -> {
                val api = fourth as ApiClient
                val scope = first as CoroutineScope?
                val firstCall: Call<*>?
                val secondLoaded: Any?
                if (label == 2) {
                    firstCall = third as Call<*>?
                    ResultChecks.throwOnFailure(result)
                    secondLoaded = result
                } else {
                    val pending: PendingResult
                    val firstLoaded: Any?
                    if (label == 1) {
                        pending = second as DeferredJob
                        ResultChecks.throwOnFailure(result)
                        firstLoaded = result
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        // Both jobs start before either is awaited. The second job is kept in
                        // second while the first is awaited.
                        val firstJob = Launchers.async(scope, ReviewCountLambda(api, null, 1))
                        pending = Launchers.async(scope, ReviewCountLambda(api, null, 0))
                        first = null
                        second = pending
                        label = 1
                        firstLoaded = firstJob.awaitValue(this)
                        if (firstLoaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    firstCall = firstLoaded as Call<*>?
                    first = null
                    second = null
                    third = firstCall
                    label = 2
                    secondLoaded = pending.await(this)
                    if (secondLoaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val secondCall = secondLoaded as Call<*>?
                val firstCount = if (firstCall != null) firstCall.result as Int? else null
                val secondCount = if (secondCall != null) secondCall.result as Int? else null
                // A null call from either job gives null. Otherwise a missing count gives a
                // LoadResult with that call's error and HTTP code, with the first call checked
                // first. Two counts give ReviewCounts with code 200.
                if (firstCall != null && secondCall != null) {
                    if (firstCount == null) {
                        return LoadResult(null, firstCall.error, firstCall.httpErrorCode)
                    } else if (secondCount == null) {
                        return LoadResult(null, secondCall.error, secondCall.httpErrorCode)
                    } else {
                        val counts = ReviewCounts(firstCount, secondCount)
                        return LoadResult(counts, null, 200)
                    }
                }
                return null
            }
            20 -> return validateAndRegister(result)
            21 -> return fetchJsonFromUrl(result)
            22 -> return openCxcpChannel(result)
            23 -> return launchWithContext(result)
            24 -> return runAllSuspending(result)
            25 -> return collectWithRetry(result)
            26 -> return collectIntoChannel(result)
            27 -> return syncAndAwait(result)
            28 -> return observeLifecycleAndRun(result)
            else -> {
                // Awaits the worker's foreground info and fails with an illegal-state error when
                // there is none. Otherwise it sets the info through the updater's serial executor
                // and returns that future's result.
                val workerName = (second as WorkSpecRecord).workerClassName
                val worker = first as ForegroundWorker
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return result
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val infoFuture = worker.foregroundInfoAsync
                    label = 1
                    loaded = ForegroundAwait.awaitInfo(infoFuture, worker, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val info = loaded as ForegroundDetails?
                if (info == null) {
                    // A worker marked important must supply foreground info; the message names the
                    // worker class.
                    ErrorUtils.illegalState(
                        Strings.concat("Worker was marked important (", workerName, ") but did not provide ForegroundInfo"),
                    )
                    return null
                }
                val tag = ForegroundLog.TAG
                WorkLogger.get().debug(tag, "Updating notification for $workerName")
                val updater = third as ForegroundUpdater
                val appContext = fourth as Context
                val id = worker.id
                val executor = updater.taskExecutor.serialExecutor
                // The update is wrapped in a future named setForegroundAsync on the serial
                // executor, and the body awaits it under label 2.
                val task = ForegroundTask(updater, id, info, appContext, 9)
                val future = FutureBuilders.create(NamedFutureTask(executor, "setForegroundAsync", task, 8))
                label = 2
                val done = ListenableAwait.await(future, this)
                if (done !== COROUTINE_SUSPENDED) {
                    return done
                }
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Re-adds products with their counts, then syncs analytics and session counts with the
     * returned cart. first holds the product and count pairs, second the helper and third the cart
     * params. fourth holds a cart response that is used only in the unavailable-cart log.
     */
    private fun cartRefresh(result: Any?): Any? {
        val helper = second as CartScreenHelper
        val state = third as CartParams
        val entries = first as List<Pair<*, *>>
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            ResultChecks.throwOnFailure(result)
            // Each pair is logged as a revert before the request, so the log is written even when
            // the request fails.
            for (pair in entries) {
                CartScreenHelper.logProduct(state.params, "revert deletion", pair.first as CartProduct, (pair.second as Number).toInt())
            }
            val api = AppServices.api()
            // The list capacity follows the size of entries, with 10 as the default.
            val items = ArrayList<ApiCartRequestItem>(CollectionUtils.sizeOrDefault(entries, 10))
            for (pair in entries) {
                val productId = (pair.first as CartProduct).productId
                val count = (pair.second as Number).toInt()
                items.add(ApiCartRequestItem(productId, count))
            }
            label = 1
            loaded = ApiClient.addItems(api, items, this, 4)
            if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val call = loaded as Call<*>?
        val cart = if (call != null) call.result as ApiUserCartResponse? else null
        if (call == null) {
            helper.showMessage(2131952258, arrayOf<Any>(), 0, null)
        } else if (cart != null) {
            val counts = (AppServices.cartStore() as CartStore).productCounts()
            // A null marked set is treated as empty, so every product is reported as unmarked.
            var marked: Set<*>? = (AppServices.cartStore() as CartStore).markedIds()
            if (marked == null) {
                marked = emptySet<Any?>()
            }
            val products = ArrayList<CartProduct>(CollectionUtils.sizeOrDefault(entries, 10))
            for (pair in entries) {
                products.add(pair.first as CartProduct)
            }
            val inCart = ArrayList<Analytic.ProductInCart>(CollectionUtils.sizeOrDefault(products, 10))
            for (product in products) {
                val productId = product.productId
                val isMarked = SmallUtils.contains(productId, marked)
                // Counts come from the local cart store, with 0 for a product it lacks.
                val count = counts.countOrDefault(0, product.productId)
                inCart.add(Analytic.ProductInCart(productId, isMarked, count))
            }
            val carts = inCart.toTypedArray()
            // Only products found in the returned cart are logged as added and have their session
            // count set. All of them still go into the final analytics event.
            for (item in carts) {
                val product = ApiLookups.findProduct(cart, item.productId)
                if (product != null) {
                    val params = state.params
                    val count = item.count
                    val cartContext = cart.cartContext
                    val isNetworkSearch = (cartContext?.partnerId) != null
                    val pairs = arrayOf<Pair<*, *>>(Pair("is_network_search", isNetworkSearch))
                    CartScreenHelper.logProductDetails(params, "add to cart", product, count, pairs)
                    val cartCounts = AppServices.session().cartCounts()
                    val productId = item.productId
                    cartCounts.setCount(item.count, productId)
                }
            }
            // An incomplete pickup is logged as a partial cart, together with the exact items that
            // were requested.
            if (!cart.hasCompletePickUp) {
                val params = state.params
                val requestItems = ArrayList<ApiCartRequestItem>(CollectionUtils.sizeOrDefault(entries, 10))
                for (pair in entries) {
                    val productId = (pair.first as CartProduct).productId
                    val count = (pair.second as Number).toInt()
                    requestItems.add(ApiCartRequestItem(productId, count))
                }
                CartScreenHelper.logCartProblem(params, "Partial cart", cart, requestItems)
            }
            AppServices.analytics().trackCart(state, CartAction.Revert, ActionTrigger.Click, *carts)
        } else {
            // With a call but no cart in it, the items are logged against the response in fourth,
            // and a different message is shown than for a null call.
            val requestItems = ArrayList<ApiCartRequestItem>(CollectionUtils.sizeOrDefault(entries, 10))
            for (pair in entries) {
                val productId = (pair.first as CartProduct).productId
                val count = (pair.second as Number).toInt()
                requestItems.add(ApiCartRequestItem(productId, count))
            }
            CartScreenHelper.logCartProblem(state.params, "Unavailable cart", fourth as ApiUserCartResponse?, requestItems)
            helper.showMessage(2131952436, arrayOf<Any>(), 0, null)
        }
        return Unit
    }

    /**
     * Validates three registration inputs through the API and routes the answer. A detached screen
     * ignores it, null reports a network failure, an invalid answer shows field errors, and a
     * valid one calls onValidated.
     */
    private fun validateAndRegister(result: Any?): Any? {
        val thirdInput = fourth as String
        val secondInput = third as String
        val firstInput = second as String
        val form = first as RegistrationForm
        val onFailure = form.onFailure
        val screen = form.screen
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            ResultChecks.throwOnFailure(result)
            val api = AppServices.api()
            label = 1
            loaded = api.validateRegister(firstInput, secondInput, thirdInput, this)
            if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val register = loaded as ApiAuthValidateRegister?
        if (!screen.isAdded) {
            return Unit
        }
        if (register == null) {
            screen.showNetworkError()
            onFailure.invoke("network")
            return Unit
        }
        if (!register.isValid) {
            form.validation = register
            form.setErrorsVisible(true)
            // The failure callback gets the error text derived from the response; for a network
            // failure it gets the literal 'network'.
            onFailure.invoke(ApiLookups.errorText(register))
            return Unit
        }
        // onValidated receives the slot values in the order second, fourth, third, which differs
        // from the order sent to validateRegister.
        form.onValidated.invoke(firstInput, thirdInput, secondInput, form.extras)
        return Unit
    }

    /**
     * Performs a GET on the endpoint URL. It passes the parsed JSON to the success block in third,
     * or a message to the error callback in fourth. Labels 1 and 2 resume after those callbacks,
     * and label 3 after the final error callback.
     */
    private fun fetchJsonFromUrl(result: Any?): Any? {
        val onError = fourth as CallbackLambda
        val failure: Exception
        if (label != 0) {
            if (label != 1 && label != 2) {
                if (label == 3) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // If a callback's result is a failure on resume, the exception becomes an error
            // message and is passed to onError under label 3.
            failure = try {
                ResultChecks.throwOnFailure(result)
                return Unit
            } catch (e: Exception) {
                e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            failure = try {
                val connection = JsonEndpoint.url(first as JsonEndpoint).openConnection() as HttpsURLConnection
                try {
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                // Extra headers come from the map in second; every key and value must be a String.
                for ((key, value) in second as Map<*, *>) {
                    connection.setRequestProperty(key as String, value as String)
                }
                val responseCode = connection.responseCode
                // Only 200 counts as success. Any other code, such as 404, sends 'Bad response
                // code: 404' to onError.
                if (responseCode == 200) {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val builder = StringBuilder()
                    try {
                        while (true) {
                            // readLine strips line breaks, so the body is joined into one string
                            // without them before parsing.
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                    } finally {
                        reader.close()
                        // Both the reader and the stream are closed even when reading fails.
                        inputStream.close()
                    }
                    val json = JSONObject(builder.toString())
                    val onSuccess = third as SuspendBlock
                    label = 1
                    if (onSuccess.invoke(json, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                val message = "Bad response code: $responseCode"
                label = 2
                if (onError.invoke(message, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
                } finally {
                    // disconnect runs on every exit from the request block, including when a
                    // callback suspends.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // Any Exception from connecting, reading, parsing or a callback's synchronous part
                // lands here. Throwables that are not Exceptions pass through.
                e
            }
        }
        val message = failure.message
        // Falls back to toString when the exception has no message.
        val text = message ?: failure.toString()
        label = 3
        if (onError.invoke(text, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Opens a camera by id and waits for its first state that passes the check. It returns
     * OpenedCamera with device and handle only when that state is CameraOpened; every other
     * outcome returns OpenedCamera(null, null) after a debug log.
     */
    private fun openCxcpChannel(result: Any?): Any? {
        val cameraId = third as String
        val camera: CameraHandle?
        val stateResult: Any?
        if (label == 2) {
            camera = first as CameraHandle
            ResultChecks.throwOnFailure(result)
            stateResult = result
        } else {
            val opened: Any?
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                opened = result
            } else if (label == 0) {
                ResultChecks.throwOnFailure(result)
                val opener = second as CameraOpener
                val config = fourth as CameraOpenConfig
                label = 1
                opened = opener.open(cameraId, config, OpenRetryLambda(2), this)
                if (opened === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            camera = (opened as OpenResult).camera
            if (camera == null) {
                // A null camera in the open result ends here without waiting for any state.
                SentryLogcatAdapter.d("CXCP", "Failed to open " + CameraIds.describe(cameraId) + "!")
                return OpenedCamera(null, null)
            }
            val states = camera.states
            val check = CallbackLambda(2, null, 6)
            // The camera handle is saved in first because the label-2 branch needs it to build the
            // result.
            first = camera
            label = 2
            val awaited = FlowOps.first(states, check, this)
            if (awaited === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            stateResult = awaited
        }
        val state = stateResult as CameraState
        if (state is CameraOpened) {
            Log.i("CXCP", CameraIds.describe(cameraId) + " opened successfully.")
            return OpenedCamera(state.device, camera)
        }
        SentryLogcatAdapter.d("CXCP", "Failed to open " + CameraIds.describe(cameraId) + "!")
        return OpenedCamera(null, null)
    }

    /**
     * Runs the block from fourth in a context built from the calling scope's interceptor plus
     * transaction markers for the database, then resumes the waiter in third with the block's
     * result.
     */
    private fun launchWithContext(result: Any?): Any? {
        val waiter: Continuation<Any?>
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            waiter = first as Continuation<Any?>
            ResultChecks.throwOnFailure(result)
            value = result
        } else {
            ResultChecks.throwOnFailure(result)
            val element = (first as CoroutineScope).coroutineContext[ContinuationInterceptor]
            // The scope's context must contain an interceptor that is an
            // AbstractCoroutineContextElement; otherwise the casts fail.
            val interceptor = element as ContinuationInterceptor
            val database = second as TransactionDatabase
            val marker = TransactionElement(interceptor)
            val interceptorContext = (interceptor as AbstractCoroutineContextElement).plus(marker)
            val transactionIds = database.transactionIds
            // ThreadLocalMarker gets the combined context and the database's transactionIds, and
            // is added on top of the interceptor and TransactionElement.
            val transactionContext = interceptorContext.plus(ThreadLocalMarker(interceptorContext, transactionIds))
            waiter = third as CancellableWaiter
            val block = fourth as SuspendBlock
            // Only the waiter is kept across the block, because nothing else is needed after it
            // returns.
            first = waiter
            label = 1
            value = CoroutineBuilders.withContext(transactionContext, block, this)
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The waiter is resumed here only with a successful value; an exception from the block
        // propagates out of invokeSuspend instead.
        waiter.resumeWith(Result.success(value))
        return Unit
    }

    /**
     * Runs every AsyncCheck of the CheckGroup in order and returns true when at least one returned
     * true. A check that throws, or returns a non-Boolean, counts as false, and all checks run
     * even after one passes. For example, false, an exception and true give true after three runs;
     * an empty list gives the holder's value without running any check.
     */
    private fun runAllSuspending(result: Any?): Any? {
        val scope = first as CoroutineScope?
        val iterator: Iterator<*>
        val anyPassed: BooleanHolder
        lateinit var failure: Throwable
        var step: Int
        var current: Any? = result
        if (label != 0) {
            if (label != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            iterator = third as Iterator<*>
            anyPassed = second as BooleanHolder
            // On resume, a failed check's exception is captured into step 0 instead of being
            // rethrown.
            step = try {
                ResultChecks.throwOnFailure(result)
                2
            } catch (t: Throwable) {
                failure = t
                0
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // The holder is only ever set to true below, and its value is what the method returns.
            anyPassed = BooleanHolder(0)
            iterator = ((fourth as CheckGroup).checks as ArrayList<*>).iterator()
            step = 1
        }
        // step 0: the last check failed, 1: run the next check, 2: read the last check's answer
        while (true) {
            var outcome: Any?
            when (step) {
                0 -> outcome = FailureResult(failure)
                1 -> {
                    if (iterator.hasNext()) {
                        val check = iterator.next() as AsyncCheck
                        try {
                            first = scope
                            second = anyPassed
                            // Scope, holder and iterator are saved before each check so the loop
                            // continues from the same position after a suspension.
                            third = iterator
                            label = 1
                            current = check.run(this)
                            if (current === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 2
                        } catch (t: Throwable) {
                            failure = t
                            step = 0
                        }
                        continue
                    }
                    return anyPassed.value
                }
                else -> {
                    outcome = try {
                        current as Boolean
                    } catch (t: Throwable) {
                        failure = t
                        step = 0
                        continue
                    }
                }
            }
            if (outcome is FailureResult) {
                outcome = false
            }
            if (outcome as Boolean) {
                anyPassed.value = true
                step = 1
                continue
            }
            step = 1
        }
    }

    /**
     * Receives events from the pump's channel and dispatches each one while the scope is active.
     * The pump's activeJob is set to null when the loop ends and on any exception, including one
     * delivered on resume.
     */
    private fun collectWithRetry(result: Any?): Any? {
        val pump = fourth as EventPump
        val scope: CoroutineScope
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scope = first as CoroutineScope
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (t: Throwable) {
                    pump.activeJob = null
                    throw t
                }
            } else {
                val sink = third as EventSink
                val owner = second as EventPump
                scope = first as CoroutineScope
                try {
                    ResultChecks.throwOnFailure(result)
                    val event = result as PumpEvent
                    // After an event is received, the pump and sink references are dropped from
                    // the slots; only the scope is kept across dispatch.
                    first = scope
                    second = null
                    third = null
                    label = 2
                    if (EventPump.dispatch(owner, sink, event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (t: Throwable) {
                    pump.activeJob = null
                    throw t
                }
            }
        } else {
            ResultChecks.throwOnFailure(result)
            scope = first as CoroutineScope
        }
        try {
            // Sink and channel are read from the pump again on each pass, so a replaced sink is
            // used from the next event on.
            while (JobChecks.isActive(scope.coroutineContext)) {
                val sink = pump.sink
                val events = pump.events
                first = scope
                second = pump
                third = sink
                label = 1
                val received = EventChannel.receive(events, this)
                if (received === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                val event = received as PumpEvent
                first = scope
                second = null
                third = null
                label = 2
                if (EventPump.dispatch(pump, sink, event, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (t: Throwable) {
            pump.activeJob = null
            throw t
        }
        pump.activeJob = null
        return Unit
    }

    /**
     * Registers interest in the tables listed in third and syncs once if that changed anything. It
     * then collects the database change signal into the sink from first. Any way out, failure or
     * cancellation, undoes the registration and rethrows.
     */
    private fun collectIntoChannel(result: Any?): Any? {
        val tableIds = third as IntArray
        val observer = second as InvalidationObserver
        val failure: Throwable = run failed@{
            val sink: FlowSink
            var syncContext: Any? = null
            var runSync = false
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    sink = first as FlowSink
                    val counter = observer.tableCounter
                    val lock = counter.lock
                    lock.lock()
                    val changed = try {
                        var added = false
                        for (tableId in tableIds) {
                            // The count is post-incremented, so only a count going from 0 to 1
                            // sets needsSync. For example, counts 0 and 3 for two ids become 1 and
                            // 4, and only the first sets the flag.
                            if (counter.counts[tableId]++ == 0L) {
                                counter.needsSync = true
                                added = true
                            }
                        }
                        // Sync runs when a table was newly registered or when either sync flag is
                        // already set.
                        added || counter.needsSync || counter.forceSync
                    } finally {
                        lock.unlock()
                    }
                    if (changed) {
                        val database = observer.database
                        first = sink
                        label = 1
                        // Label 1 resumes here when acquiring the transaction context suspends;
                        // the result is the context to sync in.
                        syncContext = TransactionContexts.acquire(database, this)
                        if (syncContext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        runSync = true
                    }
                }
                1 -> {
                    sink = first as FlowSink
                    ResultChecks.throwOnFailure(result)
                    syncContext = result
                    runSync = true
                }
                2 -> {
                    sink = first as FlowSink
                    ResultChecks.throwOnFailure(result)
                }
                3 -> {
                    try {
                        ResultChecks.throwOnFailure(result)
                        // Resuming after the collect call is turned into
                        // UnexpectedResumeException, so the cleanup below still runs and the
                        // registration is undone.
                        throw UnexpectedResumeException(0)
                    } catch (t: Throwable) {
                        return@failed t
                    }
                }
                else -> {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (runSync) {
                val syncCoroutineContext = syncContext as CoroutineContext
                val sync = SyncLambda(observer, null, 20)
                first = sink
                label = 2
                if (CoroutineBuilders.withContext(syncCoroutineContext, sync, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            try {
                val latest = ObjectHolder(0)
                val signal = observer.changeSignal
                val collector = InvalidationCollector(latest, sink, fourth as Array<String>, tableIds)
                first = null
                label = 3
                // The collector gets a fresh holder, the sink, the table names in fourth and the
                // ids; the body returns COROUTINE_SUSPENDED after starting the collection.
                signal.collect(collector, this)
                return COROUTINE_SUSPENDED
            } catch (t: Throwable) {
                t
            }
        }
        val counter = observer.tableCounter
        val lock = counter.lock
        lock.lock()
        try {
            for (tableId in tableIds) {
                // This is the matching decrement: a count going from 1 to 0 sets needsSync again.
                if (counter.counts[tableId]-- == 1L) {
                    counter.needsSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        throw failure
    }

    /**
     * Dispatches the request to get a pending result, awaits it and returns Unit, discarding the
     * awaited value.
     */
    private fun syncAndAwait(result: Any?): Any? {
        val pending: Any?
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            pending = result
        } else {
            ResultChecks.throwOnFailure(result)
            val dispatcher = first as RequestDispatcher
            val target = second as RequestTarget
            val values = third as Map<*, *>
            val options = fourth as RequestOptions
            label = 1
            pending = RequestDispatcher.dispatch(dispatcher, target, values, options, this)
            if (pending === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val deferred = pending as PendingResult
        label = 2
        if (deferred.await(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Attaches a tracker to the active handle when there is one, then runs the state runner's work
     * in its dispatcher context with the frame clock. The lifecycle observer is detached on every
     * exit.
     */
    private fun observeLifecycleAndRun(result: Any?): Any? {
        val observer = fourth as LifecycleWatcher
        val owner = third as LifecycleHost
        val runner = second as StateRunner
        if (label != 0) {
            if (label != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
            } catch (t: Throwable) {
                owner.lifecycle.detach(observer)
                throw t
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val handle = (first as ObjectHolder).value as ActiveHandle?
            if (handle != null) {
                // The handle in the ObjectHolder is optional; without one, the work runs with no
                // tracker set.
                handle.tracker = ScopeUtils.track(runner.state)
            }
            try {
                label = 1
                val work = WorkLambda(runner, null)
                val clock = AppServices.frameClock(context)
                var outcome = CoroutineBuilders.withContext(
                    runner.dispatcherContext,
                    StateProducerLambda(runner, work, clock, null, 4),
                    this,
                )
                if (outcome !== COROUTINE_SUSPENDED) {
                    outcome = Unit
                }
                // Results other than a suspension collapse to Unit.
                if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (t: Throwable) {
                owner.lifecycle.detach(observer)
                throw t
            }
        }
        owner.lifecycle.detach(observer)
        return Unit
    }

    /**
     * Builds a fresh instance for the same body, copying the captured slots into the constructor
     * form that body uses. Where the body needs it, value (the invoke argument) is stored in
     * first; bodies that read everything from captured slots ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val index = caseIndex
        val captured = fourth
        val next = completion as Continuation<Any?>
        val lambda: CoroutineLambda = when (index) {
            0 -> CoroutineLambda(captured as CachedLoader?, next, 0)
            1 -> CoroutineLambda(
                first as AMapScreen?,
                second as PharmacyPin?,
                third as PlacemarkMapObject?,
                captured as PharmacyPin?,
                next,
                1,
            )
            2 -> {
                val created = CoroutineLambda(second as AReminderScreen?, third as ReminderBinding?, captured as ObjectHolder?, next, 2)
                created.first = value
                created
            }
            3 -> {
                val created = CoroutineLambda(second as AReminderScreen?, third as IntHolder?, captured as Dialog?, next, 3)
                created.first = value
                created
            }
            4 -> {
                val created = CoroutineLambda(second as AnOrderProcessingScreen?, third as CancelReason?, captured as ApiOrder?, next, 4)
                created.first = value
                created
            }
            5 -> CoroutineLambda(first, second as AnimatableValue?, third as MutableValue?, captured as MutableValue?, next, 5)
            6 -> CoroutineLambda(
                first as ScrollCaptureHandler?,
                second as ScrollCaptureSession?,
                third as Rect?,
                captured as Consumer<*>?,
                next,
                6,
            )
            // Case 7's constructor takes its own order: holder, completion, then values, target
            // and options.
            7 -> CoroutineLambda(first as ClientHolder?, next, second as Map<*, *>?, third as RequestTarget?, captured as RequestOptions?)
            8 -> CoroutineLambda(
                first as CheckoutModel?,
                second as ApiPaymentType?,
                third as ApiDeliveryAddress?,
                captured as ApiDeliveryOption?,
                next,
                8,
            )
            9 -> {
                val created = CoroutineLambda(second as EnterPromocodeBottomSheet?, third as View?, captured as PromocodeBinding?, next, 9)
                created.first = value
                created
            }
            10 -> {
                // Here fourth is the initial value given by the case-11 body that built this
                // lambda.
                val created = CoroutineLambda(second as ValueStream?, third as SharedEmitter?, fourth, next, 10)
                created.first = value
                created
            }
            // Case 11 passes first as the initial value, matching its dedicated constructor.
            11 -> CoroutineLambda(second as StartPolicy?, third as ValueStream?, captured as SharedEmitter?, first, next)
            12 -> {
                val created = CoroutineLambda(third as PickupAuthFlow?, captured as Uri?, next, 12)
                created.first = value
                created
            }
            13 -> {
                val created = CoroutineLambda(third as MutableValue?, captured as FrameTarget?, next, 13)
                created.first = value
                created
            }
            14 -> {
                val created = CoroutineLambda(second as MainUI?, third as CartContextState?, captured as Function1<*, *>?, next, 14)
                created.first = value
                created
            }
            15 -> {
                // The resource id is read from this instance's label and becomes the new
                // instance's label.
                val created = CoroutineLambda(second as Context?, third as CartScreenHelper?, captured as ApiStatusOrder?, label, next)
                created.first = value
                created
            }
            16 -> CoroutineLambda(second as CartScreenHelper?, third as List<*>?, captured as CartParams?, next, 16)
            17 -> CoroutineLambda(
                first as List<*>?,
                second as CartScreenHelper?,
                third as CartParams?,
                captured as ApiUserCartResponse?,
                next,
                17,
            )
            18 -> {
                val created = CoroutineLambda(third as LockHolder?, captured as Function2<*, *, *>?, next, 18)
                created.first = value
                created
            }
            19 -> {
                val created = CoroutineLambda(captured as ApiClient?, next, 19)
                created.first = value
                created
            }
            20 -> CoroutineLambda(first as RegistrationForm?, second as String?, third as String?, captured as String?, next, 20)
            21 -> CoroutineLambda(first as JsonEndpoint?, second as Map<*, *>?, third as SuspendBlock?, captured as CallbackLambda?, next, 21)
            22 -> CoroutineLambda(second as CameraOpener?, third as String?, captured as CameraOpenConfig?, next, 22)
            23 -> {
                val created = CoroutineLambda(second as TransactionDatabase?, third as CancellableWaiter?, captured as SuspendBlock?, next, 23)
                created.first = value
                created
            }
            24 -> {
                val created = CoroutineLambda(captured as CheckGroup?, next, 24)
                created.first = value
                created
            }
            25 -> {
                val created = CoroutineLambda(captured as EventPump?, next, 25)
                created.first = value
                created
            }
            26 -> {
                val created = CoroutineLambda(second as InvalidationObserver?, third as IntArray?, captured as Array<String>?, next, 26)
                created.first = value
                created
            }
            27 -> CoroutineLambda(
                first as RequestDispatcher?,
                second as RequestTarget?,
                third as Map<*, *>?,
                captured as RequestOptions?,
                next,
                27,
            )
            28 -> CoroutineLambda(
                first as ObjectHolder?,
                second as StateRunner?,
                third as LifecycleHost?,
                captured as LifecycleWatcher?,
                next,
                28,
            )
            else -> CoroutineLambda(
                first as ForegroundWorker?,
                second as WorkSpecRecord?,
                third as ForegroundUpdater?,
                captured as Context?,
                next,
                29,
            )
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Creates a new instance for the arguments and starts it with Unit. For cases 13 and 26 the
     * start's return is ignored and COROUTINE_SUSPENDED is reported, since those bodies leave
     * normally only by suspending. The other cases return the body's own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Case 10's argument is the ShareCommand that the body reads from first.
        10 -> (create(p1 as ShareCommand?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Unit)
        13 -> {
            (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        26 -> {
            (create(p1 as FlowSink?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        else -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Unit)
    }
}
