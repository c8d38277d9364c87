/*
 * Resolves a colour int for SDK views. An explicit custom colour wins. Otherwise it uses the
 * palette's main colour for the current dark or light mode, and falls back to a resource default
 * when that colour is null. The settings provider is fetched once from the Koin root scope, under
 * a lock. The first access throws if the SDK is not initialised or no provider is registered.
 */
package zaltafen.sdk.ui.utils

import android.content.Context

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import kotlin.LazyThreadSafetyMode

import settings.SettingsProvider
import settings.SettingsProviderImpl

import zaltafen.sdk.auth.R

import initializer.SIDInitializerState

import di.KoinProvider

// Зависимость берётся из Koin; до инициализации SDK обращение к ней запрещено
private val colorHandler: SettingsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // A throw here leaves the lazy value unset, so a later access runs this check again.
    if (SIDInitializerState.isNotInitialized()) {
        throw IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.")
    }
    KoinProvider.getKoinOrNull()?.scopeRegistry?.rootScope
        ?.getOrNull<SettingsProvider>(SettingsProvider::class, null, null)
        ?: error("\u041a\u043b\u0430\u0441\u0441 ${SettingsProvider::class.java} \u043d\u0435 \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d.}")
}

@ColorInt
public fun resolveColor(context: Context, @ColorInt customColor: Int?): Int {
    val defaultColor = ContextCompat.getColor(context, R.color.sid_default_color)

    // Casts to the concrete implementation, so any other SettingsProvider type throws
    // ClassCastException.
    val colors = (getColorHandler() as SettingsProviderImpl).currentSettings().palette.mainColor()

    val darkModeFromCommons = colors.dark ?: defaultColor
    val lightModeFromCommons = colors.light ?: defaultColor

    val isInDarkMode = isDarkMode()

    // Example: with customColor null in dark mode and palette dark null, this returns the resource
    // default. Any non-null customColor is returned unchanged.
    return customColor ?: if (isInDarkMode) darkModeFromCommons else if (!isInDarkMode) lightModeFromCommons else defaultColor
}

private fun getColorHandler(): SettingsProvider = colorHandler
