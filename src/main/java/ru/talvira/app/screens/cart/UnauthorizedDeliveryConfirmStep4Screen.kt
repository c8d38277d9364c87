/*
 * Unauthorized delivery step 4, set apart only by its string resource.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.R

class UnauthorizedDeliveryConfirmStep4Screen : ADeliveryConfirmStep4Screen(R.string.Xd)
