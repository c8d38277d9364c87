/*
 * Authorization screen with the share promocode reason, for an authorized target screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class SharePromocodeAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(R.string.auth_reason_share_promocode)
