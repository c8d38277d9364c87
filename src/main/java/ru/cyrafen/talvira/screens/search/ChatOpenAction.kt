/*
 * Callback that ignores the view it gets and moves the handler's screen to a new ChatScreen.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View

import ru.cyrafen.talvira.screens.account.ChatScreen

internal class ChatOpenAction(private val handler: CreateViewHandler): Function1<View, Unit>{
    override fun invoke(p1: View) {
        handler.screen.goTo(ChatScreen())
    }
}
