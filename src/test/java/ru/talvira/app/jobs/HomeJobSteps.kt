package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config
import ru.talvira.app.App
import ru.talvira.app.MainUITest

/** Steps the Home, promotions, announcements and referral job tests share; a tall screen lays out every home block. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class HomeJobSteps : MainUITest() {

    fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** The texts shown in [root] (the activity's window unless told). */
    fun texts(root: View = mainUI.window.decorView): List<String> =
        views(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** Taps the view showing [text] (or its nearest clickable parent) and lets the app run. */
    fun click(text: String) {
        val v = views(mainUI.window.decorView).first { it.isShown && it is TextView && it.text.toString() == text }
        var c: View? = v
        while (c != null && !c.hasOnClickListeners()) c = c.parent as? View
        (c ?: v).performClick()
        idle()
    }

    /** Lets the app run until [done] holds (backend answers take real time), at most about 15 s more. */
    fun idleUntil(done: () -> Boolean) {
        var n = 0
        while (!runCatching(done).getOrDefault(false) && n++ < 50) idle(300)
    }

    /** Signs in as the backend's first user before MainUI starts. */
    fun signIn() = runBlocking { App.rpc.login("79001234567", "secret1") }

    val screenName: String get() = top?.javaClass?.simpleName.orEmpty()
}
