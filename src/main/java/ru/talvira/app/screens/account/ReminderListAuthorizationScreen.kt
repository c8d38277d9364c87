/*
 * Authorization screen with the reminders reason, for an authorized target screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class ReminderListAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(R.string.auth_reason_reminders)
