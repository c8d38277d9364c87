package ru.talvira.app.model.api;

import org.jetbrains.annotations.NotNull;

/**
 * Данные по программе лояльности
 */
public interface ApiLoyaltyProgram {

    //region Public methods

    float getPrice();

    /**
     * The partner is declared non-null, so callers need no null check.
     */
    @NotNull
    ApiPartnerSummary getPartner();

    //endregion
}
