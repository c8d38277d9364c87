/*
 * An authorization screen that passes the reminder reason string to its base.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class CreateReminderAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(
    R.string.authorization_reason_reminder
)
