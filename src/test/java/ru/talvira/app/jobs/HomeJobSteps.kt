package ru.talvira.app.jobs

import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config
import ru.talvira.app.App
import ru.talvira.app.MainUITest

/** Steps the Home, promotions, announcements and referral job tests share; a tall screen lays out every home block. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class HomeJobSteps : MainUITest() {

    /** The texts shown in the activity's window. */
    fun texts(): List<String> = texts(mainUI.window.decorView)

    /** Signs in as the backend's first user before MainUI starts. */
    fun loginBeforeLaunch() = runBlocking { App.rpc.login("79001234567", "secret1") }

    val screenName: String get() = top?.javaClass?.simpleName.orEmpty()

    /** Taps Home's banner labelled [label] once it shows. */
    fun tapBanner(label: String) {
        idleUntil { allViews(mainUI.window.decorView).any { it.contentDescription == label } }
        allViews(mainUI.window.decorView).first { it.contentDescription == label }.performClick()
    }
}
