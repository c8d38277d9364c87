/*
 * Login prompt whose context is a target screen, opened after login.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class AddReviewAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(
    R.string.D3
)
