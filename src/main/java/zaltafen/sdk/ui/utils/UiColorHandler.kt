/*
 * Decides whether SDK UI is dark from the colour mode held by the settings provider. Two entry
 * points share one lazily fetched provider. The composable one collects the mode as state, so
 * callers recompose when it changes. The plain one reads the current value once and, for AUTO,
 * checks the night bits in the configuration of a Koin-supplied Context. Both lazy values resolve
 * from the Koin root scope on first use and throw before SDK initialisation.
 */
package zaltafen.sdk.ui.utils

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import kotlin.LazyThreadSafetyMode

import settings.SettingsProvider
import settings.SettingsProviderImpl

import zaltafen.sdk.ui.models.root.UIColorMode

import initializer.SIDInitializerState

import di.KoinProvider

// Зависимости берутся из Koin; до инициализации SDK обращение к ним запрещено
private val handler: SettingsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (SIDInitializerState.isNotInitialized()) {
        throw IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.")
    }
    KoinProvider.getKoinOrNull()?.scopeRegistry?.rootScope
        ?.getOrNull<SettingsProvider>(SettingsProvider::class, null, null)
        ?: error("\u041a\u043b\u0430\u0441\u0441 ${SettingsProvider::class.java} \u043d\u0435 \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d.}")
}
/**
 * Resolved once, so every later configuration read comes from this same Context object. Only
 * isDarkMode uses it.
 */
private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (SIDInitializerState.isNotInitialized()) {
        throw IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.")
    }
    KoinProvider.getKoinOrNull()?.scopeRegistry?.rootScope
        ?.getOrNull<Context>(Context::class, null, null)
        ?: error("\u041a\u043b\u0430\u0441\u0441 ${Context::class.java} \u043d\u0435 \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d.}")
}

@Composable
internal fun isDarkTheme(): Boolean {
    // collectAsState subscribes to colorMode, so a mode change recomposes every caller.
    return when ((getHandler() as SettingsProviderImpl).colorMode.collectAsState().value) {
        // AUTO follows the system theme as Compose reports it for the current composition.
        UIColorMode.AUTO -> isSystemInDarkTheme()
        UIColorMode.DARK -> true
        UIColorMode.LIGHT -> false
    }
}

internal fun isDarkMode(): Boolean {
    // The mask keeps only the night bits. With NIGHT_YES, AUTO gives true; with NIGHT_NO or
    // NIGHT_UNDEFINED, it gives false.
    val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    // Reads the value once with no subscription, so callers see a mode change only when they call
    // again.
    return when ((getHandler() as SettingsProviderImpl).colorMode.value) {
        UIColorMode.AUTO -> currentNightMode == Configuration.UI_MODE_NIGHT_YES
        UIColorMode.DARK -> true
        UIColorMode.LIGHT -> false
    }
}

private fun getHandler(): SettingsProvider = handler
