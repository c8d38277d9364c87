/*
 * Decides how a login URI is handed off from a FragmentActivity: straight to a login flow, or
 * through a bottom-sheet dialog that receives the URI. The new-auth and legacy branches use the
 * same test. The dialog is shown only when a config flag and llll1Il1lllll.do__2() are both true;
 * otherwise the URI is passed on directly. The direct path returns true under new auth, or the
 * result of SID.Login.loginApp2App under legacy. Showing the dialog returns null, because no
 * outcome is known at that point.
 */
package sid.sdk.init

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.I1IIIII1II
import org.koin.generated.DefaultKy.I1IIIIIIII1III
import org.koin.generated.DefaultKy.IIIIIlIlIIIIII
import org.koin.generated.DefaultKy.lIllllllllIll
import org.koin.generated.DefaultKy.lIllllllllll
import org.koin.generated.DefaultKy.llll1Il1lllll
import org.koin.generated.DefaultKy.llllllIlllllll
import kotlin.jvm.internal.Lambda

internal class LoginWithIdLambda(private val activity: FragmentActivity, private val uri: Uri) :
    Lambda<Boolean?>(0), Function0<Boolean?> {

    override fun invoke(): Boolean? {
        if (SID.Login.isNewAuth()) {
            val loginFlow = SID.Login.authInitializer.do__2.goto_
            if (!loginFlow.if__2.if__2().new_.do__3() || !llll1Il1lllll.do__2()) {
                lIllllllllIll.do__3("LOGIN_CONTEXT", lIllllllllll(uri))
                (loginFlow.do__2 as llllllIlllllll).do__2(activity, uri)
                return true
            }
            lIllllllllIll.do__3("LOGIN_CONTEXT", I1IIIIIIII1III(uri))
            val supportFragmentManager = activity.supportFragmentManager
            val dialog = IIIIIlIlIIIIII()
            // The dialog gets the URI only through its arguments bundle, under the key "uri".
            dialog.arguments = Bundle().apply {
                putParcelable("uri", uri)
            }
            dialog.show(supportFragmentManager, "App2AppBottomSheetDialogFragment")
        } else {
            if (!(SID.Login.configInteractor.value as I1IIIII1II).if__2().new_.do__3() || !llll1Il1lllll.do__2()) {
                lIllllllllIll.do__3("LOGIN_CONTEXT") {
                    "LoginWithId - uri - ${uri}"
                }
                return SID.Login.loginApp2App(activity, uri)
            }
            lIllllllllIll.do__3("LOGIN_CONTEXT") {
                "LoginWithId - sidLogin - uri - ${uri}"
            }
            val supportFragmentManager = activity.supportFragmentManager
            val dialog = IIIIIlIlIIIIII()
            dialog.arguments = Bundle().apply {
                putParcelable("uri", uri)
            }
            dialog.show(supportFragmentManager, "App2AppBottomSheetDialogFragment")
        }

        // Null is reached only after a dialog was shown in either branch.
        return null
    }
}
