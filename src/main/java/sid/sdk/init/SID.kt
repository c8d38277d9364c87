/*
 * Exposes the SDK's public facade as one singleton split into nested objects for events,
 * initialization, login, settings, ELK widgets and the app token. Nearly every public call wraps
 * its work in runIfInitialized, so `Initializer.initialize` is meant to run first; it sets the
 * flag the other calls depend on. Most calls then forward to dependencies obtained through the
 * inject delegate, mainly the AuthInitializer and ActionHandler2 instances, or to the
 * ElkComponentHolder container and LinkLauncher. State shared across calls is the `initialized`
 * flag, `Login.loginManager`, and whatever the injected storage objects hold.
 */
package sid.sdk.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.ActionHandler2
import org.koin.generated.DefaultKy.AppTokenCheckCallback
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.ContextProvider2
import org.koin.generated.DefaultKy.DeviceTypeUtils
import org.koin.generated.DefaultKy.DiContainerHolder
import org.koin.generated.DefaultKy.ElkComponentHolder
import org.koin.generated.DefaultKy.LazyDependencyRegistrar
import org.koin.generated.DefaultKy.LinkLauncher
import org.koin.generated.DefaultKy.LoggerAuth
import org.koin.generated.DefaultKy.LoginManager
import org.koin.generated.DefaultKy.LoginMode
import org.koin.generated.DefaultKy.StateFlowObserver
import org.koin.generated.DefaultKy.inject
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.global.utils.events.SIDEvents
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.UIColorMode
import unnamed.PublicApi
import unnamed.QuadFunction
import unnamed.QuadInvoker

/**
 * SID - Центральная фасадная точка (Entry Point) всего SDK.
 *
 * Публичные методы выполняются только после инициализации SDK (через `runIfInitialized`).
 */

object SID {

    // Инициализирован
    private var initialized: Boolean = false

    /**
     * Reports the flag that only `Initializer.initialize` sets; nothing shown ever sets it back to
     * false, so once true it stays true for the process.
     */
    fun isInitialized() = initialized

    /**
     * Events - работа с ивентами
     *
     * Предоставляет методы для отправки ELK событий и подписки на события SDK.
     */
    object Events {

        /**
         * The Events calls forward to this instance. They run inside runIfInitialized, so their
         * behaviour depends on initialize having completed.
         */
        internal val authInitializer: AuthInitializer by inject()

        /**
         * Отправляем ELK событие.
         * @param eventType тип события
         * @param widgetType тип виджета
         * @param widgetName название виджета
         * @param status статус
         * @param avatar тип аватара [ELKAvatarStatusType], по умолчанию [ELKAvatarStatusType.NOTHING]
         */
        fun sendElkEvent(
            eventType: ELKEventType,
            widgetType: ELKWidgetType,
            widgetName: String? = null,
            status: String? = null,
            avatar: ELKAvatarStatusType = ELKAvatarStatusType.NOTHING,
        ) {
            // All five arguments are forwarded unchanged. `avatar` defaults to NOTHING when the
            // caller omits it, and the two nullable strings default to null.
            SID.runIfInitialized {
                authInitializer.sendElkEvent(
                    eventType,
                    widgetType,
                    widgetName,
                    status,
                    avatar,
                )
            }
        }

        /**
         * Подписка на события
         *
         * @param owner владелец жизненного цикла подписки
         * @param events обработчик событий [SIDEvents]
         */
        fun subscribeForEvents(owner: LifecycleOwner, events: (SIDEvents) -> Unit) {
            SID.runIfInitialized {
                // The owner is passed along with the handler, so the subscription is tied to that
                // LifecycleOwner instead of being held globally here.
                authInitializer.subscribeForEvents(owner, events)
            }
        }
    }


    /**
     * Initializer - инициализация сдк
     */
    object Initializer {

        /**
         * Used once during initialize to store the value computed from the device type under
         * `partnerIdCache`.
         */
        private val generalRamStorage: ActionHandler2 by inject()

        private val authInitializer: AuthInitializer by inject()

        /**
         * @param application
         */
        fun initialize(application: Application) {
            // The order of the steps below matters. The Context factory is registered first, then
            // the remaining dependencies, and only after that are the injected fields of this
            // object read. The background jobs are started last.
            val container = DiContainerHolder.INSTANCE
            LoggerAuth.log("DI CONTAINER", "Инициализирован")
            // Регистрируем контекст приложения в DI-контейнере
            container.store.factories[Context::class] = ContextProvider2(application)
            LazyDependencyRegistrar.registerDependencies()
            // Reading `generalRamStorage` here is the first use of an injected field in this
            // method. It comes after both registration steps above.
            generalRamStorage.partnerIdCache = DeviceTypeUtils.deviceType(application)
            val widgetsLoader = ElkComponentHolder.container().widgetsLoader
            // `launch` returns at once, so widget loading continues on the loader's own dispatcher
            // scope after initialize has returned.
            widgetsLoader.dispatchers.scope().launch {
                widgetsLoader.load()
            }
            val tokenRefresher = authInitializer.authModule.tokenRefresher
            // The token refresher is started the same way, on its own scope. initialize does not
            // wait for it or for the widget load.
            tokenRefresher.dispatchers.scope().launch {
                tokenRefresher.start()
            }
            // The flag is set while the two launched jobs may still be running. Callers that see
            // it as true can therefore reach widgets or tokens that are not ready yet. Calling
            // initialize again repeats registration and launches both jobs a second time.
            initialized = true
        }
    }

