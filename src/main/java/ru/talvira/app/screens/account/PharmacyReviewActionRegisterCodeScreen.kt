/*
 * After code confirmation, uses returnToAny to go back to the partner review list or the partner
 * details screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class PharmacyReviewActionRegisterCodeScreen : ARegisterCodeScreen() {

    override fun onCodeConfirmed() {
        returnToAny(Screen.PartnerReviewList, Screen.PartnerDetails)
    }

}
