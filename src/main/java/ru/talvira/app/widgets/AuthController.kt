package ru.talvira.app.widgets

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemAuthButtonBinding
import ru.talvira.app.databinding.ItemAuthButtonVkIdBinding
import ru.talvira.app.databinding.ItemAuthSeparatorBinding
import ru.talvira.app.databinding.WidgetAuthBlockBinding
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.auth.AnAuthLogic
import ru.talvira.app.utils.auth.AuthLogic
import ru.talvira.app.utils.auth.IVKAuthAware
import ru.talvira.app.utils.auth.StatefulAuthLogic
import ru.talvira.app.utils.auth.YandexAuth
import unnamed.TinkoffIdAuth

/**
 * The sign-in variants of a screen: the app's own sign-in and registration items the screen adds,
 * and the outside services (Yandex ID, VK ID, T-ID) that are switched on in the app settings. A sign-in
 * through a service ends in [onLoginSuccess]; the loader shows while a service is at work.
 */
class AuthController(private val onLoginSuccess: () -> Unit) {

    /** One row of the variants list. */
    interface AuthItem

    enum class AuthVariant(@StringRes val titleResId: Int) {
        Talvira(R.string.auth_variant_talvira),
        TalviraAction(R.string.auth_variant_talvira_action),
        Register(R.string.auth_variant_register),
        RegisterAction(R.string.auth_variant_register_action),
        Yandex(R.string.auth_variant_yandex),
        Tinkoff(R.string.auth_variant_tinkoff),
    }

    data class AuthVariantItem(val variant: AuthVariant, val onClick: () -> Unit) : AuthItem

    data class SeparatorItem(@StringRes val textResId: Int) : AuthItem

    /** The VK ID button; it starts the sign-in itself. */
    data class VkIdItem(val onClick: () -> Unit) : AuthItem

    enum class LoaderState { Shown, Hidden }

    private val loaderState = MutableLiveData(LoaderState.Hidden)
    private var authInProgress = false
    private var screen: AppScreen<*>? = null
    private var yandexAuth: YandexAuth? = null
    private var vkAuth: IVKAuthAware.Impl? = null
    private var tidAuth: TinkoffIdAuth? = null

    /**
     * Binds the services to [screen]; call from onAttach, as the activity result launchers must be
     * registered before the screen is created.
     */
    fun attach(screen: AppScreen<*>) {
        this.screen = screen
        yandexAuth = YandexAuth(screen, ::loginSucceeded, ::authCompleted)
        vkAuth = IVKAuthAware.Impl(screen, ::loginSucceeded, ::authCompleted)
        tidAuth = TinkoffIdAuth(screen, ::loginSucceeded, ::authCompleted)
    }

    private fun logics(): List<AuthLogic> = listOfNotNull(yandexAuth, vkAuth, tidAuth)

    fun restoreState(bundle: Bundle) {
        authInProgress = bundle.getBoolean(KEY_IN_PROGRESS, false)
        logics().filterIsInstance<StatefulAuthLogic>().forEach { it.restoreState(bundle) }
        if (authInProgress) loaderState.value = LoaderState.Shown
    }

    fun saveState(bundle: Bundle) {
        bundle.putBoolean(KEY_IN_PROGRESS, authInProgress)
        logics().filterIsInstance<StatefulAuthLogic>().forEach { it.saveState(bundle) }
    }

    /** The outside services that can be used now. */
    fun variants(): List<AuthItem> {
        val list = ArrayList<AuthItem>()
        yandexAuth?.takeIf { it.isAvailable() }?.let { auth ->
            list += AuthVariantItem(AuthVariant.Yandex) { launch(auth) }
        }
        vkAuth?.takeIf { it.isAvailable() }?.let { auth ->
            list += VkIdItem { launchVkId(auth) }
        }
        tidAuth?.takeIf { it.isAvailable() }?.let { auth ->
            list += AuthVariantItem(AuthVariant.Tinkoff) { launch(auth) }
        }
        return list
    }

    fun hasVariants(): Boolean = variants().isNotEmpty()

