/*
 * Holds several suspendable task bodies in one class, chosen by variant: an image upload for a
 * review screen, a channel consumer, a preference migration runner, a registration check, an image
 * preloader, a single-active mutation guard, two capture-request steps, a gesture handler and a
 * surface binder. A constructor stores the captured values in the general fields. invoke builds a
 * fresh copy through create, with the scope or data placed where that body reads it, and runs the
 * copy from label 0. Before a call that may suspend, a body saves its locals into first through
 * fourth and receiver and sets label to its resume point. On resume it reads those values back
 * according to label, so the same instance carries one run from start to end.
 */
package unnamed

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.Surface
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPharmacyReviewSearch
import ru.talvira.api.model.ApiUploadedImage
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.catalog.AddAReviewScreen
import ru.talvira.app.screens.menu.PartnerDetailsScreen

/**
 * Several coroutine bodies sharing one class: [variant] selects the body,
 * [label] is the point to resume at and the remaining fields hold captured and saved values.
 */
class UpdateFunction : SuspendTask, (Any?, Any?) -> Any? {
    /**
     * Resume point of the running body. It is 0 on first entry and is set to a step number before
     * each call that may suspend. A value the body does not expect makes it report an illegal
     * state and return null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in both create and invokeSuspend and is set once by a constructor. Each
     * branch of create passes or implies its own number, so a copy keeps its variant, and any
     * number not matched there becomes 10.
     */
    @JvmField
    val variant: Int

    /**
     * Holds a captured value in some variants (the guard, the capture control, the migration list,
     * the phone). In others it is a save slot, such as the hash in variant 0 and the camera in
     * variant 8.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * The only read-only slot, so no body can use it to save state across a suspension. create
     * forwards it as the captured value in every branch.
     */
    @JvmField
    val fifth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Either a captured value or a save slot, depending on variant: the channel in variant 1, the
     * email in variant 3, the guard in variant 5 and the held lock in variant 8.
     */
    @JvmField
    var second: Any? = null

    /**
     * Either a captured value or a save slot: the screen in variant 0, the handler in variant 1,
     * the cleanup list in variant 2, the name in variant 3 and the mutation job in variant 5.
     */
    @JvmField
    var third: Any? = null

    /**
     * Usually the scope or data handed in by create. Bodies also reuse it to save a local across a
     * wait, such as the flag or lock in variant 7 and the block or guard in variant 5.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Variant 1 holder. Every pass of its loop reads the channel back from second, the handler
     * from third and the two state holders from fourth and fifth to launch the forwarding task.
     */
    constructor(
        channel: ValueChannel,
        handler: ValueHandler,
        state: StateHolder,
        otherState: StateHolder,
        completion: TaskContinuation
    ) : super(2, completion) {
        variant = 1
        second = channel
        third = handler
        fourth = state
        fifth = otherState
    }

    /**
     * Variant 5 holder, with the guard and its atomic reference and mutex in fourth and the block
     * to run under it in fifth. The task's own scope arrives later in third through create.
     */
    constructor(guard: PartnerMutex, block: (Any?) -> Any?, completion: TaskContinuation) : super(2, completion) {
        variant = 5
        fourth = guard
        fifth = block
    }

    /**
     * Variant 7 holder, with the control whose queue and mutex are used, the camera the request
     * was meant for, and the request itself in first, where the body reads it back.
     */
    constructor(
        control: CaptureRequestControl,
        camera: CaptureCamera?,
        request: CaptureRequest?,
        completion: TaskContinuation
    ) : super(2, completion) {
        variant = 7
        fourth = control
        fifth = camera
        first = request
    }

    /**
     * In the shown code, create uses this constructor only for variant 8, keeping the control in
     * fifth. The variant number is passed in rather than fixed.
     */
    constructor(captured: Any?, completion: TaskContinuation, variant: Int) : super(2, completion) {
        this.variant = variant
        fifth = captured
    }

    /**
     * General form used by variants 4, 9 and 10, which pass their own number. Each argument goes
     * to the field of the same name, and receiver stays null until create sets it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: TaskContinuation,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Variant 2 holder, with the migrations to run and the list that gathers their clean-up steps.
     * The data to migrate arrives later through create in third.
     */
    constructor(migrations: List<*>, cleanups: ArrayList<*>, completion: TaskContinuation) : super(2, completion) {
        variant = 2
        fourth = migrations
        fifth = cleanups
    }

