package unnamed

import ru.talvira.app.MainUI

/** Closes the onboarding it was made for; onClose runs when it closes. */
class OnboardingHandle(private val activity: MainUI, private val onClose: () -> Unit) {
    fun close() {
        activity.closeOnboarding(onClose)
    }
}
