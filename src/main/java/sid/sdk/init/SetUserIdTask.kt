/*
 * Forwards a user id to session state on a coroutine, choosing the holder by
 * SID.Login.isNewAuth(). When it is true, the holder comes from authInitializer and the
 * IIlIIIIIIIIlIII block runs. Otherwise the holder comes from IIIIIIl1II1IIIIIIII.do__2() and
 * llllllll1lllllll runs. Both receive the holder and userId.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.IIIIII1I1IIIIIIII
import org.koin.generated.DefaultKy.IIIIIIl1II1IIIIIIII
import org.koin.generated.DefaultKy.IIlIIIIIIIIlIII
import org.koin.generated.DefaultKy.llllllll1lllllll
import unnamed.CoroutineLauncher

internal class SetUserIdTask(private val userId: String) : () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            val handler = SID.Login.authInitializer
            val sessionHolder = handler.do__2.import_
            // The scope comes from the holder's own if__2, so the work runs on that holder's
            // coroutine scope, and invoke returns without waiting for it.
            CoroutineLauncher.launch(
                (sessionHolder.if__2 as IIIIII1I1IIIIIIII).if__2(),
                null,
                null,
                IIlIIIIIIIIlIII(sessionHolder, userId, null),
                3
            )
            // Returning here stops the second branch from also launching a job for the same id.
            return
        }
        val holder = IIIIIIl1II1IIIIIIII.do__2().new_
        CoroutineLauncher.launch(
            (holder.if__2 as IIIIII1I1IIIIIIII).if__2(),
            null,
            null,
            llllllll1lllllll(holder, userId, null),
            3
        )
    }
}
