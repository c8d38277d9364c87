/*
 * Captures the ChatScreen.Message type as a Gson type token; only code in this module can
 * construct it.
 */
package ru.cyrafen.talvira.model

import com.google.gson.reflect.TypeToken

import ru.cyrafen.talvira.screens.account.ChatScreen

class ChatWelcomeMessageHistoryToken internal constructor() : TypeToken<ChatScreen.Message>()
