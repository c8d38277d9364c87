/*
 * Draws a full-screen error panel: a centered column with a message and a retry button, and an
 * optional back arrow pinned to the top-left corner. The caller supplies the callbacks,
 * timeoutMillis goes straight to RetryButton, and showBackButton decides whether the arrow is
 * composed at all.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.auth.R

@Composable
fun Show(
    timeoutMillis: Long,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true
) {
    // The Box fills the screen and stacks its children, so the back arrow is drawn over the
    // centered column instead of pushing it down.
    Box(
        modifier = modifier
            .background(Color.screenBackground())
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SdkText(
                "\u0414\u0430\u0432\u0430\u0439\u0442\u0435 \u043d\u0430\u0447\u043d\u0451\u043c \u0441 \u0441\u0430\u043c\u043e\u0433\u043e \u043d\u0430\u0447\u0430\u043b\u0430?\n\u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u043f\u0440\u043e\u0441\u0442\u043e \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0441\u043b\u0435\u0442\u0435\u043b",
                Modifier.padding(horizontal = ScreenPadding)
            )
            Spacer(Modifier.size(ContentSpacing))
            // This panel passes timeoutMillis to RetryButton unchanged and does not read it
            // anywhere else.
            RetryButton(onRetry, Modifier.padding(horizontal = ScreenPadding), timeoutMillis)
        }
        // When this is false the arrow is left out of composition, so retry is the only action on
        // the panel.
        if (showBackButton) {
            // Right arrow turned by 180 degrees to point back
            ClickableIcon(
                Modifier
                    .align(Alignment.TopStart)
                    .padding(start = BackButtonStartPadding, top = ScreenPadding),
                180f,
                R.drawable.ic_sid_arrow_right,
                onBack
            )
        }
    }
}
