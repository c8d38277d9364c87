package unnamed

import android.app.Activity
import android.content.Intent

/** What the launch flow starts from: the activity and the intent it was launched with. */
class LaunchContext(val activity: Activity) {
    val launchIntent: Intent? get() = activity.intent
}
