/*
 * Loads contacts from the app's cached data and sets the view model state to ContactsLoaded with
 * them, or to ContactsMissing when the load returns null.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.App
import unnamed.ContactsLoaded
import unnamed.ContactsMissing
import unnamed.cachableData

internal suspend fun AboutScreen.AboutViewModel.loadContacts() {
    val cached = App.cachableData.contacts.load(false)
    state.update(cached?.let { ContactsLoaded(it) } ?: ContactsMissing)
}
