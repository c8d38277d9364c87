/*
 * Navigation targets whose final destination is picked at navigation time: getTarget takes the
 * current ScreenConfiguration and returns a concrete Target. ShowBottomSheetIfAuthorized returns
 * the bottom sheet for authorized users and its fallback screen otherwise, while Chat builds its
 * Params through secondary constructors and returns either a chat screen or the chat-disabled
 * dialog. Both subclasses cast the configuration to AuthorizedConfiguration.
 */
package ru.talvira.app.logic.navigation

import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import unnamed.AuthorizedConfiguration
import unnamed.ScreenConfiguration
import androidx.viewbinding.ViewBinding

sealed class MutableTarget : Target {

    // Resolves the concrete target for the given configuration.
    internal abstract fun getTarget(configuration: ScreenConfiguration): Target

    data class ShowBottomSheetIfAuthorized(
        val targetScreen: TargetScreen,
        val bottomSheet: ABottomSheet<out ViewBinding>
    ) : MutableTarget() {

        override fun getTarget(configuration: ScreenConfiguration): Target {
            // A configuration that is not an AuthorizedConfiguration throws ClassCastException; an
            // unauthorized user is sent to targetScreen instead of the sheet.
            return if ((configuration as AuthorizedConfiguration).isAuthorized()) BottomSheetTarget(bottomSheet)
            else targetScreen
        }
    }

    /**
     * Each secondary constructor wraps its argument in exactly one Params variant, so callers
     * never build Params themselves.
     */
    data class Chat(val params: TargetScreen.Chat.Params) : MutableTarget() {

        constructor(source: TargetScreen.Chat.Source) :
                this(TargetScreen.Chat.Params.General(source))

        constructor(orderId: Long) :
                this(TargetScreen.Chat.Params.Order(orderId))

        constructor(cardInfo: ApiDiscountCard) :
                this(TargetScreen.Chat.Params.LoyaltyCard(cardInfo))

        /**
         * Example: Chat("milk") yields GeneralSearch("milk"), while Chat("milk", true) yields
         * ReminderSearch("milk").
         */
        constructor(searchRequest: String, fromReminder: Boolean = false) :
                this(
                    if (fromReminder) TargetScreen.Chat.Params.ReminderSearch(searchRequest)
                    else TargetScreen.Chat.Params.GeneralSearch(searchRequest)
                )

        // Falls back to a dialog when chat is disabled in the app settings.
        override fun getTarget(configuration: ScreenConfiguration): Target {
            // Throws ClassCastException unless the configuration is an AuthorizedConfiguration.
            return if (!((configuration as AuthorizedConfiguration).preferencesHolder
                    .appPreferences.appSettings.chatDisabled)
            )
                TargetScreen.Chat(params)
            else TargetDialog.ChatDisabled
        }
    }
}
