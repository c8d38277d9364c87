package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.MainUITest

/** Prints what the app's coroutines throw and nobody catches (debugging). */
fun printUncaught() {
    Thread.setDefaultUncaughtExceptionHandler { _, e -> println("UNCAUGHT"); e.printStackTrace(System.out) }
    Thread.currentThread().setUncaughtExceptionHandler { _, e -> println("UNCAUGHT"); e.printStackTrace(System.out) }
}

/** Signs in as the backend's first user the way ASignInTalviraScreen does: auth.Login, then MainUI.onUserAuthorized. */
fun MainUITest.signIn(phone: String = "79001234567", password: String = "secret1") {
    assertNotNull(runBlocking { App.rpc.login(phone, password) }?.result)
    mainUI.onUserAuthorized()
    idle()
}

/** The texts of the shown views under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown view whose text is [text] (or, with [contains], has it), or null. */
fun findText(view: View, text: String, contains: Boolean = false): View? = when {
    !view.isShown -> null
    view is TextView && (if (contains) view.text.contains(text) else view.text.toString() == text) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text, contains) }
    else -> null
}

/** Clicks the shown view with [text] (once it shows), or the nearest clickable view around it, and lets the app run. */
fun MainUITest.click(text: String, contains: Boolean = false) {
    // A screen may still be loading its data on a busy machine.
    idleUntil { findText(mainUI.window.decorView, text, contains) != null }
    tapTarget(findText(mainUI.window.decorView, text, contains)
        ?: throw AssertionError("no \"$text\" among ${texts(mainUI.window.decorView)}")).performClick()
    idle()
}

/** The view a finger on [view] taps: the nearest one, [view] or a parent, that takes clicks. */
private fun tapTarget(view: View): View {
    var v: View? = view
    while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
    return v ?: view
}

/** The code the backend sent to [phone], once its auth.GetCode has come in (the app sends it on its own threads). */
fun MainUITest.smsCode(phone: String): String {
    idleUntil { MainUITest.backend.codeFor(phone) != null }
    return MainUITest.backend.codeFor(phone)
}

/** Lets the app run until [done] holds (backend answers and the app's threads take real time), at most about 30 s more. */
fun MainUITest.idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) idle(300)
}

/** The id of the view named [name] in the app's layouts. */
fun MainUITest.id(name: String) = mainUI.resources.getIdentifier(name, "id", mainUI.packageName)

/** The text fields under [root]. */
fun inputs(root: View): List<EditText> = allViews(root).filterIsInstance<EditText>()

/** The keyboard's action key on [input], as the keyboard sends it: the action its EditorInfo names, or a new line
 * where the field takes Enter as one (multi-line). */
fun MainUITest.pressActionKey(input: EditText) {
    val info = EditorInfo().also { input.onCreateInputConnection(it) }
    if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) input.append("\n")
    else input.onEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    idle()
}

/** Every view under [root], [root] first. */
fun allViews(root: View): List<View> =
    if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else listOf(root)

/** The shown view under [root] with the id [id]. */
fun shownView(root: View, id: Int): View = allViews(root).first { it.isShown && it.id == id }

/** Taps the shown text [text] under [root]. */
fun tapText(root: View, text: String) =
    tapTarget(findText(root, text) ?: throw AssertionError("no \"$text\" among ${texts(root)}")).performClick()

/** The shown views of the activity's window and of a showing dialog. */
fun MainUI.shownViews(): List<View> =
    listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, window.decorView)
        .flatMap { allViews(it) }.filter { it.isShown }

fun MainUI.shownTexts(): List<String> =
    shownViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

/** Taps the shown text [text] in the window or a showing dialog. */
fun MainUI.tap(text: String) = tapTarget(shownViews().first { it is TextView && it.text.toString() == text }).performClick()

/** Scrolls [list] to each of its items in turn until [text] shows; true if it does. */
fun MainUITest.scrollUntilShown(list: RecyclerView, text: String, contains: Boolean = false): Boolean =
    (0 until list.adapter!!.itemCount).any { position ->
        list.scrollToPosition(position)
        idle(200)
        findText(mainUI.window.decorView, text, contains) != null
    }

