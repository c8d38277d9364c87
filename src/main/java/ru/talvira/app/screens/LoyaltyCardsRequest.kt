/*
 * Suspend extension on FakeViewModel that returns the discount cards from rpc.getDiscountCards
 * untouched, so it must be called from a coroutine.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ApiDiscountCard

internal suspend fun HomeV2Screen.FakeViewModel.loyaltyCardsRequest(): List<ApiDiscountCard> =
    rpc.getDiscountCards()
