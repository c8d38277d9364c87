/*
 * Converts an analytics model into a JSON string for whichever of the seventeen listed model types
 * the value is. serialize() runs on the receiver: a type check picks a branch, and every branch
 * runs the same two-stage chain. The chain first tries kotlinx serialization with that type's own
 * generated serializer, then Gson from GsonHolder. The first attempt that produces text is
 * returned. Each failed attempt writes an error under the "PARSER" tag, and an empty string comes
 * back when neither attempt yields text. No state is kept between calls, so the method can be
 * called any number of times in any order.
 */
package zaltafen.sdk.global.analytics.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import logging.Logger
import parsing.GsonHolder

/**
 * The annotation gives the sealed interface a polymorphic serializer, but serialize() never uses
 * it. Each branch encodes through the concrete type's serializer instead.
 */
@Serializable
internal sealed interface AnalyticModels {

    /**
     * Turns the model into a JSON string: kotlinx serialization first, Gson as a fallback,
     * an empty string if both fail.
     */
    fun serialize(): String {
        // The when is a statement rather than an expression, so the compiler does not require it
        // to cover every subtype. A receiver whose type matches none of these branches skips all
        // of them and reaches the final empty-string return. Branches are tested top to bottom,
        // and only the first matching one runs.
        when (this) {
            is ButtonShow -> {
                // The serializer is named explicitly for the concrete type, so the output holds
                // that type's own properties with no polymorphic type discriminator added.
                // runCatching turns any exception thrown while encoding into a failed Result
                // instead of letting it escape serialize().
                val kotlinResult = runCatching { Json.encodeToString(ButtonShow.serializer(), this) }
                // getOrNull yields the encoded text on success and null when the encode call
                // threw. From here on, a null result is the signal to fall back.
                var result = kotlinResult.getOrNull()
                // The error is logged before the Gson fallback is tried. If kotlinx fails but Gson
                // succeeds, the log still holds this line, even though the caller receives valid
                // JSON. The message builds in the model's toString output and the Java Class
                // object for the type.
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${ButtonShow::class.java} - $this")
                }
                // Returning here means Gson is never touched for models that kotlinx can encode.
                // Only a failed or null first attempt continues to the fallback.
                if (result != null) return result
                // Gson encodes the object by reflecting over its runtime class. Its field naming
                // and null handling come from however GsonHolder's shared instance is configured,
                // so this text may not match what the kotlinx path would have produced for the
                // same model.
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                // result is reused for the second attempt, which is why it is declared with var.
                // Whatever the kotlinx attempt left in it is overwritten here.
                result = gsonResult.getOrNull()
                // When both attempts fail, two log lines are written for one call: this Gson line
                // follows the kotlinx line above.
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${ButtonShow::class.java} - $this")
                }
                // If this return is skipped, control leaves the when block without reaching
                // another branch and ends at the empty-string return. For example, a ButtonShow
                // whose kotlinx encode throws and whose Gson encode also throws writes two log
                // lines and returns "".
                if (result != null) return result
            }
            is ButtonClick -> {
                // Same chain as the first branch, but with ButtonClick's serializer. Every branch
                // must name its own type's serializer, because the serializer has to match the
                // runtime class of the receiver.
                val kotlinResult = runCatching { Json.encodeToString(ButtonClick.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${ButtonClick::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${ButtonClick::class.java} - $this")
                }
                // The log lines name the type each branch handles. When a new branch is copied
                // from an existing one, the serializer, both log messages and the type check must
                // all be changed together, or failures will be reported under the wrong type.
                if (result != null) return result
            }
            is AuthResult -> {
                // Here the receiver is smart-cast to AuthResult, which is what lets it be passed
                // to AuthResult.serializer() without an explicit cast.
                val kotlinResult = runCatching { Json.encodeToString(AuthResult.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${AuthResult::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${AuthResult::class.java} - $this")
                }
                if (result != null) return result
            }
            is OtherAuth -> {
                // Same two-stage chain for OtherAuth: an explicit-serializer kotlinx attempt
                // first, then the Gson fallback on failure.
                val kotlinResult = runCatching { Json.encodeToString(OtherAuth.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${OtherAuth::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${OtherAuth::class.java} - $this")
                }
                if (result != null) return result
            }
            is ButtonBlocked -> {
                val kotlinResult = runCatching { Json.encodeToString(ButtonBlocked.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${ButtonBlocked::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${ButtonBlocked::class.java} - $this")
                }
                if (result != null) return result
            }
            is ErrorEvent -> {
                // The ErrorEvent branch follows the same order. A failure here is only logged and
                // never rethrown, so callers that report errors through this model cannot detect a
                // failed encode except by checking for an empty string.
                val kotlinResult = runCatching { Json.encodeToString(ErrorEvent.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${ErrorEvent::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${ErrorEvent::class.java} - $this")
                }
                if (result != null) return result
            }
            is ProfitsEvent -> {
                // Same chain for ProfitsEvent. Nothing is retried; each engine gets exactly one
                // attempt per call.
                val kotlinResult = runCatching { Json.encodeToString(ProfitsEvent.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${ProfitsEvent::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${ProfitsEvent::class.java} - $this")
                }
                if (result != null) return result
            }
            is App2AppDialogModel -> {
                // Same chain for App2AppDialogModel, using its generated serializer as the first
                // attempt.
                val kotlinResult = runCatching { Json.encodeToString(App2AppDialogModel.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${App2AppDialogModel::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${App2AppDialogModel::class.java} - $this")
                }
                if (result != null) return result
            }
            is ProfileShow -> {
                val kotlinResult = runCatching { Json.encodeToString(ProfileShow.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${ProfileShow::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${ProfileShow::class.java} - $this")
                }
                if (result != null) return result
            }
            is HotKeyEvent -> {
                // Same chain for HotKeyEvent. Any exception from kotlinx is caught here, so a
                // model the kotlinx path cannot encode still gets a Gson attempt before an empty
                // result.
                val kotlinResult = runCatching { Json.encodeToString(HotKeyEvent.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${HotKeyEvent::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${HotKeyEvent::class.java} - $this")
                }
                if (result != null) return result
            }
            is UserInfoEvent -> {
                // Same chain for UserInfoEvent. The log messages include the model's toString
                // output, so whatever that string renders for this type ends up in the error log
                // on failure.
                val kotlinResult = runCatching { Json.encodeToString(UserInfoEvent.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${UserInfoEvent::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${UserInfoEvent::class.java} - $this")
                }
                if (result != null) return result
            }
            is PopupEvent -> {
                val kotlinResult = runCatching { Json.encodeToString(PopupEvent.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${PopupEvent::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${PopupEvent::class.java} - $this")
                }
                if (result != null) return result
            }
            is PopupErrorEvent -> {
                // Same chain for PopupErrorEvent, using its generated serializer as the first
                // attempt.
                val kotlinResult = runCatching { Json.encodeToString(PopupErrorEvent.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${PopupErrorEvent::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${PopupErrorEvent::class.java} - $this")
                }
                if (result != null) return result
            }
            is OpenWebViewForAuth -> {
                val kotlinResult = runCatching { Json.encodeToString(OpenWebViewForAuth.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${OpenWebViewForAuth::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${OpenWebViewForAuth::class.java} - $this")
                }
                if (result != null) return result
            }
            is AdaptiveEvent -> {
                // Same chain for AdaptiveEvent. Gson's output is accepted as long as the call
                // completes without throwing; it is not checked against the kotlinx format.
                val kotlinResult = runCatching { Json.encodeToString(AdaptiveEvent.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${AdaptiveEvent::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${AdaptiveEvent::class.java} - $this")
                }
                if (result != null) return result
            }
            is NativeWebViewForAuth -> {
                val kotlinResult = runCatching { Json.encodeToString(NativeWebViewForAuth.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${NativeWebViewForAuth::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${NativeWebViewForAuth::class.java} - $this")
                }
                if (result != null) return result
            }
            is NativeWebViewErrorForAuth -> {
                // The last listed type, NativeWebViewErrorForAuth, uses the same chain. A new
                // model type needs its own branch added here, or it will fall through to the
                // empty-string return.
                val kotlinResult = runCatching { Json.encodeToString(NativeWebViewErrorForAuth.serializer(), this) }
                var result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    Logger.e("PARSER", "Kotlin serializer couldn't serialize ${NativeWebViewErrorForAuth::class.java} - $this")
                }
                if (result != null) return result
                val gsonResult = runCatching { GsonHolder.getGson().toJson(this) }
                result = gsonResult.getOrNull()
                if (gsonResult.isFailure || result == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${NativeWebViewErrorForAuth::class.java} - $this")
                }
                if (result != null) return result
            }
        }
        // This return is reached in two cases: both engines failed for a matched type, or the
        // receiver matched no branch. In the second case nothing is logged, so an empty string
        // with no "PARSER" line points to a missing branch rather than to an encoding failure.
        return ""
    }
}
