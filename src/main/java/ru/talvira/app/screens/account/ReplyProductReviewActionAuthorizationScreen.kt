/*
 * Authorization screen with the reply-review reason, on the product action base.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class ReplyProductReviewActionAuthorizationScreen : ABackToProductActionAuthorizationScreen(R.string.auth_reason_reply_review)
