/*
 * Runs one of five setup steps on the host, picked by kind, and returns that step's result as a
 * no-argument function. Any kind other than 0 to 3 builds an input object and, on API 33 and up,
 * hands it to the host on the main thread.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

@Suppress("KotlinConstantConditions")
class ActivityInitAction(
    val host: fb2,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                host.reportFullyDrawn()
                Unit
            }
            1 -> fb2.h(host)
            2 -> {
                val callback = qe3()
                host.navigationEventDispatcher.b(callback)
                callback
            }
            3 -> qq9(host.application, host, host.intent?.extras)
            else -> {
                val input = dm7(sa2(host, 1))
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread the step is posted to the main looper instead of running
                    // inline.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(z4(26, host, input))
                    } else {
                        host.lifecycle.a(ua2(0, input, host))
                    }
                }
                input
            }
        }
    }
}
