package unnamed

/** What a navigation target may read when it builds its screen, dialog or final target. */
interface ScreenConfiguration