    /**
     * The services' buttons of a sign-in block: Yandex ID, VK ID and T-ID, each shown while it can be
     * used; no SID sign-in is offered yet, so its button stays hidden.
     */
    fun bindWidget(binding: WidgetAuthBlockBinding) {
        val items = variants()
        val yandex = items.filterIsInstance<AuthVariantItem>().firstOrNull { it.variant == AuthVariant.Yandex }
        val tid = items.filterIsInstance<AuthVariantItem>().firstOrNull { it.variant == AuthVariant.Tinkoff }
        val vkId = items.filterIsInstance<VkIdItem>().firstOrNull()
        binding.firstIcon.isVisible = yandex != null
        binding.firstIcon.setOnClickListener { yandex?.onClick?.invoke() }
        binding.oneTap.isVisible = vkId != null
        binding.oneTap.setOnClickListener { vkId?.onClick?.invoke() }
        binding.tidButton.isVisible = tid != null
        binding.tidButton.setOnClickListener { tid?.onClick?.invoke() }
        binding.secondIcon.isVisible = false
    }

    fun loaderState(): LiveData<LoaderState> = loaderState

    private fun launch(auth: AuthLogic) {
        screen?.logEvent("Authorization tap", Event.authMethodPair((auth as AnAuthLogic).authType))
        authStarted()
        auth.launchAuth()
    }

    private fun launchVkId(auth: IVKAuthAware.Impl) {
        val owner = screen ?: return
        owner.logEvent("Authorization tap", Event.authMethodPair(auth.authType))
        authStarted()
        VKID.instance.authorize(owner, object : VKIDAuthCallback {
            override fun onAuth(accessToken: AccessToken) = auth.onAccessToken(accessToken)

            override fun onFail(fail: VKIDAuthFail) = auth.onFail(fail)
        }, VKIDAuthParams.Builder().build())
    }

    /** SID answers through MainUI's redirect; no SID sign-in is offered yet, so there is nothing to take. */
    fun onZaltaFenAuthResult(intent: Intent) {
        authCompleted()
    }

    /** T-ID answers through MainUI's redirect (talvira://tinkoff). */
    fun onTidAuthResult(intent: Intent) {
        tidAuth?.handle(intent) ?: authCompleted()
    }

    fun onPause() {}

    /**
     * Returns true while a service is still at work (its answer is still to come), so the screen
     * keeps its loader instead of rebuilding the variants.
     */
    fun onResume(): Boolean = authInProgress

    private fun authStarted() {
        authInProgress = true
        loaderState.value = LoaderState.Shown
    }

    private fun authCompleted() {
        authInProgress = false
        loaderState.value = LoaderState.Hidden
    }

    private fun loginSucceeded() {
        authInProgress = false
        onLoginSuccess()
    }

    companion object {
        private const val KEY_IN_PROGRESS = "AuthController.inProgress"

        /**
         * The variants list; [presenters] show the screen's own rows ahead of the variant,
         * separator and VK ID rows.
         */
        fun buildAuthAdapter(vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>): ListRecyclerViewAdapter<AuthItem> =
            ListRecyclerViewAdapter(
                *presenters,
                CommonRecyclerViewAdapter.StrictPresenter<AuthVariantItem, ItemAuthButtonBinding>(
                    { it is AuthVariantItem },
                    ItemAuthButtonBinding::class.java,
                    null,
                    { binding, _, _, item ->
                        binding.root.setText(item!!.variant.titleResId)
                        binding.root.setOnClickListener { item.onClick() }
                    }
                ),
                CommonRecyclerViewAdapter.StrictPresenter<SeparatorItem, ItemAuthSeparatorBinding>(
                    { it is SeparatorItem },
                    ItemAuthSeparatorBinding::class.java,
                    null,
                    { binding, _, _, item -> binding.separatorText.setText(item!!.textResId) }
                ),
                CommonRecyclerViewAdapter.StrictPresenter<VkIdItem, ItemAuthButtonVkIdBinding>(
                    { it is VkIdItem },
                    ItemAuthButtonVkIdBinding::class.java,
                    null,
                    { binding, _, _, item -> binding.oneTap.setOnClickListener { item!!.onClick() } }
                ),
            )
    }
}
