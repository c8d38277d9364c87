/*
 * Runs logout. If tokenHolder.do__2() is false, it logs under APP_TOKEN and calls into the token
 * holder's for_ object. It then launches three coroutines, one each for the data store, the native
 * store and authInitializer's auth state. Each launch uses the context returned by if__2() on that
 * object's own field. invoke does not wait on any of the launches here, so their work can finish
 * after it returns.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.I1llllll1l
import org.koin.generated.DefaultKy.IIIIII1I1IIIIIIII
import org.koin.generated.DefaultKy.IIIIIIl1II1IIIIIIII
import org.koin.generated.DefaultKy.IIIIIlIIIlIIIIII
import org.koin.generated.DefaultKy.l1llllllIl1ll
import org.koin.generated.DefaultKy.lIllllllllIll
import org.koin.generated.DefaultKy.ll1lllll
import org.koin.generated.DefaultKy.llI1lllllllllll1lll
import org.koin.generated.DefaultKy.lll1lllllllll
import org.koin.generated.DefaultKy.llll1I1llllll
import org.koin.generated.DefaultKy.llllllllllllIllll
import unnamed.CoroutineBuilders
import kotlin.jvm.internal.Lambda

internal object LogoutLambda : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val tokenHolder = IIIIIlIIIlIIIIII.do__2.value as l1llllllIl1ll
        if (!tokenHolder.do__2()) {
            lIllllllllIll.do__6("APP_TOKEN", "logout", false, 12)
            (tokenHolder.for_.do__2 as I1llllll1l).if__2()
        }

        val dataStore = IIIIIIl1II1IIIIIIII.do__2().try_.do__2 as llllllllllllIllll
        // The three launches are independent, so their relative order of completion is not fixed
        // by this code.
        CoroutineBuilders.startCoroutineDeferredDefault(
            (dataStore.do__2 as IIIIII1I1IIIIIIII).if__2(), null, null, llI1lllllllllll1lll(dataStore, null), 3
        )

        val nativeStore = IIIIIIl1II1IIIIIIII.do__2().native_.do__2 as lll1lllllllll
        CoroutineBuilders.startCoroutineDeferredDefault(
            (nativeStore.do__2 as IIIIII1I1IIIIIIII).if__2(), null, null, ll1lllll(nativeStore, null), 3
        )

        val authState = SID.Login.authInitializer.do__2.for_
        CoroutineBuilders.startCoroutineDeferredDefault(
            (authState.for_ as IIIIII1I1IIIIIIII).if__2(), null, null, llll1I1llllll(authState, null), 3
        )
    }
}
