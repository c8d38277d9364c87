/*
 * Applies startup settings in a fixed order. Partner id, stand name and user id are applied only
 * when non-null. Both theme values are written into the UI store on every call. A job owned by the
 * observer from IIIII1IIIIIIIII.do__2 is then started, but only the first time
 * IIIII1IIIIIIIII.if__2 is found false.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.I1IIIII1II
import org.koin.generated.DefaultKy.IIIII1IIIIIIIII
import org.koin.generated.DefaultKy.IIIIII1I1IIIIIIII
import org.koin.generated.DefaultKy.IIIIIIl1II1IIIIIIII
import org.koin.generated.DefaultKy.l1llllllllllllIl1ll
import org.koin.generated.DefaultKy.ll1lllllll1lll
import org.koin.generated.DefaultKy.lll1lllllllll
import org.koin.generated.DefaultKy.llll1llllI1llllll
import org.koin.generated.DefaultKy.llllllllllllIllll
import sid.sdk.global.models.StandName
import unnamed.CoroutineLauncher

internal class SettingsMainTask(
    private val partnerId: String?,
    private val userId: String?,
    private val themeLight: String?,
    private val themeDark: String?,
    private val standName: StandName?
) : () -> Unit {
    override fun invoke() {
        // Устанавливаем партнера, только если он предоставлен
        partnerId?.let { (SID.Settings.generalRamStorage as llllllllllllIllll).do__2(it) }
        standName?.let { SID.Login.createLoginManager(it) }

        userId?.let {
            SID.Login.setUserID(it)
        }

        val uiStore = IIIIIIl1II1IIIIIIII.do__2().case_
        // The current state is read and replaced with a copy from l1llllllllllllIl1ll.do__2
        // carrying themeLight and themeDark. This runs before the once-only check, so repeat calls
        // still update the themes.
        val current = (uiStore.do__2 as lll1lllllllll).do__3()
        (uiStore.do__2 as lll1lllllllll).do__7(
            l1llllllllllllIl1ll.do__2(current, themeLight, themeDark, null, 4)
        )

        // Запускаем задачу только один раз
        if (IIIII1IIIIIIIII.if__2) {
            return
        }
        // Setting the flag here makes every later call return early after the theme update.
        IIIII1IIIIIIIII.if__2 = true
        val observer = IIIII1IIIIIIIII.do__2.value as I1IIIII1II
        // The lock on observer covers reading runner.goto_, cancelling it and storing the new job,
        // so a previous job is cancelled before its replacement is recorded.
        synchronized(observer) {
            val runner = observer.for_
            val callback = llll1llllI1llllll(observer)
            val previousJob = runner.goto_
            val scope = (runner.do__2 as IIIIII1I1IIIIIIII).if__2()
            previousJob?.cancel(null)
            runner.goto_ = CoroutineLauncher.launch(scope, null, null, ll1lllllll1lll(0L, null, runner, callback), 3)
            // new_ is cleared only after the job has been launched.
            if (observer.new_) {
                observer.new_ = false
            }
        }
    }
}
