package ru.talvira.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.bradetro.sdk.entity.FileMessage
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.chat.ChatDisabledBottomSheet
import ru.talvira.app.screens.chat.ChatScreen
import unnamed.ChatService

/** The support chat, opened by its link, against the chat service stand-in (stubs/bradetro). */
class ChatJobTest : MainUITest() {

    /** The chat service's first department in its data file (the one the app picks), with its bot's rules. */
    private val department: JsonObject =
        JsonParser.parseString(File("stubs/bradetro/data.json").readText()).asJsonObject.getAsJsonArray("departments")[0].asJsonObject
    private val bot get() = department.getAsJsonObject("bot")
    private fun topic(id: String) = bot.getAsJsonArray("topics").map { it.asJsonObject }.first { it["id"].asString == id }

    /** Starts the app with the chat switched on or off in the backend's settings, then opens the chat link. */
    private fun openChat(disabled: Boolean = false) {
        backend.data().getAsJsonObject("settings").addProperty("chatDisabled", disabled)
        launch()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talvira://chat")))
        idle()
    }

    private fun send(text: String) {
        top!!.requireView().findViewById<EditText>(R.id.message_input)!!.setText(text)
        clickId(R.id.send_button)
    }

    private fun waitFor(text: String) {
        idleUntil { findText(mainUI.window.decorView, text, contains = true) != null }
        if (findText(mainUI.window.decorView, text, contains = true) == null) throw AssertionError("no \"$text\" among ${shown()}")
    }

    @Test
    fun chatPicksTheDepartmentSendsATextAndAPressedButton() {
        openChat()
        assertTrue(shown(), top is ChatScreen)
        // The service offered its departments; the app took the first and its bot greets with the topics as buttons.
        assertEquals(department["id"].asString, ChatService.selectedDepartment?.id)
        assertEquals("DeepLink", ChatService.attributes?.attributes?.get("С экрана"))
        waitFor(bot["prompt"].asString)
        waitFor(topic("cancel")["title"].asString)

        send("Где заказ? Какой статус")
        waitFor(topic("status")["answer"].asString)
        assertTrue(shown(), findText(mainUI.window.decorView, "Где заказ? Какой статус") != null)

        click(topic("cancel")["title"].asString)
        assertEquals("${topic("cancel")["title"].asString}|cancel", ChatService.pressedButtons.last())
        waitFor(topic("cancel")["answer"].asString)
    }

    @Test
    fun aPickedFileIsSentAndShownInTheChat() {
        openChat()
        waitFor(topic("status")["title"].asString)
        val file = File.createTempFile("analysis", ".png").apply { writeBytes(ByteArray(64)) }
        clickId(R.id.attach_button)
        val picker = shadowOf(mainUI).nextStartedActivityForResult
        shadowOf(mainUI).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The file goes to the service's store and stays in the list once its picture has loaded.
        waitFor(file.name)
        idle()
        assertEquals(file.name, ChatService.history.filterIsInstance<FileMessage>().last().name)
        assertTrue(shown(), top is ChatScreen && findText(mainUI.window.decorView, file.name) != null)
        // Its time reads as the text messages' do: hours and minutes
        val time = (findText(mainUI.window.decorView, file.name)!!.parent as View).findViewById<TextView>(R.id.time_text)!!.text
        assertTrue(time.toString(), Regex("\\d\\d:\\d\\d").matches(time))
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        openChat()
        waitFor(topic("status")["title"].asString)
        val sent = ChatService.history.size
        clickId(R.id.send_button)
        assertEquals(sent, ChatService.history.size)
    }

    @Test
    fun chatSwitchedOffInSettingsShowsTheDisabledSheet() {
        openChat(disabled = true)
        assertTrue(shown(), top !is ChatScreen)
        val sheet = mainUI.supportFragmentManager.fragments.filterIsInstance<ChatDisabledBottomSheet>().single()
        assertTrue(texts(sheet.requireView()).contains(mainUI.getString(R.string.chat_disabled)))
    }

    @Test
    fun afterLogoutTheChatStartsANewDialog() {
        launch("talvira://menu")
        signIn()
        click(mainUI.getString(R.string.f))
        waitFor(bot["prompt"].asString)
        send("Где заказ?")
        waitFor(topic("status")["answer"].asString)
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        val menu = top!!.requireView().findViewById<RecyclerView>(id("menu_recycler_view"))!!
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        idle(500)
        click(mainUI.getString(R.string.q))
        // Signed out, the app drops its chat token: the guest is a new visitor, not shown the user's dialog.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talvira://chat")))
        waitFor(bot["prompt"].asString)
        assertTrue(shown(), findText(mainUI.window.decorView, "Где заказ?") == null)
    }

    /** A guest's dialog is the guest's: signed in with VK ID, the user starts a new one, as after a password sign-in. */
    @Test
    fun afterAnOutsideSignInTheChatStartsANewDialog() {
        openChat()
        waitFor(bot["prompt"].asString)
        send("Где заказ?")
        waitFor(topic("status")["answer"].asString)
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        runBlocking { App.rpc.loginByJwt("vk-chat") }
        mainUI.onUserAuthorized()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talvira://chat")))
        waitFor(bot["prompt"].asString)
        assertTrue(shown(), findText(mainUI.window.decorView, "Где заказ?") == null)
    }
}
