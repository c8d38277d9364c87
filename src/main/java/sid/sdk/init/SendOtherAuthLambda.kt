/*
 * Sends an AUTH event carrying the login id and flags through a sender object. The sender comes
 * from authInitializer under new auth, or from the manager's do__2() otherwise. Both branches
 * build the same llIIlll parameter set: the fixed "android_1.8.17" string, partner id, package
 * name, session id, a mode, partner SDK version, loginId, prom as "true" or "false", paymentFlag
 * as text or null, and "AUTH". The mode starts as one string constant, switches to the other when
 * llll1Il1lllll.do__2() is true, and passes through III1IIIIl1IIIII.try_ before use.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.III1IIIIl1IIIII
import org.koin.generated.DefaultKy.IIIIIIIIIII1III
import org.koin.generated.DefaultKy.lI1llll1ll
import org.koin.generated.DefaultKy.llIIlll
import org.koin.generated.DefaultKy.llll1Il1lllll
import org.koin.generated.DefaultKy.llllllIlllllll
import org.koin.generated.DefaultKy.llllllllllllIllll
import kotlin.jvm.internal.Lambda

internal class SendOtherAuthLambda(
    private val loginId: String,
    private val prom: Boolean,
    private val paymentFlag: Boolean?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        var mode = "626d39755a513d3d"
        if (SID.Login.isNewAuth()) {
            val sender = (SID.Login.authInitializer.do__2.super_.do__2 as llllllIlllllll).try_
            val partnerId = (sender.if__2 as llllllllllllIllll).if__2()
            val packageName = IIIIIIIIIII1III.if__2()
            val sessionId = (sender.for_ as lI1llll1ll).new_
            if (llll1Il1lllll.do__2()) {
                mode = "63324a7662413d3d"
            }
            val decodedMode = III1IIIIl1IIIII.try_(mode)
            val partnerSdkVersion = (sender.if__2 as llllllllllllIllll).goto_
            val params = llIIlll(
                "android_1.8.17", partnerId, packageName, sessionId, decodedMode, partnerSdkVersion,
                loginId, prom.toString(), paymentFlag?.toString(), "AUTH"
            )
            sender.do__2.do__2(params)
            return
        }
        // The legacy branch repeats the new-auth steps, so any change to the parameter list must
        // be made in both places.
        val sender = SID.Login.getManager().do__2()
        val partnerId = (sender.if__2 as llllllllllllIllll).if__2()
        val packageName = IIIIIIIIIII1III.if__2()
        val sessionId = (sender.for_ as lI1llll1ll).new_
        if (llll1Il1lllll.do__2()) {
            mode = "63324a7662413d3d"
        }
        val decodedMode = III1IIIIl1IIIII.try_(mode)
        val partnerSdkVersion = (sender.if__2 as llllllllllllIllll).goto_
        val params = llIIlll(
            "android_1.8.17", partnerId, packageName, sessionId, decodedMode, partnerSdkVersion,
            loginId, prom.toString(), paymentFlag?.toString(), "AUTH"
        )
        sender.do__2.do__2(params)
    }
}
