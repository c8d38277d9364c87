/*
 * Authorized delivery step four, with R.string.Wd as its subtitle.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.R

class AuthorizedDeliveryConfirmStep4Screen : ADeliveryConfirmStep4Screen(
    subTitleResId = R.string.Wd
)
