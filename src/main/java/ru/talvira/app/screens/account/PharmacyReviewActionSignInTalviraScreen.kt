/*
 * On successful sign-in, uses returnToAny to go back to the partner review list or the partner
 * details screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class PharmacyReviewActionSignInTalviraScreen : ASignInTalviraScreen() {

    override fun onSignInSuccess() {
        returnToAny(Screen.PartnerReviewList, Screen.PartnerDetails)
    }

}