    /**
     * Login - вход в сдк (авторизация, регистрация)
     */
    object Login {

        /**
         * Stays null until createLoginManager runs. Only that method assigns it.
         */
        internal var loginManager: LoginManager? = null

        internal val configInteractor: StateFlowObserver by inject()

        internal val authInitializer: AuthInitializer by inject()

        internal val generalRamStorage: ActionHandler2 by inject()

        private fun createLoginManagerInside(name: StandName): LoginManager {
            // Builds a fresh LoginManager for the given stand. The check is repeated here even
            // when the caller already holds it.
            return SID.runIfInitialized { LoginManager(name) }
        }

        // Если менеджер не создан, используется менеджер для стенда PROM
        internal fun getManager(): LoginManager {
            // The fallback is not stored back into `loginManager`. While it is null, every
            // getManager call builds a new PROM manager; after `createLoginManager(StandName.X)`,
            // every call returns that same X manager.
            val manager = loginManager ?: createLoginManagerInside(StandName.PROM)
            return manager
        }

        internal fun isNewAuth() : Boolean {
          // Reads the current config flag (the client key's toggles) each time it is called;
          // nothing is cached.
          return configInteractor.getState().enabled
        }

        fun autoAuth(context: Context, uri: Uri): Boolean {
            // Delegates to the current manager (PROM when none was created) and returns its
            // Boolean unchanged.
            return SID.runIfInitialized { getManager().autoAuth(context, uri) }
        }

        internal fun createLoginManager(stand: StandName) {
            // Replaces any existing manager. The runIfInitialized wrapper nests with the one
            // inside createLoginManagerInside.
            SID.runIfInitialized { loginManager = createLoginManagerInside(stand) }
        }

        /**
         * Создаем uri адрес для авторизации
         *
         * clientId в формировании uri не участвует.
         *
         * @param clientId
         * @param scope
         * @param state
         * @param nonce
         * @param redirectUri
         * @param customTabRedirectUri
         * @param codeChallenge
         * @param codeChallengeMethod
         * @param uriScheme
         * @param loginHint
         */
        @PublicApi
        fun createUriForLogin(
            clientId: String,
            scope: String,
            state: String,
            nonce: String,
            redirectUri: String,
            customTabRedirectUri: String? = null,
            codeChallenge: String? = null,
            codeChallengeMethod: String? = null,
            uriScheme: String ?= null,
            loginHint: String ?= null
        ): Uri? {
            // Forwards to the same storage call as createLoginUri with the remaining nine
            // arguments in the same order, so both methods yield the same Uri for the same scope,
            // state, nonce and redirect values.
            return SID.runIfInitialized{ generalRamStorage.createLoginUri(
                scope,
                state,
                nonce,
                redirectUri,
                customTabRedirectUri,
                codeChallenge,
                codeChallengeMethod,
                uriScheme,
                loginHint
            ) }
        }


        /**
         * Создаем uri адрес для авторизации
         *
         * @param scope
         * @param state
         * @param nonce
         * @param redirectUri
         * @param customTabRedirectUri
         * @param codeChallenge
         * @param codeChallengeMethod
         * @param uriScheme
         * @param loginHint
         */
        fun createLoginUri(
            scope: String,
            state: String,
            nonce: String,
            redirectUri: String,
            customTabRedirectUri: String? = null,
            codeChallenge: String? = null,
            codeChallengeMethod: String? = null,
            uriScheme: String? = null,
            loginHint: String? = null
        ): Uri? {
            // Returns a nullable Uri, so callers must handle null from the storage call.
            return SID.runIfInitialized{ generalRamStorage.createLoginUri(
                scope,
                state,
                nonce,
                redirectUri,
                customTabRedirectUri,
                codeChallenge,
                codeChallengeMethod,
                uriScheme,
                loginHint
            ) }
        }


        /**
         * Получить результат авторизации
         *
         * @param intent
         */
        fun getIDAuthResult(
            intent: Intent,
        ): SIDResultModel {
            // The public Intent overload. An internal overload below accepts the result Uri
            // directly.
            return SID.runIfInitialized{ generalRamStorage.getAuthResult(intent) }
        }