    /**
     * Variant 0 holder, with the review screen in third and the picked image's uri in fifth.
     * create puts the scope in receiver.
     */
    constructor(screen: AddAReviewScreen, uri: Uri, completion: TaskContinuation) : super(2, completion) {
        variant = 0
        third = screen
        fifth = uri
    }

    /**
     * Variant 3 stores the phone in fourth, the email in second and the user in receiver, not in
     * argument order. create and the body must read them back from those same slots.
     */
    constructor(
        model: RegistrationModel,
        phone: String,
        email: String,
        name: String,
        user: User,
        onValid: (Any?) -> Any?,
        completion: TaskContinuation
    ) : super(2, completion) {
        variant = 3
        first = model
        fourth = phone
        second = email
        third = name
        receiver = user
        fifth = onValid
    }

    /**
     * Builds a fresh task of the same variant from this one's captured fields and places value
     * where that body expects it. It goes in receiver for most variants, in third for 2 and 5, and
     * nowhere for 3, 7 and 8. Fields used only as save slots are not copied, so each copy starts
     * with them empty.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        // Read once because fifth supplies the captured value in every branch below.
        val captured = fifth
        when (variant) {
            0 -> {
                val copy = UpdateFunction(third as AddAReviewScreen, captured as Uri, completion)
                copy.receiver = value
                return copy
            }
            1 -> {
                val copy = UpdateFunction(
                    second as ValueChannel,
                    third as ValueHandler,
                    fourth as StateHolder,
                    captured as StateHolder,
                    completion
                )
                copy.receiver = value
                return copy
            }
            2 -> {
                val copy = UpdateFunction(fourth as List<*>, captured as ArrayList<*>, completion)
                // Variant 2 receives the data being migrated, not a scope, so it goes in third,
                // where label 0 reads it.
                copy.third = value
                return copy
            }
            // The value is dropped because this body uses no scope, and receiver already carries
            // the user.
            3 -> return UpdateFunction(
                first as RegistrationModel,
                fourth as String,
                second as String,
                third as String,
                receiver as User,
                captured as (Any?) -> Any?,
                completion
            )
            4 -> {
                val copy = UpdateFunction(
                    first as Collection<*>,
                    second as (Any?) -> Any?,
                    third as (Any?, Any?) -> Any?,
                    fourth as App.Companion,
                    captured as PreloadOptions,
                    completion,
                    4
                )
                copy.receiver = value
                return copy
            }
            5 -> {
                val copy = UpdateFunction(fourth as PartnerMutex, captured as (Any?) -> Any?, completion)
                // The scope goes in third, where label 0 takes the current job from its context.
                copy.third = value
                return copy
            }
            // 6: the copy for the partner details load; that load lives in PartnerDetailsScreen.load().
            7 -> return UpdateFunction(fourth as CaptureRequestControl, captured as CaptureCamera?, first as CaptureRequest?, completion)
            // Only the control is copied. The camera and the lock are looked up again when the
            // body runs.
            8 -> return UpdateFunction(captured as CaptureRequestControl, completion, 8)
            9 -> {
                val copy = UpdateFunction(
                    first as GestureHost,
                    second as (Any?) -> Any?,
                    third as (Any?) -> Any?,
                    fourth as GestureCallback,
                    captured as (Any?) -> Any?,
                    completion,
                    9
                )
                copy.receiver = value
                return copy
            }
            else -> {
                // Any variant not matched above is rebuilt as the surface binder with number 10.
                val copy = UpdateFunction(
                    first as SurfaceSetup,
                    second as SurfaceManager,
                    third as List<*>,
                    fourth as Map<*, *>,
                    captured as StreamSurfaces,
                    completion,
                    10
                )
                copy.receiver = value
                return copy
            }
        }
    }

    /**
     * Entry used when the task is called as a two-argument function. The first argument is the
     * scope, except in variant 2 where it is the data, and the second is the continuation. The
     * copy made by create then runs from label 0 with Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = if (variant == 2) p1 else p1 as TaskScope?
        return (create(value, p2 as TaskContinuation) as UpdateFunction).invokeSuspend(Unit)
    }

    /**
     * Runs the body picked by variant from the point saved in label. Each body throws a failed
     * result before using it. If a call returns the suspended marker, the body returns that marker
     * too; otherwise it carries on at once with the returned value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        // Marker a suspending call returns when it will resume this task later. It is always
        // compared by identity.
        val suspended = TaskState.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // Checks the picked image, uploads it and puts its hash first in the review's list
                val uri = fifth as Uri
                val screen = third as AddAReviewScreen
                val scope = receiver as TaskScope
                // These hold each step's result. A resume at a given label fills only what that
                // step produced, and the rest stay null so later checks can tell the paths apart.
                var info: Any? = null
                var uploaded: Any? = null
                var call: Call<*>? = null
                var storedHash: String? = null
                var target: AddAReviewScreen? = null
                when (state) {
                    // On first entry the image's size and media type are read on the IO scheduler.
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val loader = ImageInfoLoader(screen, uri, null, 1)
                        receiver = scope
                        label = 1
                        info = CoroutineLaunchers.withContext(IoScheduler.INSTANCE, loader, this)
                        if (info === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after the image info was read, so the checks below run next.
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        info = result
                    }
                    // Resumed after the upload, so the checks are skipped and only the hash step
                    // remains.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        uploaded = result
                    }
                    // Resumed after the hash was stored. The call, screen and hash come back from
                    // the fields saved before that wait.
                    3 -> {
                        storedHash = fourth as String
                        target = second as AddAReviewScreen
                        call = first as Call<*>
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Labels 0 and 1 arrive here holding the info. Label 2 skips ahead to handling the
                // upload result.
                if (state <= 1) {
                    val imageInfo = info as ImageInfo
                    // If the scope ended while the info was read, the task stops here and the uri
                    // stays in uploadedFiles.
                    if (!ScopeChecks.isActive(scope)) {
                        return Unit
                    }
                    // 10 MiB limit
                    if (imageInfo.size > 10485760L) {
                        // Dropping the uri and syncing before the toast takes the rejected file
                        // off the screen's list. Every rejection below repeats the same three
                        // steps.
                        screen.uploadedFiles.remove(uri)
                        screen.syncFiles()
                        ScreenToaster.show(screen, 2131952260, arrayOf<Any?>(), null, 12)
                        return Unit
                    }
                    val kind = imageInfo.mediaType
                    // Only the top part of the media type is checked here, so any non-image gets
                    // the other toast.
                    if (kind.type != "image") {
                        screen.uploadedFiles.remove(uri)
                        screen.syncFiles()
                        ScreenToaster.show(screen, 2131952261, arrayOf<Any?>(), null, 12)
                        return Unit
                    }
                    val subtype = kind.subtype
                    // The accepted subtypes are exactly jpeg and png. An image/gif file, for
                    // example, is rejected with the same toast as a non-image.
                    if (subtype != "jpeg" && subtype != "png") {
                        screen.uploadedFiles.remove(uri)
                        screen.syncFiles()
                        ScreenToaster.show(screen, 2131952261, arrayOf<Any?>(), null, 12)
                        return Unit
                    }
                    val api = ServiceLocator.getApiClient()
                    receiver = scope
                    label = 2
                    // Builds the upload request and runs it with no access restriction. The result
                    // is a call wrapper whose result, error and HTTP code are read below.
                    val request = UploadImageRequest(api, imageInfo, null, 12)
                    uploaded = api.runRequest(AccessRestriction.None, request, this)
                    if (uploaded === suspended) {
                        return suspended
                    }
                }
                // Labels 0 to 2 reach here. Label 3 already holds the stored hash and screen.
                if (state != 3) {
                    // A null call, or a call with no result or hash, skips storing and leaves
                    // storedHash null, so the hash list is left unchanged.
                    call = uploaded as Call<*>?
                    val hash = (call?.result as ApiUploadedImage?)?.hash
                    if (hash != null) {
                        receiver = scope
                        first = call
                        second = screen
                        fourth = hash
                        label = 3
                        // The hash is stored on the IO scheduler before it is added to the
                        // screen's list.
                        val stored = CoroutineLaunchers.withContext(
                            IoScheduler.INSTANCE,
                            StoreImageHashTask(screen, hash, null),
                            this
                        )
                        if (stored === suspended) {
                            return suspended
                        }
                        storedHash = hash
                        target = screen
                    }
                }
                // Puts the new hash first and keeps the other hashes in their order, dropping an
                // older copy of the same hash. For example, with [b, a] and new hash a, the list
                // becomes [a, b].
                if (storedHash != null && target != null) {
                    val hashes = ArrayList<String>()
                    hashes.add(storedHash)
                    for (existing in target.uploadingFiles) {
                        if (existing as String != storedHash) {
                            hashes.add(existing)
                        }
                    }
                    target.uploadingFiles = hashes
                }
                // Every path that reaches this line removes the uri, including a failed upload, so
                // the screen stops listing it.
                screen.uploadedFiles.remove(uri)
                // The removal above stands even if the scope has ended. Only the UI work after it
                // is skipped.
                if (!ScopeChecks.isActive(scope)) {
                    return Unit
                }
                screen.syncFiles()
                // The outcome depends on the HTTP code. No code gives the general error, and 413
                // gives the toast shown for an oversized file. A 200 with error code 400 gives the
                // type toast, and any other error code gives the general error. A 200 with no
                // error, or any other HTTP code, shows nothing.
                val httpCode = call?.httpErrorCode
                if (httpCode == null) {
                    screen.showError()
                } else if (httpCode == 413) {
                    ScreenToaster.show(screen, 2131952260, arrayOf<Any?>(), null, 12)
                } else if (httpCode == 200) {
                    val errorCode = call?.error?.code
                    if (errorCode != null) {
                        if (errorCode == 400) {
                            ScreenToaster.show(screen, 2131952261, arrayOf<Any?>(), null, 12)
                        } else {
                            screen.showError()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Launches a handler for each received value, preferring a newer pending one
                val channel = second as ValueChannel
                val scope: TaskScope
                val values: ValueIterator
                var hasNext: Any?
                if (state != 0) {
                    // Label 1 resumes after hasNext, with the iterator and scope restored from
                    // first and receiver.
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    values = first as ValueIterator
                    scope = receiver as TaskScope
                    ResultChecks.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = receiver as TaskScope
                    values = channel.iterator()
                    receiver = scope
                    first = values
                    label = 1
                    hasNext = values.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val value = values.next()
                    // A value already waiting in the channel replaces the one just taken, so only
                    // the newest of a burst is handled. With 1 and 2 both queued, next gives 1,
                    // poll gives 2, and the handler receives 2.
                    val latest = ChannelResults.valueOrNull(channel.poll())
                    val item = latest ?: value
                    val handler = third as ValueHandler
                    val state1 = fourth as StateHolder
                    val state2 = fifth as StateHolder
                    // Each item gets its own child task in the scope, so a slow handler does not
                    // hold up the loop.
                    CoroutineLaunchers.launch(scope, null, null, ForwardValueTask(item, handler, state1, state2, null, 5), 3)
                    receiver = scope
                    first = values
                    label = 1
                    // Asks for the next value. When it is ready at once, the loop continues
                    // without suspending.
                    hasNext = values.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            2 -> {
                // Runs every migration that applies and collects their clean-up steps
                val cleanups: MutableList<Any?>
                val migrations: Iterator<*>
                var migration: PrefsMigration? = null
                // The data threads through the migrations, and each migrate step returns the data
                // the next migration sees.
                var data: Any?
                var check: Any? = null
                when (state) {
                    // On first entry the data comes from third, where create placed it.
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        data = third
                        val all = fourth as List<*>
                        cleanups = fifth as ArrayList<Any?>
                        migrations = all.iterator()
                    }
                    // Resumed after shouldMigrate, with its answer as the result.
                    1 -> {
                        data = receiver
                        migration = second as PrefsMigration
                        migrations = first as Iterator<*>
                        cleanups = third as MutableList<Any?>
                        ResultChecks.throwOnFailure(result)
                        check = result
                    }
                    // Resumed after migrate, with the new data as the result. The migration itself
                    // is not read back because second was cleared.
                    2 -> {
                        migrations = first as Iterator<*>
                        cleanups = third as MutableList<Any?>
                        ResultChecks.throwOnFailure(result)
                        data = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 1 already has its answer, so it goes straight into the loop.
                if (state != 1) {
                    if (!migrations.hasNext()) {
                        // With no migrations at all, the data is returned unchanged.
                        return data
                    }
                    migration = migrations.next() as PrefsMigration
                    third = cleanups
                    first = migrations
                    second = migration
                    receiver = data
                    label = 1
                    check = migration.shouldMigrate(data, this)
                    if (check === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    if (check as Boolean) {
                        val current = migration as PrefsMigration
                        // The clean-up step is added before the migration runs, so it is recorded
                        // even if migrate then fails.
                        cleanups.add(MigrationCleanup(current, null, 2))
                        third = cleanups
                        first = migrations
                        // Clearing second and receiver before the wait drops the migration and the
                        // old data, which label 2 does not read back.
                        second = null
                        receiver = null
                        label = 2
                        // The migration's preferences are wrapped together with its keys and
                        // passed to migrate with the current data.
                        val preferences = current.preferences.value as SharedPreferences
                        data = current.migrate.invoke(PrefsView(preferences, current.keys), data, this)
                        if (data === suspended) {
                            return suspended
                        }
                    }
                    // A false answer skips migrate and moves on to the next migration with the
                    // same data.
                    if (!migrations.hasNext()) {
                        return data
                    }
                    migration = migrations.next() as PrefsMigration
                    third = cleanups
                    first = migrations
                    second = migration
                    receiver = data
                    label = 1
                    check = migration.shouldMigrate(data, this)
                    if (check === suspended) {
                        return suspended
                    }
                }
            }
            3 -> {
                // Validates the registration form on the server
                val name = third as String
                val email = second as String
                val phone = fourth as String
                val user = receiver as User
                val model = first as RegistrationModel
                val response: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = ServiceLocator.getApiClient()
                    label = 1
                    response = api.validateRegister(phone, email, name, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // With no response, a message is shown and the user is applied anyway. A valid
                // response applies the user and then passes it to the callback kept in fifth. An
                // invalid one sets the field errors and applies nothing.
                val register = response as ApiAuthValidateRegister?
                if (register == null) {
                    (model.notifier as Notifier).showMessage(2131952258, FeedbackKind.Nope)
                    model.applyUser(user)
                } else if (!register.isValid) {
                    // Each field gets one text for a blank value, another when the server marks it
                    // invalid, and none otherwise. For example, a filled name that the server
                    // rejects gets the second text.
                    val nameError: Text? = if (name.isBlank()) {
                        Text.desc(2131952638)
                    } else if (!register.isValidName) {
                        Text.desc(2131952637)
                    } else {
                        null
                    }
                    val phoneError: Text? = if (phone.isBlank()) {
                        Text.desc(2131952642)
                    } else if (!register.isValidPhone) {
                        Text.desc(2131952641)
                    } else {
                        null
                    }
                    val emailError: Text? = if (email.isBlank()) {
                        Text.desc(2131952634)
                    } else if (!register.isValidEmail) {
                        Text.desc(2131952629)
                    } else {
                        null
                    }
                    // The validation state also records whether a session token is missing.
                    val notLoggedIn = !(ServiceLocator.getEvents() as AppPreferences).hasSessionToken()
                    model.state.set(
                        RegisterValidation(notLoggedIn, name, phone, email, nameError, phoneError, emailError)
                    )
                } else {
                    model.applyUser(user)
                    (fifth as (Any?) -> Any?).invoke(user)
                }
                return Unit
            }
            4 -> {
                // Starts loading every image and waits for all of them
                val scope = receiver as TaskScope?
                val awaited: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        awaited = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        awaited = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val startedAt = System.currentTimeMillis()
                    val links = first as Collection<*>
                    val loader = second as (Any?) -> Any?
                    val onLoaded = third as (Any?, Any?) -> Any?
                    val app = fourth as App.Companion
                    val options = fifth as PreloadOptions
                    // Starts one IO task per link in the scope right away, each stamped with its
                    // own request time, so the loads run side by side.
                    val jobs = links.map { link ->
                        Log.v("Preload Images", "Preload image $link")
                        val requestedAt = System.currentTimeMillis()
                        CoroutineBuilders.asyncIo(
                            scope,
                            PreloadImageTask(loader, link, requestedAt, onLoaded, app, options, null)
                        )
                    }
                    Log.v(
                        "Preload Images",
                        "All images are preloaded in ${(System.currentTimeMillis() - startedAt) / 1000.0f} s"
                    )
                    // The scope is not needed once the tasks have started, so receiver is cleared
                    // before the wait.
                    receiver = null
                    label = 1
                    // Waits for every load and returns what awaitAll returns, including the
                    // suspended marker.
                    awaited = Awaits.awaitAll(jobs, this)
                }
                return awaited
            }
            5 -> {
                // Runs the block as the only active mutation, interrupting the previous one
                var guard = fourth as PartnerMutex
                lateinit var mutator: MutationJob
                lateinit var lock: MutexLock
                lateinit var block: (Any?) -> Any?
                var outcome: Any? = null
                var failure: Throwable? = null
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The current task's job, taken from the scope's context, is what a later
                        // mutation cancels.
                        val scope = third as TaskScope
                        val element = scope.coroutineContext.get(JobKeys.jobKey)!!
                        mutator = MutationJob(element as CancellableJob)
                        val ref = guard.ref as AtomicReference<Any?>
                        // Swaps this mutation in for the one recorded in the guard. If another
                        // thread changes the reference first, the inner loop stops and the outer
                        // loop reads it again.
                        acquire@ while (true) {
                            val previous = ref.get() as MutationJob?
                            if (previous != null) {
                                val priority = MutationPriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                // Only the caller whose swap succeeds cancels the job it replaced,
                                // so two racing callers do not both cancel it.
                                if (ref.compareAndSet(previous, mutator)) {
                                    if (previous != null) {
                                        previous.job.cancel(HappenedError("Mutation interrupted"))
                                    }
                                    val mutex = guard.mutex
                                    block = fifth as (Any?) -> Any?
                                    third = mutator
                                    first = mutex
                                    receiver = block
                                    second = guard
                                    label = 1
                                    // The mutex is taken only after the reference is set, so a
                                    // newer mutation can cancel this one while it still waits for
                                    // the lock.
                                    if (mutex.lock(this) === suspended) {
                                        return suspended
                                    }
                                    lock = mutex
                                    break@acquire
                                }
                            } while (ref.get() === previous)
                        }
                    }
                    // Resumed holding the lock, with the block, guard and job restored from the
                    // fields.
                    1 -> {
                        guard = second as PartnerMutex
                        block = receiver as (Any?) -> Any?
                        lock = first as MutexLock
                        mutator = third as MutationJob
                        ResultChecks.throwOnFailure(result)
                    }
                    // Resumed after the block. A failure is kept so that the guard can be reset
                    // and the lock freed before it is rethrown.
                    2 -> {
                        guard = receiver as PartnerMutex
                        lock = first as MutexLock
                        mutator = third as MutationJob
                        try {
                            ResultChecks.throwOnFailure(result)
                            outcome = result
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (state != 2) {
                    try {
                        third = mutator
                        first = lock
                        receiver = guard
                        second = null
                        label = 2
                        // The block runs with the lock held and receives this task as its
                        // continuation.
                        outcome = block.invoke(this)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // On failure, the guard is reset only if it still holds this mutation. The lock is
                // then freed and the failure rethrown.
                if (failure != null) {
                    try {
                        val ref = guard.ref as AtomicReference<Any?>
                        // Retries the reset while the reference still points at this mutation. If
                        // a newer one has replaced it, the reference is left alone.
                        while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                }
                // The same reset runs on success. The lock is freed in either case, and the
                // block's outcome is returned.
                try {
                    val ref = guard.ref as AtomicReference<Any?>
                    while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return outcome
            }
            // 6: the partner details load (partner, then reviews and promotions in parallel) lives in PartnerDetailsScreen.load().
            7 -> {
                // Stops the outdated camera or queues the request for a later camera
                var control = fourth as CaptureRequestControl
                lateinit var lock: MutexLock
                var request: CaptureRequest? = null
                // Labels 0 and 1 decide whether to queue the request. Label 2 resumes holding the
                // mutex.
                if (state != 2) {
                    lateinit var flag: BooleanFlag
                    when (state) {
                        1 -> {
                            // Resumed after the submit to the newer camera. A completion handler
                            // on its deferred result can resubmit the request, so nothing is
                            // queued here.
                            val pending = third as CaptureRequestControl
                            val camera = second as CaptureCamera?
                            val previousRequest = first as CaptureRequest?
                            flag = receiver as BooleanFlag
                            ResultChecks.throwOnFailure(result)
                            val deferred = result as DeferredValue
                            (deferred as ObservableJob).onCompletion(
                                ResubmitOnCompletion(pending, deferred, previousRequest, camera)
                            )
                            flag.value = false
                        }
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            // The flag stays true only on the path that did not submit the request.
                            // After a submit, its completion handler is registered and the flag is
                            // cleared, so the request is not queued here.
                            flag = BooleanFlag(0)
                            flag.value = true
                            val camera = control.current
                            // A current camera that differs from the one given gets the request. With no
                            // current camera, or the same one, the request goes straight to the
                            // queue.
                            if (camera != null && fifth as CaptureCamera? != camera) {
                                receiver = flag
                                second = camera
                                third = control
                                label = 1
                                // Always suspends here; the submit's deferred result arrives at
                                // label 1.
                                CaptureRequestControl.stop(control, first as CaptureRequest?, camera, this)
                                return suspended
                            }
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Only the path where no submit happened reaches the queue.
                    if (!flag.value) {
                        return Unit
                    }
                    request = first as CaptureRequest?
                    val mutex = control.mutex
                    // The queue is changed only while the control's mutex is held.
                    lock = mutex
                    receiver = lock
                    first = control
                    second = request
                    third = null
                    label = 2
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                } else {
                    // Resumed holding the lock, with the control and request restored from first
                    // and second.
                    request = second as CaptureRequest?
                    control = first as CaptureRequestControl
                    lock = receiver as MutexLock
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    // The lock is freed even if adding to the queue fails.
                    control.queue.add(request)
                } finally {
                    lock.unlock(null)
                }
                // Level 3 is the debug level, matching the Log.d call it guards.
                if (Logger3.isLoggable(3, "CXCP")) {
                    Log.d(
                        "CXCP",
                        "StillCaptureRequestControl: failed to submit " + request +
                            ", will be retried with a future UseCaseCamera"
                    )
                }
                return Unit
            }
            8 -> {
                // Submits every queued request to the current camera once it is usable
                var control = fifth as CaptureRequestControl
                lateinit var lock: MutexLock
                // Label 3 resumes after a submit with the lock still held. A failure frees the
                // lock before it is rethrown.
                if (state == 3) {
                    val pending = receiver as CaptureRequestControl
                    val camera = fourth as CaptureCamera?
                    control = third as CaptureRequestControl
                    lock = second as MutexLock
                    try {
                        ResultChecks.throwOnFailure(result)
                        val deferred = result as DeferredValue
                        (deferred as ObservableJob).onCompletion(ResubmitOnCompletion(pending, deferred, first as CaptureRequest?, camera))
                    } catch (t: Throwable) {
                        lock.unlock(null)
                        throw t
                    }
                } else if (state == 2) {
                    // Label 2 resumes once the lock has been taken.
                    control = third as CaptureRequestControl
                    lock = second as MutexLock
                    ResultChecks.throwOnFailure(result)
                } else {
                    val camera: CaptureCamera
                    val ready: Any?
                    if (state == 1) {
                        camera = first as CaptureCamera
                        ResultChecks.throwOnFailure(result)
                        ready = result
                    } else if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        // With no current camera there is nothing to submit to, so the queue is
                        // left as it is and the lock is never taken.
                        camera = control.current ?: return Unit
                        first = camera
                        label = 1
                        // Waits until the camera reports whether it is usable. A false answer ends
                        // the task without taking the lock.
                        ready = camera.checkOpen(this)
                        if (ready === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (!(ready as Boolean)) {
                        return Unit
                    }
                    val mutex = control.mutex
                    lock = mutex
                    // The camera goes in fourth so that the submit loop and label 3 can read it
                    // back.
                    fourth = camera
                    second = lock
                    third = control
                    label = 2
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    // After each submit the body resumes at label 3 and comes back to this loop.
                    // The queue drains one request per resume, and the lock is freed only once the
                    // queue is empty.
                    while (!control.queue.isEmpty()) {
                        val request = control.queue.poll() as CaptureRequest?
                        val camera = fourth as CaptureCamera
                        receiver = control
                        first = request
                        second = lock
                        third = control
                        label = 3
                        // Always suspends here; the submit's deferred result arrives at label 3.
                        CaptureRequestControl.stop(control, request, camera, this)
                        return suspended
                    }
                } catch (t: Throwable) {
                    lock.unlock(null)
                    throw t
                }
                lock.unlock(null)
                return Unit
            }
            9 -> {
                val host = first as GestureHost
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    // A fresh tracker is made for each run. The handler also gets the three
                    // functions and the callback from second through fifth, and the task ends when
                    // the shared-flow call returns.
                    val tracker = GestureTracker(host)
                    val onFirst = second as (Any?) -> Any?
                    val onSecond = third as (Any?) -> Any?
                    val callback = fourth as GestureCallback
                    val onThird = fifth as (Any?) -> Any?
                    val handler = GestureHandlerTask(scope, tracker, onFirst, onSecond, callback, onThird, null)
                    label = 1
                    if (ActiveItemUtils.runOnSharedFlow(host, handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Waits for the output surfaces and binds each one to its stream
                val scope: TaskScope
                // The wait has three outcomes: a list of surfaces, a closed-surface failure that
                // names the surface, or a timeout.
                var surfaces: Any? = null
                var closed: SurfaceClosedException? = null
                var timedOut = false
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = receiver as TaskScope
                    // On resume the wait's failures arrive through the result, so they are caught
                    // here just as on the first call.
                    try {
                        ResultChecks.throwOnFailure(result)
                        surfaces = result
                    } catch (e: SurfaceClosedException) {
                        closed = e
                    } catch (e: SurfaceTimeoutException) {
                        timedOut = true
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = receiver as TaskScope
                    // The setup must be ready before waiting. Otherwise the task reports an
                    // illegal state and returns null.
                    if (!((first as SurfaceSetup).access.value as SurfaceAccess).isReady()) {
                        Failures.illegalState("Check failed.")
                        return null
                    }
                    try {
                        val manager = second as SurfaceManager
                        val sources = third as List<*>
                        receiver = scope
                        label = 1
                        // Waits at most 5000 ms for the surfaces. The code below reads the
                        // returned list by the same index as sources.
                        surfaces = SurfaceManager.awaitSurfaces(manager, sources, 5000L, this)
                        if (surfaces === suspended) {
                            return suspended
                        }
                    } catch (e: SurfaceClosedException) {
                        closed = e
                    } catch (e: SurfaceTimeoutException) {
                        timedOut = true
                    }
                }
                // A closed surface is reported to the setup as invalid, and the result is false.
                if (closed != null) {
                    if (Logger3.isLoggable(5, "CXCP")) {
                        SentryLogcatAdapter.w("CXCP", "Failed to get Surfaces: Surfaces closed", closed)
                    }
                    val setup = first as SurfaceSetup
                    setup.reportInvalid(closed.surface)
                    return false
                }
                // A timeout only logs a warning and returns false.
                if (timedOut) {
                    if (Logger3.isLoggable(5, "CXCP")) {
                        SentryLogcatAdapter.w("CXCP", "Failed to get Surfaces within 5000 ms")
                    }
                    return false
                }
                val list = surfaces as List<Any?>
                // Binding needs an active scope and at least one surface. A list with a null entry
                // instead reports that entry's source as invalid.
                if (ScopeChecks.isActive(scope) && !list.isEmpty()) {
                    if (!list.isEmpty() && !list.contains(null)) {
                        val manager = second as SurfaceManager
                        val sources = third as List<Any?>
                        // The surface map is replaced and refreshed under the manager's lock. It
                        // is keyed by surface, with the source as the value: sources [s1, s2] and
                        // surfaces [a, b] give {a: s1, b: s2}.
                        synchronized(manager.lock) {
                            manager.surfaceMap = sources.associateBy {
                                checkNotNull(list[sources.indexOf(it as SurfaceSource)]) as Surface
                            }
                            SurfaceManager.refresh(manager)
                        }
                        val configs = fourth as Map<Any?, Any?>
                        val configuredSources = third as List<Any?>
                        val outputs = fifth as StreamSurfaces
                        val boundManager = second as SurfaceManager
                        // Each configured stream is recorded in the outputs and bound in the graph
                        // to the surface at its source's index.
                        for (entry in configs.entries) {
                            val streamId = (entry.value as StreamId).value
                            val surface = list[configuredSources.indexOf(entry.key)] as Surface
                            if (Logger3.isLoggable(3, "CXCP")) {
                                Log.d("CXCP", "Configured $surface for ${StreamId.format(streamId)}")
                            }
                            outputs.put(streamId, surface)
                            boundManager.graph.bind(streamId, entry.key as SurfaceSource, outputs)
                        }
                        if (Logger3.isLoggable(4, "CXCP")) {
                            Log.i("CXCP", "Surface setup complete")
                        }
                        // True only after every configured stream has been bound.
                        return true
                    }
                    if (Logger3.isLoggable(5, "CXCP")) {
                        SentryLogcatAdapter.w("CXCP", "Surface setup failed: Some Surfaces are invalid")
                    }
                    (first as SurfaceSetup).reportInvalid((third as List<Any?>)[list.indexOf(null)] as SurfaceSource)
                    return false
                }
                // An ended scope or an empty list is logged with both values and gives false.
                if (Logger3.isLoggable(4, "CXCP")) {
                    Log.i(
                        "CXCP",
                        "Failed to get Surfaces: isActive=" + ScopeChecks.isActive(scope) + ", surfaces=" + list
                    )
                }
                return false
            }
        }
    }
}
