/*
 * Points SID login at the given stand. On the new-auth path it updates the stand holder and
 * returns. Otherwise it does nothing when no manager exists and the stand matches the current
 * manager's do__2. In every other case it writes the stand to generalRamStorage and builds a new
 * lll1lllll to become SID.Login.loginManager.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.lll1lllll
import org.koin.generated.DefaultKy.lll1llllllllllll
import org.koin.generated.DefaultKy.llllllllllllIllll
import sid.sdk.global.models.StandName

/**
 * Класс [CreateLoginManager] инициализирует [менеджер][lll1lllll] авторизации сид с учетом [стенда][standName]
 *
 * @param standName [StandName]
 */
private class CreateLoginManager(val standName: StandName): () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            val standHolder = SID.Login.authInitializer.do__2.else_
            (standHolder.do__2 as llllllllllllIllll).do__6(standName)
            (standHolder.do__2 as llllllllllllIllll).do__5(lll1llllllllllll.do__2(standName))
            return
        }

        // Nothing happens when loginManager is unset and the stand equals SID.Login.getManager().do__2.
        if (SID.Login.loginManager == null && standName == SID.Login.getManager().do__2) {

        } else {
            (SID.Login.generalRamStorage as llllllllllllIllll).do__6(standName)
            // If this block does not run, the stand is already written but loginManager keeps its
            // old value.
            SID.runIfInitialized {
                lll1lllll(standName)
                    .also {
                        (SID.Login.generalRamStorage as llllllllllllIllll).do__5(lll1llllllllllll.do__2(standName))
                        SID.Login.loginManager = it
                    }
            }
        }
    }
}