        /**
         * Получить результат авторизации по результирующему адресу
         *
         * @param uri Результирующий адрес
         */
        internal fun getIDAuthResult(uri: Uri): SIDResultModel {
            return SID.runIfInitialized{ generalRamStorage.getAuthResult(uri) }
        }


        /**
         * Вход в авторизацию - через app[uri]
         */
        internal fun loginApp2App(context: Context, uri: Uri): Boolean {
            // Returns the storage result, which callers can read as whether the app-to-app login
            // was launched.
            return SID.runIfInitialized{ generalRamStorage.loginApp2App(context, uri) }
        }

        internal fun loginWhitTelephone(context: Context, uri : Uri) {
            // Unlike the other login entry points, this one returns nothing, so the caller gets no
            // success flag.
            SID.runIfInitialized{ generalRamStorage.loginWithTelephone(context, uri) }
        }


        /**
         * Вход в авторизацию - через WebView
         */
        fun loginWithIDToWebView(activity: Activity, uri: Uri): Boolean {
            // An Activity is required here, while the custom-tab variant below accepts any
            // Context.
            return  SID.runIfInitialized{ generalRamStorage.loginWithIDToWebView(activity, uri) }
        }

        /**
         * Вход в авторизацию - через custom-tab
         */
        fun loginWithIDToCustomTab(context: Context, uri: Uri): Boolean {
            // Same contract as the WebView variant, with a different screen type chosen by the
            // storage method.
            return SID.runIfInitialized{ generalRamStorage.loginWithIDToCustomTab(context, uri) }
        }

        /**
         * Вход в авторизацию без указания типа экрана
         */
        fun loginWithID(activity: FragmentActivity, uri: Uri): Boolean? {
            // This is the only login entry that goes through the LoginManager. It passes the
            // config flag read at call time, so a config change between two calls can switch the
            // flow. The result is nullable, unlike the other login methods.
            return SID.runIfInitialized{ getManager().loginWithID(activity, uri, isNewAuth()) }
        }

        /**
         * Выход из сессии авторизации
         */
        fun logout() {
            // Clears the session through the shared storage. The `loginManager` field is left
            // untouched.
            SID.runIfInitialized{ generalRamStorage.logout() }
        }

        fun reLoginAuthELKLite(activity: FragmentActivity, uri: Uri) {
            // Forwards with no result, so any outcome of the re-login is reported elsewhere.
            SID.runIfInitialized{ generalRamStorage.reLoginAuthELKLite(activity, uri) }
        }

        /**
         * Проставляем userID
         */
        internal fun setUserID(userID: String) {
            // Lets code inside the module set the user ID without the other main settings.
            SID.runIfInitialized{ generalRamStorage.setUserID(userID) }
        }

        /**
         * Отправка статистики авторизации через другой сервис
         *
         * @param nameAuthService название сервиса авторизации
         * @param isSuccess успешность авторизации
         * @param isUserNew новый ли пользователь
         */
        fun sendOtherAuth(
            nameAuthService: String,
            isSuccess: Boolean = true,
            isUserNew: Boolean? = null,
        ) {
            // Only the service name is required. Success defaults to true and the new-user flag to
            // null when the caller omits them.
            SID.runIfInitialized{ authInitializer.sendOtherAuthStatistic(
                nameAuthService,
                isSuccess,
                isUserNew
            ) }
        }

        fun getSeamlessUriScheme(uri: Uri): String? {
            // Returns null when the storage call yields no scheme for the given Uri.
            return SID.runIfInitialized{ generalRamStorage.getSeamlessUriScheme(uri) }
        }

        /**
         * Определяем результат аутентификации по результирующему адресу
         *
         * @param uri
         */
        internal fun isSuccessResultWebView(uri: Uri): Boolean {
            // Decides success from the result Uri alone, without an Intent.
            return SID.runIfInitialized{ generalRamStorage.isSuccessResultWebView(uri) }
        }

    }


    /**
     * Settings
     */
    object Settings {
        internal val generalRamStorage: ActionHandler2 by inject()

        /**
         * Обновить параметры UI
         */
        fun setUIPreferences(preferences: SIDPreferences) {
            // Replaces the UI preferences through the shared storage object, which Login also
            // uses.
            SID.runIfInitialized{ generalRamStorage.setUIPreferences(preferences) }
        }


        /**
         * @param clientID
         * @param userID
         * @param partnerName
         * @param partnerProfileUrl
         * @param stand
         */
        fun setMainSettings(
            clientID: String? = null,
            userID: String? = null,
            partnerName: String?= null,
            partnerProfileUrl: String? = null,
            stand: StandName? = null

        ) {
            // All five values default to null and are passed to the storage call as given, so the
            // effect of a null depends on that call.
            SID.runIfInitialized{ generalRamStorage.setMainSettings(
                clientID,
                userID,
                partnerProfileUrl,
                partnerName,
                stand
            ) }
        }
    }


