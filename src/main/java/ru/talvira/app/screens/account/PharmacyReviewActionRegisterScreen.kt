/*
 * Registration step whose code entry is handled by a new PharmacyReviewActionRegisterCodeScreen.
 */
package ru.talvira.app.screens.account

class PharmacyReviewActionRegisterScreen : ARegisterScreen() {

    override fun createCodeScreen() = PharmacyReviewActionRegisterCodeScreen()

}
