/*
 * Lays out a client card in order: an avatar, a 16 dp gap, the client's name, phone and status
 * colour, a 24 dp gap, then a centred column of four tab buttons. The buttons take their tabs from
 * TabItem.items by index, and each has its own text and background colours.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import unnamed.ColorUtils

/**
 * Only the tabs are wrapped in a Column, so the avatar, spacers and info are emitted straight into
 * the caller's layout, and the caller decides how they stack.
 */
@Composable
fun ClientCardComposable() {
    // Аватар
    UserAvatar("https://vk.com/sticker/1-6157-512")

    Spacer(modifier = Modifier.height(16.dp))

    // Основная информация
    ClientInfo(
        name = "Клиент В.",
        phone = "+7 (999) 999-99-99",
        status = ColorUtils.accent,
        onRedButtonClick = {}
    )
    Spacer(modifier = Modifier.height(24.dp))

    // Табы
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // apply runs the block with the list as receiver, so get(i) reads TabItem.items; the list
        // must hold at least four entries or get(3) throws IndexOutOfBoundsException.
        TabItem.items
            .apply {
                TabButton(
                    tab = get(0),
                    textColor = ColorUtils.primary,
                    background = ColorFilter.tint(ColorUtils.neutral)
                )
                // No textColor is passed here, so TabButton's default text colour applies.
                TabButton(
                    tab = get(1),
                    background = ColorFilter.tint(ColorUtils.secondary)
                )
                TabButton(
                    tab = get(2),
                    textColor = ColorUtils.secondary,
                    background = ColorFilter.tint(ColorUtils.primary)
                )
                // Neither textColor nor background is passed, so this button relies on TabButton's
                // defaults for both.
                TabButton(
                    tab = get(3),
                )
            }
    }
}