    /**
     * ELK - работа с виджетами
     */
    object ELK {

        fun updateWidgets() {
            // Every ELK call resolves the container through `ElkComponentHolder.container()` at
            // call time instead of keeping a reference.
            SID.runIfInitialized{ ElkComponentHolder.container().updateWidgets() }
        }

        /**
         * Берем из кэша загруженную картинку в виде Bitmap
         */
        fun getPictureFromCache(
            url: String,
            result: (Bitmap) -> Unit,
        ) {
            // Callback form. The Bitmap arrives through `result`, which is non-null in its
            // signature.
            SID.runIfInitialized{ ElkComponentHolder.container().getPictureFromCache(url, result) }
        }

        /**
         * Берем из кэша загруженную картинку в виде Bitmap
         */
        suspend fun getPictureFromCache(url: String): Bitmap? {
            // Suspending form of the same lookup. It uses the suspend variant of the guard and
            // returns a nullable Bitmap instead of using a callback.
            val result = SID.runIfInitializedSuspend { ElkComponentHolder.container().getPictureFromCache(url) }
            return result
        }

        fun setUIMode(uiColorMode: UIColorMode) {
            // Sets the colour mode on the widget container.
            SID.runIfInitialized{ ElkComponentHolder.container().setUIMode(uiColorMode) }
        }

        @PublicApi
        fun setCustomFonts(customFonts: CustomFonts) {
            // Hands the custom fonts to the widget container.
            SID.runIfInitialized{ ElkComponentHolder.container().setCustomFonts(customFonts) }
        }

        /**
         * Custom Element
         *
         * Регистрирует кастомный элемент под именем [elementName].
         */
        fun <T> addCustomElement(
            elementName: String,
            filterCondition: (T) -> Boolean,
            entityConvertor: (ELKCustomElement<*>) -> T,
            shimmer: QuadFunction,
            content: QuadInvoker,
        ) {
            // The element keeps both lambdas and the two render functions, and the type parameter
            // `T` links `entityConvertor` output to `filterCondition` input.
            val element = ELKCustomElement(
                elementName = elementName,
                entityConvertor = entityConvertor,
                filterCondition = filterCondition,
                shimmer = shimmer,
                content = content
            )
            // Unlike the other ELK calls, this is not wrapped in runIfInitialized. The element is
            // written into the container's storage under `elementName`, so registrations are keyed
            // by name.
            ElkComponentHolder.container().customElements.storage.elements[elementName] = element
        }
    }



        /**
         * Groups partner SSO links and app token handling. All of it goes through `LinkLauncher`.
         */
        object AppToken {

            /**
             * Opens the partner link in DEFAULT mode; goToPartnerSSOReLogin below is identical
             * except for RE_LOGIN.
             */
            fun goToPartnerSSO(
                currentActivity: FragmentActivity,
                linkInformation: LinkInformation,
            ) {
                SID.runIfInitialized{ LinkLauncher.openPartnerLink(
                    currentActivity,
                    linkInformation,
                    LoginMode.DEFAULT
                ) }
            }

        /**
         * Проверка App токена
         */
         fun checkAppTokenForValid() {
             // Runs the check only when `isInitialized()` on the app token manager returns false.
             // Otherwise the call does nothing.
             SID.runIfInitialized{ LinkLauncher.appTokenManager.let { hollow ->
                 if (!hollow.isInitialized()) {
                     LoggerAuth.debug("APP_TOKEN", "checkAppTokenForValid")
                     val tokenChecker = hollow.tokenChecker
                     // The callback is built around the same manager, so the result of the check
                     // is reported back to it.
                     val callback = AppTokenCheckCallback(hollow)
                     tokenChecker.dispatchers.scope().launch {
                         // Runs on the checker's own scope. checkAppTokenForValid returns before
                         // the check completes.
                         tokenChecker.checkAppToken(callback)
                     }
                 }
             }}
        }

        internal fun goToPartnerSSOReLogin(
            currentActivity: FragmentActivity,
            linkInformation: LinkInformation,
        ) {
            // RE_LOGIN is the only difference from goToPartnerSSO, and this variant is available
            // only inside the module.
            SID.runIfInitialized{ LinkLauncher.openPartnerLink(
                currentActivity,
                linkInformation,
                LoginMode.RE_LOGIN
            ) }
        }

        fun updateAppToken(oidcParams: OIDCParams) {
            // Passes the OIDC parameters straight to the app token manager. No validity check is
            // run here.
            SID.runIfInitialized{ LinkLauncher.appTokenManager.updateAppTokenInternal(oidcParams) }
        }
    }
}
