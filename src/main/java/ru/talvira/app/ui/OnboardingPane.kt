/*
 * Lets a host dismiss an onboarding pane through one close call.
 */
package ru.talvira.app.ui

interface OnboardingPane {
    fun close()
}
