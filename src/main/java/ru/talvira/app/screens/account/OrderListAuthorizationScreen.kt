/*
 * An authorization screen that passes the orders reason string to its base.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class OrderListAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(
    R.string.authorization_reason_orders
)