/** The shown list with the view id [idName]. */
fun MainUI.shownList(idName: String): RecyclerView =
    shownViews().filterIsInstance<RecyclerView>().first { it.id != View.NO_ID && resources.getResourceEntryName(it.id) == idName }

/** The latest dialog the app showed, answered with [button] (DialogInterface.BUTTON_*). */
fun MainUITest.answerDialog(button: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
    val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    dialog.getButton(button).performClick()
    idle()
}

/** Chooses [label] in the list of actions the app shows (AlertDialog items). */
fun MainUITest.chooseInMenu(label: String) {
    val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == label }
    list.performItemClick(list, position, position.toLong())
    idle()
}

/** Clicks the shown view with the id [id] and lets the app run. */
fun MainUITest.clickId(id: Int, millis: Long = 3000) {
    val v = mainUI.window.decorView.findViewById<View>(id) ?: throw AssertionError("no view $id")
    v.performClick()
    idle(millis)
}

/** The screens whose views (analytics.TrackAnalyticsEvent) the backend got after its first [from] recorded calls. */
fun screenViews(from: Int): List<String?> =
    MainUITest.backend.events().drop(from).filter { it.get("method")?.asString == "analytics.TrackAnalyticsEvent" }
        .map { it.getAsJsonObject("params").getAsJsonObject("event") }
        .filter { it.get("eventAction")?.asString == "view" }.map { it.get("screen")?.asString }

/** Whether the backend got an event (analytics.TrackAnalyticsEvent) of [category] with [label] and first parameter [param1]. */
fun tracked(category: String?, label: String, param1: String): Boolean =
    MainUITest.backend.events().filter { it.get("method")?.asString == "analytics.TrackAnalyticsEvent" }
        .map { it.getAsJsonObject("params").getAsJsonObject("event") }
        .any { it.get("eventCategory")?.asString == category && it.get("eventLabel")?.asString == label && it.get("param1")?.asString == param1 }

/** Whether the backend was told of a tap on an advertised product's card (analytics.TrackMediaEvent, Analytic.trackProductClick). */
fun mediaClicked(productId: Long): Boolean =
    MainUITest.backend.events().filter { it.get("method")?.asString == "analytics.TrackMediaEvent" }.map { it["params"].toString() }
        .any { "\"click\"" in it && "media-listing-priority" in it && ":$productId" in it }

/** The top screen's class and the texts it shows, for failure messages. */
fun MainUITest.shown(): String = "${top?.javaClass?.simpleName} ${texts(mainUI.window.decorView)}"

/** Prints the view tree under [v] (debugging). */
fun dump(v: View, ind: String = "") {
    val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
    println(ind + v.javaClass.simpleName + " " + name + " vis=" + v.visibility + " " + v.width + "x" + v.height +
        ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter?.let { " items=" + it.itemCount } ?: "") +
        ((v as? TextView)?.text?.let { " '" + it + "'" } ?: ""))
    if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), ind + "  ")
}

/** Opens [link] in chain 1's context (the cart's partner search), set once the start is done: the start's region setting may reset it. */
fun MainUITest.openInTheChainsContext(link: String) {
    launch()
    idleUntil { findText(mainUI.window.decorView, "Талвидол") != null }
    kotlinx.coroutines.runBlocking { ru.talvira.app.App.rpc.setCartContext(ru.talvira.app.api.ContextSetter.PartnerSearch(1)) }
    controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
}

/** Runs [block] with the backend out of reach (its requests fail), then brings it back on its port. */
fun MainUITest.whileBackendIsDown(block: () -> Unit) {
    val port = MainUITest.backend.port()
    MainUITest.backend.stop()
    try { block() } finally { MainUITest.backend.start(port) }
}

/** Pulls [layout] to refresh, as a finger does: its spinner shows and its listener runs. */
fun MainUITest.pullToRefresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
    layout.isRefreshing = true
    (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    idle()
}
