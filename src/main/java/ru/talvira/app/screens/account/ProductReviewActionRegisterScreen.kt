/*
 * Registration step that creates a ProductReviewActionRegisterCodeScreen for code entry.
 */
package ru.talvira.app.screens.account

class ProductReviewActionRegisterScreen : ARegisterScreen() {

    override fun createCodeScreen() = ProductReviewActionRegisterCodeScreen()

}
