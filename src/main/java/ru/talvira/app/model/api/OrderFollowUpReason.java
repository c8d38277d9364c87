/*
 * Lists reasons for an order follow-up, each with a numeric id and a string resource for its
 * title.
 */
package ru.talvira.app.model.api;

import ru.talvira.app.R;

public enum OrderFollowUpReason {
    ChangeMind(1, R.string.order_follow_up_reason_change_mind),
    AlreadyBought(2, R.string.order_follow_up_reason_already_bought),
    NotYetBought(3, R.string.order_follow_up_reason_not_yet_bought),
    ;

    private final long id;
    private final int titleResId;

    /**
     * Ids run 1 to 3 in declaration order, equal to ordinal plus one.
     */
    OrderFollowUpReason(long id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    public final long getId() {
        return id;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
