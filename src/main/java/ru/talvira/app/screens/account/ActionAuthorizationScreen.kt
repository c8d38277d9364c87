package ru.talvira.app.screens.account

/**
 * Sign-in with a prompt that runs the action given by withContext once the user is in; the prompt
 * is the "titleResId" argument.
 */
class ActionAuthorizationScreen : AnAuthorizedTargetActionAuthorizationScreen(0) {
    override val titleResId: Int
        get() = argumentsStore.bundle.getInt("titleResId")
}
