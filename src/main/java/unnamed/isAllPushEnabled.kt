package unnamed

import ru.talvira.api.model.ApiProfileSubscriptions

/** Every push subscription is on (a missing flag counts as off). */
fun isAllPushEnabled(subscriptions: ApiProfileSubscriptions): Boolean = with(subscriptions) {
    pushOrders == true && pushMarketing == true && pushPromotions == true && pushReminders == true && pushReviews == true
}

/** Every e-mail subscription is on (a missing flag counts as off). */
fun isAllEmailEnabled(subscriptions: ApiProfileSubscriptions): Boolean = with(subscriptions) {
    emailOrders == true && emailMarketing == true && emailPromotions == true && emailArticles == true && emailReviews == true
}
