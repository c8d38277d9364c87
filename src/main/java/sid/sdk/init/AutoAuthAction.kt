/*
 * Opens another app's authorization screen for a prepared login URI and reports whether it could
 * be started. SID.Login.isNewAuth() selects one of two branches, which differ only in where the
 * state and nonce query values are stored and in the log tag. Each branch appends an auth_type
 * parameter, starts an ACTION_VIEW activity, and always logs the outcome. After a successful
 * launch it records APP_2_APP as the auth type and then calls SID.Login.logout().
 */
package sid.sdk.init

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.koin.generated.DefaultKy.lI1llll1ll
import org.koin.generated.DefaultKy.lIllllllllIll
import org.koin.generated.DefaultKy.llllllIlllllll
import sid.sdk.global.models.TypeAuthModel
import unnamed.reportError

/**
 * Класс [AutoAuthAction] выполняет `переход` на экран авторизации внешнего сервиса
 *
 * @param context контекст
 * @param uri uri
 */
private class AutoAuthAction(
    private val context: Context,
    private val uri: Uri,
): () -> Boolean? {

    /**
     * Returns null only on the new-auth branch when state or nonce is missing; otherwise true if
     * startActivity did not throw and false if it did.
     */
    override fun invoke(): Boolean? {

        return if (SID.Login.isNewAuth()) {

            val handler = SID.Login
                .authInitializer
                .do__2.class_.do__2
                    as llllllIlllllll

            // The return inside run exits invoke itself, so nothing is stored and no activity is
            // started.
            val state = uri.getQueryParameter("state") ?: run {
                reportError("state не задан, формируйте URI через метод SID.Login.createLoginUri()")
                return null
            }

            val nonce = uri.getQueryParameter("nonce") ?: run {
                reportError("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")
                return null
            }

            // State and nonce are stored before the launch, so they stay set even if the launch
            // fails.
            val loginSession = handler.do__2 as lI1llll1ll
            loginSession.try_ = state
            loginSession.case_ = nonce

            (handler.do__2 as lI1llll1ll).else_ = null

            // runCatching turns any exception into a false result, for example
            // ActivityNotFoundException when no app handles the URI.
            val result = runCatching {

                // This local uri shadows the property; a URI "...?state=a&nonce=b" becomes
                // "...?state=a&nonce=b&auth_type=" followed by APP_2_APP.type.
                val uri = this.uri
                    .buildUpon()
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type)
                    .build()

                val phoneBrowserIntent = Intent(Intent.ACTION_VIEW, uri)
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws on Android.
                phoneBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(phoneBrowserIntent)

            }

            val error = result.exceptionOrNull()
            // This runs on success too, with an empty message and a null throwable.
            lIllllllllIll.do__2("SIDLogin", error?.message ?: "", error?.fillInStackTrace())

            // A failed launch leaves the auth type unchanged and skips logout.
            if (result.isSuccess) {
                (handler.do__2 as lI1llll1ll).do__4(TypeAuthModel.APP_2_APP)
                SID.Login.logout()
            }

            result.isSuccess

        } else {
            val loginManager = SID.Login.getManager()

            // Unlike the other branch, missing values are not checked; null is assigned.
            loginManager.state = uri.getQueryParameter("state")

            loginManager.nonce = uri.getQueryParameter("nonce")

            val result = runCatching {

                val uri = this.uri
                    .buildUpon()
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type)
                    .build()

                val phoneBrowserIntent = Intent(Intent.ACTION_VIEW, uri)
                phoneBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(phoneBrowserIntent)
            }

            val error = result.exceptionOrNull()
            lIllllllllIll.do__2("SIDLoginManager", error?.message ?: "", error?.fillInStackTrace())

            if (result.isSuccess) {
                loginManager.authType = TypeAuthModel.APP_2_APP
                SID.Login.logout()
            }

            result.isSuccess
        }
    }
}
