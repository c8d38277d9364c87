/*
 * Authorization screen with the subscribe-product reason, for an authorized target screen rather
 * than an action.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class SubscribeProductListActionAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(R.string.auth_reason_subscribe_product)
