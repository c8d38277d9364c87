/*
 * Adds a loyalty card in two server calls: it validates the code for the partner and format, then
 * saves it and, on success, opens the card list and the new card's details. Every failure shows an
 * error, rebinds the camera unless scanning is active and returns, so a failed check never reaches
 * the save.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.R as Res
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.loyalty_cards.AddLoyaltyCardScreen

suspend fun addLoyaltyCardJob(
    scope: CoroutineScope,
    screen: AddLoyaltyCardScreen,
    code: String,
    format: CardFormat,
) {
    App.apply {
        rpc.checkCardType(code, screen.partnerTitle, format).also {
            // Stops without touching the screen if the scope was cancelled during the check.
            if (!scope.isActive) return
            when {
                it == null -> {
                    screen.error(Res.string.err_general)
                    if (!screen.isScanning) screen.rebindCamera()
                    return
                }

                // A non-empty result list means validation errors; only errors on the "code" field
                // show messages, one per error, yet any non-empty list still ends the job.
                !it.result.isNullOrEmpty() -> {
                    it.result!!.forEach { error ->
                        if (error.field == "code") {
                            when (error.error) {
                                "incorrect" -> screen.getString(Res.string.err_loyalty_card_validation_pattern)
                                "max" -> screen.getString(Res.string.err_loyalty_card_validation_max)
                                "min" -> screen.getString(Res.string.err_loyalty_card_validation_min)
                                "required" -> screen.getString(Res.string.err_loyalty_card_validation_required)
                                else -> screen.getString(Res.string.err_loyalty_card_validation_general)
                            }.also { msg -> screen.error(msg) }
                        }
                    }
                    if (!screen.isScanning) screen.rebindCamera()
                    return
                }

                // A 409 from the check means the card is already used; any other error code gives
                // null and the job goes on to save.
                it.error?.code == 409 -> Res.string.err_loyalty_card_already_used

                else -> null
            }?.also { msg ->
                screen.error(msg)
                if (!screen.isScanning) screen.rebindCamera()
                return
            }
        }

        val api = rpc
        val partnerTitle = screen.partnerTitle
        api.saveLoyaltyCard(code, partnerTitle, format).let { call ->
            if (!scope.isActive) return
            if (call == null) {
                screen.error(Res.string.err_general)
                if (!screen.isScanning) screen.rebindCamera()
                return
            }
            // Maps the save error: 409 already used, 405 limit exceeded, any other non-null code a
            // general error, and no error continues with the result.
            val code = call.error?.code
            when {
                code == 409 -> Res.string.err_loyalty_card_already_used

                code == 405 -> Res.string.err_loyalty_card_limit_exceeded

                code != null -> Res.string.err_general

                else -> null
            }?.also { msg ->
                screen.error(msg)
                if (!screen.isScanning) screen.rebindCamera()
                return
            }
            call.result
        }.also { card ->
            if (card == null) {
                screen.error(Res.string.err_general)
                if (!screen.isScanning) screen.rebindCamera()
                return
            }
            // The card is already saved here, so a cancelled scope only skips the message and
            // navigation.
            if (!scope.isActive) return
            screen.showMessage(Res.string.msg_loyalty_card_added)
            // Opens the list and then the new card's details; the predicate matches the type
            // chooser, list and add screens by id.
            screen.router.openTargets(
                listOf<TargetScreen.General>(TargetScreen.LoyaltyCardList, TargetScreen.LoyaltyCardDetails(card)),
            ) { it.screenId in setOf(Screen.ChooseLoyaltyCardType, Screen.LoyaltyCardList, Screen.AddLoyaltyCard) }
        }
    }
}
