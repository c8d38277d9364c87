/*
 * Lists payment types, each tying a string resource for its label to a drawable resource for its
 * icon.
 */
package ru.talvira.app.model.api;

import ru.talvira.app.R;

/**
 * Тип оплаты
 */
public enum PaymentType {
    /**
     * Только оплата наличными
     */
    Courier(R.string.delivery_type_payment_cash_only, R.drawable.ic_coin_solid_16),
    /**
     * Только онлайн оплата
     */
    OnlineRequired(R.string.delivery_type_payment_online_only, R.drawable.ic_card_solid_16),
    /**
     * Онлайн оплата или оплата наличными
     */
    OnlinePossible(R.string.delivery_type_payment_online_or_cash, R.drawable.ic_card_and_coin_solid_16),
    ;

    private final int textResId;
    private final int iconResId;

    /**
     * Both ids are Android resource references from R, fixed per constant; e.g. OnlinePossible
     * pairs the online-or-cash text with the card-and-coin icon.
     */
    PaymentType(int textResId, int iconResId) {

        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getTextResId() {
        return textResId;
    }
}
