/*
 * Names the four causes a back navigation can be tagged with.
 */
package ru.talvira.app.logic.navigation

enum class BackReason {
    ByUser,
    Error,
    Flow,
    Transition,
}
