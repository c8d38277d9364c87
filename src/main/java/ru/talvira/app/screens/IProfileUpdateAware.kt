/*
 * Callback contract that hands an ApiProfile to implementers when updateProfile is called.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ApiProfile

interface IProfileUpdateAware {
    fun updateProfile(profile: ApiProfile)
}
