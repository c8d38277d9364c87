/*
 * Packs many unrelated callbacks into one function object: callSiteId picks the branch,
 * captureArgs is cast to the type that branch expects, and p1 is the call's argument. Branches
 * that render state into view bindings return Unit. Others compute a value, such as a reminder
 * summary string, a capture-result match, a clamped delta, a rewritten type name or a formatted
 * price. Any id not matched from 0 to 22 falls into the final price branch, and a wrongly typed
 * captureArgs or p1 fails with ClassCastException.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CaptureResult
import android.view.View
import ru.talvira.api.model.ApiProductReminderSummary
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.account.SignInTalviraScreen
import ru.talvira.app.utils.SealedTypeAdapterFactory

class MultiCaseFunction(
    val captureArgs: Any?,
    val callSiteId: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (callSiteId) {
            // Joins schedule, frequency, title and duration with the default ", " separator and
            // drops any that are null; a missing duration is replaced by a string resource, so
            // that slot always appears.
            0 -> {
                val summary = captureArgs as ApiProductReminderSummary
                val context = p1 as Context
                val schedule = ReminderTextFormatter.formatScheduleUsage(summary.scheduleUsage, context)
                val frequency = ReminderTextFormatter.formatFrequency(summary.frequency, context)
                val title = summary.medicationRule.title
                val duration = summary.duration?.let { ReminderTextFormatter.formatDuration(it, context) }
                    ?: context.getString(2131952333)
                listOfNotNull(schedule, frequency, title, duration).joinToString()
            }
            1 -> {
                val binding = captureArgs as ReminderSearchBinding
                val state = p1 as CartContextState
                ViewUtils.applyText(binding.cartBlock.cartText, state.buildText(CartTextDefaults))
                Unit
            }
            2 -> {
                // True when every required key of the result has one of its accepted values
                val requirements = captureArgs as Map<CaptureResult.Key<*>, List<Any?>>
                val captureResult = p1 as v10
                var matches = true
                // An empty requirement map yields true. The loop stops at the first key whose read
                // value is not accepted; for example, accepted values [1, 2] against a read of 3
                // give false.
                for ((requiredKey, acceptableValues) in requirements) {
                    val value = captureResult.d(requiredKey)
                    if (!acceptableValues.contains(value)) {
                        matches = false
                        break
                    }
                }
                matches
            }
            3 -> {
                val subscriber = captureArgs as lt2
                subscriber.i = p1 as msa
                Unit
            }
            4 -> {
                val predicate = (captureArgs as vp9).c
                if (predicate != null) predicate.c(p1) else true
            }
            5 -> {
                val animationState = captureArgs as gx9
                val delta = p1 as Float
                val absoluteValue = animationState.a() + delta + animationState.f
                val clampedValue = d19.c(
                    absoluteValue,
                    0.0f,
                    (animationState.e as sga).h().toFloat()
                )
                // Uses exact float comparison, so any clamping at all makes this false.
                val canConsume = absoluteValue == clampedValue
                val deltaToConsume = clampedValue - animationState.a()
                val rounded = Math.round(deltaToConsume)
                (animationState.a as sga).i(animationState.a() + rounded)
                // Keep the fractional remainder for the next scroll step
                animationState.f = deltaToConsume - rounded
                // Within bounds, the caller's full delta is reported as consumed, while at a bound
                // only the clamped part is. For example, with a() 90, delta 15, f 0 and bound 100,
                // 105 clamps to 100, a() advances by 10 and 10 is returned. With a() 10, delta 2.4
                // and f 0.3, 12.7 stays in range, 2.7 rounds to 3, f becomes about -0.3 and 2.4 is
                // returned.
                if (!canConsume) {
                    deltaToConsume
                } else {
                    delta
                }
            }
            6 -> {
                val animationState = captureArgs as yx9
                val offset = p1 as gl7
                gl7(animationState.c(animationState.k, offset.a, animationState.j))
            }
            7 -> {
                val factory = captureArgs as SealedTypeAdapterFactory
                var typeName = p1 as String
                val replacedPrefix = factory.replacedPrefix
                val strippedPrefix = factory.strippedPrefix

                // replacedPrefix is tested first and wins when both prefixes match, and a name
                // matching neither is returned unchanged; for example, replacedPrefix "a." with
                // replacementPrefix "b." turns "a.X" into "b.X".
                when {
                    typeName.startsWith(replacedPrefix) ->
                        typeName = factory.replacementPrefix + typeName.substring(replacedPrefix.length)
                    typeName.startsWith(strippedPrefix) ->
                        typeName = typeName.substring(strippedPrefix.length)
                }
                typeName
            }
            8 -> {
                val arrowView = (captureArgs as DirectionBinding).arrowView
                // Any DirectionState other than the two handled kinds throws
                // NoWhenBranchMatchedException.
                when (val res = p1 as DirectionState) {
                    DirectionUnknown -> arrowView.visibility = View.INVISIBLE
                    is DirectionKnown -> {
                        arrowView.visibility = View.VISIBLE
                        // The rotation is the complement of degrees, so 90 becomes 270 and 0
                        // becomes 360.
                        arrowView.rotation = 360.0f - res.degrees
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Builds "x: y" from f[position] and g[position].h(); a position outside either
            // collection throws.
            9 -> {
                val descriptor = captureArgs as c3a
                val position = p1 as Int

                "${descriptor.f[position]}: ${descriptor.g[position].h()}"
            }
            10 -> {
                val binding = captureArgs as SetNewPasswordBinding
                val state = p1 as NewPasswordUiState

                TextViewUtils.updateText(binding.messageView, state.message)
                Unit
            }
            11 -> {
                val binding = captureArgs as SignInTalviraBinding
                val contentView = binding.contentView
                val progressLayout = binding.progressLayout

                // The content and loading states toggle contentView and the progress root in
                // opposite directions, so only one of them is visible.
                when (val state = p1 as SignInUiState) {
                    is SignInContent -> {
                        binding.titleView.text = state.title
                        TextViewUtils.updateText(binding.primaryField, state.primaryText)
                        TextViewUtils.updateText(binding.secondaryField, state.secondaryText)
                        progressLayout.root.visibility = View.GONE
                        contentView.visibility = View.VISIBLE
                    }
                    SignInLoading -> {
                        progressLayout.root.visibility = View.VISIBLE
                        contentView.visibility = View.GONE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            12 -> {
                val screen: AppScreen = captureArgs as SignInTalviraScreen
                val payload = p1 as ScreenPayload

                // Only a TargetActionPayload triggers navigation; any other payload is ignored.
                if (payload is TargetActionPayload) {
                    screen.router.navigateTo(payload.targetAction)
                }
                Unit
            }
            13 -> {
                val subscriptionManager = captureArgs as eea
                val subscription = subscriptionManager.g

                if (subscriptionManager.g != subscription) {
                    q98.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }

                // Watched objects accumulate in two forms. The first sits alone in d; the second
                // moves both into a new ra7 kept in f and clears d; later ones are added to f. d
                // must stay null while f is set.
                val workingWatchSet = subscriptionManager.f
                val existingWorkingWatchObject = subscriptionManager.d
                if (workingWatchSet == null) {
                    if (existingWorkingWatchObject == null) {
                        subscriptionManager.d = p1
                    } else {
                        val newWatchSet = ra7()
                        newWatchSet.a(existingWorkingWatchObject)
                        newWatchSet.a(p1)
                        subscriptionManager.f = newWatchSet
                        subscriptionManager.d = null
                    }
                } else {
                    if (existingWorkingWatchObject != null) {
                        q98.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }

                    workingWatchSet.a(p1)
                }
                Unit
            }
            14 -> {
                val debouncedFunction = captureArgs as DebouncedJobLauncher

                debouncedFunction.pendingJob = null
                Unit
            }
            15 -> {
                val observer = captureArgs as eha
                // All scope-map access happens under observer.g's lock, and observer.i and
                // scopeMap.b must be non-null or !! throws. On first use for the current scope,
                // the container is created and stored both in scopeMap.c and under currentScope in
                // scopeMap.f, and only then is p1 recorded.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val currentScope = scopeMap.b!!
                    val currentToken = scopeMap.d
                    var recordedValues = scopeMap.c
                    if (recordedValues == null) {
                        recordedValues = da7()
                        scopeMap.c = recordedValues
                        scopeMap.f.m(currentScope, recordedValues)
                    }
                    scopeMap.b(p1, currentToken, currentScope, recordedValues)
                }
                Unit
            }
            16 -> {
                val binding = captureArgs as HeaderBinding
                val msg = p1 as String

                binding.titleView.text = msg
                Unit
            }
            17 -> {
                val consumer = captureArgs as (Any?, Any?) -> Any?
                val converter = sic.a
                val animatable = p1 as z50

                consumer.invoke((animatable.e as xga).value, converter.b.invoke(animatable.f))
                Unit
            }
            18 -> {
                val onDestinationChangedHelper = captureArgs as r5b

                onDestinationChangedHelper.j = null
                Unit
            }
            19 -> {
                val store = captureArgs as AppStateHolder
                val message = p1 as String

                with(store.preferences as AppPreferences) {
                    fcmToken = message
                }
                store.syncState()
                Unit
            }
            20 -> {
                ed2(captureArgs as AnimationTransition, 4)
            }
            21 -> {
                val cameraContext = captureArgs as ljb
                val config = p1 as rn1
                val graphManager = cameraContext.a

                // Creation runs under the lock on graphManager.c, and check throws
                // IllegalStateException once graphManager.d is true. Each graph's name takes the
                // next number from the shared counter, so successive graphs get distinct suffixes.
                synchronized(graphManager.c) {
                    check(!graphManager.d)
                    val counter = xn1.b
                    val name = "CameraGraph-" + xq0.b.incrementAndGet(counter)
                    graphManager.c(config, xn1(name))
                }
            }
            22 -> {
                // Calls b() on each item in list order; an empty list does nothing.
                for (item in captureArgs as List<y13>) {
                    item.b()
                }
                Unit
            }
            else -> {
                val availability = captureArgs as Availability
                val context = p1 as Context

                NumberFormatter.formatPrice(context, (availability as Available).price)
            }
        }
    }
}
