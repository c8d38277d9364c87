package ru.talvira.app.jobs

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.startup.InitializationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.LastSeenProduct
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.product.ReminderProductScanScreen
import ru.talvira.app.screens.reminder.CreateReminderScreen
import ru.talvira.app.screens.reminder.EditReminderScreen
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.screens.reminder.ReminderOrderProductSelectorScreen
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen
import ru.talvira.app.screens.search.ReminderSearchScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.reminder.ReminderProcessingService
import unnamed.ScanScreenCallback
import unnamed.ServiceLauncher

/**
 * Medication reminders from the list: create one for a product with a schedule (Room and the backend),
 * its alarms, the dose notification and its "taken" action synced to the backend, edit, delete; a refused schedule; the
 * reminder search's barcode scan; a received order's products offered for a reminder; the server's reminders alarmed
 * after sign-in; the boot receiver's watchdog work; the come-back nudge with the first-order promo code.
 */
@Config(qualifiers = "w400dp-h2400dp")
class RemindersJobTest : MainUITest() {

    private val alarmManager get() = shadowOf(App.instance.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val alarms get() = alarmManager.scheduledAlarms
    private val notifications get() = shadowOf(App.instance.getSystemService(NotificationManager::class.java)).allNotifications

    private fun backendReminders() = ShopRpc.call(backend, "reminders.Get").asJsonArray.map { it.asJsonObject }

    private fun <T> room(block: ru.talvira.app.database.dao.ReminderDAO.() -> T) =
        runBlocking(Dispatchers.IO) { AppDatabase.instance.reminderDao().block() }

    private fun reminderServiceStarts() =
        shadowOf(App.instance).allStartedServices.filter { it.component?.className == ReminderProcessingService::class.java.name }

    /**
     * Android runs the services the app starts; Robolectric only records them: hands the reminder service's starts to
     * one running service, as Android does (its queue works them off one by one in the background), then lets the app
     * run until the service has handled the last one (it stops itself with that start's id) and [done] holds.
     */
    private fun runReminderService(done: () -> Boolean) {
        idleUntil { reminderServiceStarts().isNotEmpty() }
        val starts = reminderServiceStarts()
        shadowOf(App.instance).clearStartedServices()
        val service = Robolectric.buildService(ReminderProcessingService::class.java).create()
        starts.forEachIndexed { i, start -> service.withIntent(start).startCommand(0, i + 1) }
        idleUntil { shadowOf(service.get()).stopSelfId == starts.size && done() }
    }

    /** Clicks the view with [text] in the latest dialog. */
    private fun clickInDialog(text: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        var v: View? = findText(root, text) ?: throw AssertionError("no \"$text\" among ${texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Chooses [option] in form row [row]'s dialog, and saves it. */
    private fun choose(row: String, option: String) {
        click(row)
        clickInDialog(option)
        clickInDialog("Сохранить")
    }

    /** The actions of the list's reminder row: chooses the one titled [titleRes]. */
    private fun rowAction(titleRes: Int) {
        (top as ReminderListScreen).binding.reminderList.findViewById<View>(R.id.Ue)!!.performClick()
        idle()
        val sheet = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(sheet).clickOnItem(shadowOf(sheet).items.map { it.toString() }.indexOf(App.instance.getString(titleRes)))
        idle()
    }

    /** The reminder list, then the product choice's first product: the new reminder's form. */
    private fun openNewReminderForm() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // As on a phone: views take focus only when touched (the product choice's search field opens search on focus).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.ReminderList())
        idle()
        assertTrue(shown(), top is ReminderListScreen && findText(mainUI.window.decorView, "Напоминаний пока нет") != null)
        click("Новое напоминание")
        click("Талвидол")
        assertTrue(shown(), top is CreateReminderScreen)
        click("Длительность")
        clickInDialog("Сохранить")
        choose("Рекомендации", "После еды")
    }

    @Test
    fun reminderIsStoredAlarmedTakenEditedAndDeleted() {
        openNewReminderForm()
        choose("Частота", "2 раза в день")
        click("Создать")
        runReminderService { alarms.isNotEmpty() }

        // Stored by the backend and in Room.
        val id = backendReminders().single()["productReminderId"].asLong
        val stored = room { getReminder(id) }!!
        assertEquals(listOf("08:00", "22:00"), stored.schedule.map { it.time.toString() })

        // Its alarms are set at the scheduled times; the first one fires and posts the dose notification.
        val doses = (0L..2L).flatMap { d -> stored.schedule.map { stored.beginAt.toLocalDate().plusDays(d).atTime(it.time) } }
            .map { it.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }.filter { it > System.currentTimeMillis() }
        val first = alarms.minByOrNull { it.triggerAtTime }!!
        assertEquals(doses.first(), first.triggerAtTime)
        alarmManager.fireAlarm(first)
        idleUntil { notifications.isNotEmpty() }
        val dose = notifications.single()
        assertEquals("Пора принять Талвидол", dose.extras.getCharSequence("android.title").toString())

        // "Taken" on the notification: the dose is recorded and synced (reminders.UpdateProgress).
        dose.actions.single().actionIntent.send()
        val taken = { backendReminders().single()["scheduleProgress"].asJsonArray.count { it.asJsonObject["completed"].asBoolean } }
        runReminderService { taken() > 0 }
        assertEquals(1, taken())
        assertTrue(notifications.isEmpty())

        // Listed.
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown(), top is ReminderListScreen && findText(mainUI.window.decorView, "Талвидол") != null)

        // Edited: three doses a day, in the backend and in Room.
        rowAction(R.string.menu_action_edit_item)
        assertTrue(shown(), top is EditReminderScreen)
        choose("Частота", "3 раза в день")
        click("Сохранить")
        answerDialog()
        val doseTimes = { alarms.map { Instant.ofEpochMilli(it.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalTime().toString() }.toSet() }
        runReminderService { doseTimes().size == 3 }
        assertEquals(setOf("08:00", "15:00", "22:00"), doseTimes())
        assertEquals(3, backendReminders().single()["schedule"].asJsonArray.size())
        assertEquals(3, room { getReminder(id) }!!.schedule.size)

        // Deleted: gone from the backend and Room, its alarms cancelled.
        assertTrue(shown(), top is ReminderListScreen)
        rowAction(R.string.menu_action_delete_item)
        runReminderService { alarms.isEmpty() }
        assertTrue(backendReminders().isEmpty())
        assertNull(room { getReminder(id) })
        assertTrue(alarms.isEmpty())
        // The menu's reminder counter (kept by the app) drops to none.
        idleUntil { App.localData.lastActiveRemindersCount == 0 }
        assertEquals(0, App.localData.lastActiveRemindersCount)
    }

    @Test
    fun theDetailsListTheDosesSinceTheStartAndATapTakesOne() {
        launch()
        signIn()
        // Begun yesterday, at 08:00 and 20:00: the details list yesterday's doses and today's.
        val start = LocalDate.now(App.preferences.timeZone).minusDays(1).atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
        val schedule = listOf(ApiReminderScheduleItem(LocalTime.of(8, 0), 1f), ApiReminderScheduleItem(LocalTime.of(20, 0), 1f))
        val id = runBlocking { App.rpc.createReminder(null, 1, ApiValue("after", "После еды"), null, 1001, schedule, start) }!!.result!!.productReminderId
        mainUI.navigator.navigateTo(TargetScreen.ReminderList())
        idle()
        click("Талвидол")
        val doses = (top as ReminderDetailsScreen).binding.contentList
        // Today first, each day's doses in the order of the day.
        val today = LocalDate.now(App.preferences.timeZone)
        val days = listOf(today, today.minusDays(1)).map { it.format(Format.longDateFormatter) }
        assertEquals(shown(), days.flatMap { listOf(it, "08:00", "20:00") }, texts(doses).filter { it in days || it == "08:00" || it == "20:00" }.takeLast(6))

        tapText(doses, "08:00")
        idle()
        assertEquals(1, backendReminders().single()["scheduleProgress"].asJsonArray.count { it.asJsonObject["completed"].asBoolean })
        // The other tests start with no reminders.
        ShopRpc.call(backend, "reminders.Delete", JsonObject().apply { addProperty("id", id) })
    }

    @Test
    fun aOneDayReminderIsAlarmedOnItsDay() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        launch()
        signIn()
        val tomorrow = LocalDate.now(App.preferences.timeZone).plusDays(1)
        val id = runBlocking {
            App.rpc.createReminder(1, 1, ApiValue("after", "После еды"), null, 1001,
                listOf(ApiReminderScheduleItem(LocalTime.MIDNIGHT, 1f), ApiReminderScheduleItem(LocalTime.of(22, 0), 1f)),
                tomorrow.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT))
        }!!.result!!.productReminderId
        mainUI.onUserAuthorized()
        runReminderService { alarms.isNotEmpty() }
        // Its midnight dose too, at the very start of the day.
        assertEquals(listOf(tomorrow.atTime(0, 0), tomorrow.atTime(22, 0)),
            alarms.map { Instant.ofEpochMilli(it.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalDateTime() }.sorted())
        // The other tests start with no reminders.
        ShopRpc.call(backend, "reminders.Delete", JsonObject().apply { addProperty("id", id) })
    }

    /** On a phone in the city's zone (Moscow), not UTC: the dose taken from its notification is the one due when it came. */
    @Test
    fun aDoseTakenFromItsNotificationIsTheDoseOfItsTime() {
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        try {
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            launch()
            signIn()
            val start = LocalDate.now(App.preferences.timeZone).atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
            val id = runBlocking {
                App.rpc.createReminder(null, 1, ApiValue("after", "После еды"), null, 1001, listOf(ApiReminderScheduleItem(LocalTime.of(22, 0), 1f)), start)
            }!!.result!!.productReminderId
            mainUI.onUserAuthorized()
            runReminderService { alarms.isNotEmpty() }
            val first = alarms.minByOrNull { it.triggerAtTime }!!
            alarmManager.fireAlarm(first)
            idleUntil { notifications.isNotEmpty() }
            notifications.single().actions.single().actionIntent.send()
            val taken = {
                backendReminders().single()["scheduleProgress"].asJsonArray.map { it.asJsonObject }.filter { it["completed"].asBoolean }
                    .map { ZonedDateTime.parse(it["dateTime"].asString).toInstant().toEpochMilli() }
            }
            runReminderService { taken().isNotEmpty() }
            assertEquals(listOf(first.triggerAtTime), taken())
            // The other tests start with no reminders.
            ShopRpc.call(backend, "reminders.Delete", JsonObject().apply { addProperty("id", id) })
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    @Test
    fun anAsNeededReminderLeavesTheDailyOnesAlarmed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        launch()
        signIn()
        val start = LocalDate.now(App.preferences.timeZone).atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
        // Period 0, "По необходимости" in the form's period choice: no dose days; then a daily one.
        val ids = listOf(0, 1).map { period ->
            runBlocking { App.rpc.createReminder(null, period, ApiValue("after", "После еды"), null, 1001, listOf(ApiReminderScheduleItem(LocalTime.of(22, 0), 1f)), start) }!!.result!!.productReminderId
        }
        mainUI.onUserAuthorized()
        runReminderService { alarms.isNotEmpty() }
        assertEquals(setOf(ids[1]), alarms.map { room { getProgress(shadowOf(it.operation).savedIntent.getLongExtra("alertId", 0)) }!!.reminderId }.toSet())
        // The other tests start with no reminders.
        ids.forEach { ShopRpc.call(backend, "reminders.Delete", JsonObject().apply { addProperty("id", it) }) }
    }

    /** Signed out, the user's reminders leave the device: no dose is alarmed for them any more. */
    @Test
    fun signingOutTakesTheRemindersAndTheirAlarmsAway() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        launch()
        signIn()
        val id = runBlocking {
            App.rpc.createReminder(null, 1, ApiValue("after", "После еды"), null, 1001, listOf(ApiReminderScheduleItem(LocalTime.of(22, 0), 1f)),
                LocalDate.now(App.preferences.timeZone).atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT))
        }!!.result!!.productReminderId
        mainUI.onUserAuthorized()
        runReminderService { alarms.isNotEmpty() }
        mainUI.viewModel.logout()
        runReminderService { alarms.isEmpty() }
        assertTrue(alarms.isEmpty())
        assertNull(room { getReminder(id) })
        // The other tests start with no reminders.
        ShopRpc.signIn(backend)
        ShopRpc.call(backend, "reminders.Delete", JsonObject().apply { addProperty("id", id) })
    }

