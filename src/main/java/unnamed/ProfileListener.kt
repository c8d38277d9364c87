package unnamed

import ru.talvira.api.model.ApiProfile

/** A screen that shows the profile the backend has answered with. */
interface ProfileListener {
    fun onProfileLoaded(profile: ApiProfile)
}
