/*
 * Adapts a SmsCodeExtractor function into an ActivityResultCallback: each result is passed
 * straight to the function, and equality and hashing both go by that wrapped function.
 */
package org.koin.generated.DefaultKy

import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

internal class ActivityResultCallbackWrapper(val function: SmsCodeExtractor) : ActivityResultCallback<Any?>,
    FunctionAdapter {
    override fun onActivityResult(result: Any?) {
        function(result)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Matches any callback that is also a FunctionAdapter with an equal delegate, not only
        // instances of this class.
        return other is ActivityResultCallback<*> && other is FunctionAdapter && this.functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