    /** A one-day reminder whose day has passed since the last check: the next full check drops it from the menu's counter. */
    @Test
    fun anExpiredReminderLeavesTheMenuCounter() {
        launch()
        signIn()
        val start = LocalDate.now(App.preferences.timeZone).atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
        val id = runBlocking {
            App.rpc.createReminder(1, 1, ApiValue("after", "После еды"), null, 1001, listOf(ApiReminderScheduleItem(LocalTime.of(22, 0), 1f)), start)
        }!!.result!!.productReminderId
        mainUI.onUserAuthorized()
        runReminderService { App.localData.lastActiveRemindersCount == 1 }
        assertEquals(1, App.localData.lastActiveRemindersCount)
        // Its day is over (begun three days ago); the service's full check, as at the app's start, moves it to history.
        room { updateReminders(getReminder(id)!!.copy(beginAt = LocalDateTime.now(ZoneOffset.UTC).minusDays(3))) }
        ServiceLauncher.start(App.instance, Intent(App.instance, ReminderProcessingService::class.java))
        runReminderService { App.localData.lastActiveRemindersCount == 0 }
        assertEquals(0, App.localData.lastActiveRemindersCount)
        // The other tests start with no reminders.
        ShopRpc.call(backend, "reminders.Delete", JsonObject().apply { addProperty("id", id) })
    }

