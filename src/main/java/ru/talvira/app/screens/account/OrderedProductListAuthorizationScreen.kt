/*
 * An authorization screen that passes the ordered-products reason string to its base.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class OrderedProductListAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(
    R.string.authorization_reason_ordered_products
)