    @Test
    fun scheduleTheBackendRefusesIsRefusedOnScreen() {
        openNewReminderForm()
        choose("Частота", "1 раз в день")
        // The only dose removed: an empty schedule, which reminders.Add refuses.
        click("Приём 1")
        clickInDialog("Удалить")
        click("Создать")
        assertTrue(shown(), top is CreateReminderScreen && findText(mainUI.window.decorView, "Добавьте время приёма") != null)
        assertTrue(backendReminders().isEmpty())
    }

    @Test
    fun aReceivedOrdersProductsOfferTheirReminder() {
        backend.data().addProperty("orderReadySeconds", 0)
        launch()
        signIn()
        val orderId = runBlocking {
            App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 1), ApiCartRequestItem(1006, 1)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId
                .also { App.rpc.changeOrderStatus(it) }
        }
        launch("talvira://account/orders/$orderId")
        assertTrue(scrollUntilShown(mainUI.shownList("d4"), "Напомнить о приёме"))
        click("Напомнить о приёме")
        // The order's products to choose from: only the prescription one (Кардиотал) is labelled so.
        val rows = (top as ReminderOrderProductSelectorScreen).binding.productList
        assertEquals(shown(), listOf("Талвидол", "По рецепту", "Кардиотал"), texts(rows))
        click("Кардиотал")
        assertTrue(shown(), top is CreateReminderScreen && findText(mainUI.window.decorView, "Кардиотал") != null)
    }

    /** A barcode as ML Kit decodes it, with [raw] as its raw value. */
    private fun decoded(raw: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.name) { "getRawValue", "getDisplayValue" -> raw; "getFormat", "getValueType" -> 0; else -> null }
    } as BarcodeSource)

    @Test
    fun scannedBarcodeOpensTheNewReminderForItsProduct() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        // Android starts the manifest's ML Kit provider with the process; Robolectric only on request (once per sandbox).
        if (runCatching { MlKitContext.getInstance() }.isFailure)
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "ru.talvira.app.mlkitinitprovider")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.ReminderProductSelect)
        idle()
        (top as ReminderProductSelectScreen).binding.searchToolbar.searchInput.performClick()
        idle()
        (top as ReminderSearchScreen).binding.toolbarBinding.trailingIcon.performClick()
        idle()
        ScanScreenCallback(top as ReminderProductScanScreen, 0).onSuccess(listOf(decoded("4600000010041")))
        idle()
        assertTrue(shown(), top is CreateReminderScreen && findText(mainUI.window.decorView, "Гриппостоп") != null)
    }

    @Test
    fun bootEnqueuesTheWatchdogThatStartsTheReminderService() {
        launch()
        // Android starts the manifest's androidx.startup provider (WorkManager) with the app's own process, named as its
        // package; Robolectric names no process (WorkManager would take it for a secondary one) and starts providers only
        // on request.
        ShadowApplication.setProcessName(App.instance.packageName)
        App.instance.applicationInfo.processName = App.instance.packageName
        if (!WorkManager.isInitialized())
            Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.talvira.app.androidx-startup")
        shadowOf(App.instance).clearStartedServices()
        App.instance.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(App.instance.packageName))
        idle()
        assertEquals(1, WorkManager.getInstance(App.instance).getWorkInfosForUniqueWork("ScheduleWatchdog").get().size)
        // WorkManager runs the periodic ScheduleWatchdogWorker on its own threads: it starts the reminder service.
        val started = { shadowOf(App.instance).allStartedServices.any { it.component?.className == ReminderProcessingService::class.java.name } }
        repeat(100) { if (!started()) idle(200) }
        assertTrue(started())
    }

    @Test
    fun comeBackNudgeOffersTheFirstOrderPromoCodeAndOpensHome() {
        // A guest leaves the app: the nudge is set for later; it fires and names the promo code (a discount, by the settings).
        launch()
        val posted = leaveAndFire("pleaseReturn")
        assertTrue(posted.extras.getCharSequence("android.title").toString().startsWith("Скидка"))
        assertTrue(posted.extras.getCharSequence("android.text").toString().contains("WELCOME10"))

        // Its tap opens Home with the code kept for the order.
        comeBackBy(posted)
        assertTrue(shown(), top is HomeScreen)
        assertEquals("WELCOME10", App.preferences.paymentPromoCode)
    }

    @Test
    fun aFilledCartIsRemindedOfAfterLeaving() {
        runBlocking { App.rpc.addToCart(1001, 1) }
        launch()
        comeBackBy(leaveAndFire("cartNotEmpty"))
        assertTrue(shown(), top is CartV2Screen)
    }

    @Test
    fun comeBackNudgeLeavesTheLastSeenProductToItsPriceNotification() {
        // A product seen on an earlier visit: leaving sets its price notification besides the nudge.
        App.preferences.lastSeenProduct = LastSeenProduct(1001, "Талвидол", null, 100f)
        App.preferences.lastSeenProductTimeline = System.currentTimeMillis()
        launch()
        leaveAndFire("pleaseReturn")
        alarmManager.fireAlarm(alarms.single { shadowOf(it.operation).savedIntent.hasExtra("lastSeenProduct") })
        idleUntil { notifications.size == 2 }
        assertTrue(notifications.any { it.extras.getCharSequence("android.title").toString() == mainUI.getString(R.string.last_seen_notification_title) })
    }

    /** Leaves the app, fires the alarm of [kind] that leaving set, and gives the notification it posted. */
    private fun leaveAndFire(kind: String): Notification {
        controller.pause()
        idle()
        val alarm = alarms.single { shadowOf(it.operation).savedIntent.hasExtra(kind) }
        controller.stop()
        alarmManager.fireAlarm(alarm)
        idleUntil { notifications.isNotEmpty() }
        return notifications.single()
    }

    /** Comes back to the app by a tap on [posted]. */
    private fun comeBackBy(posted: Notification) {
        controller.start().resume()
        controller.newIntent(shadowOf(posted.contentIntent).savedIntent)
        idle()
    }
}
