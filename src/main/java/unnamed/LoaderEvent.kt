package unnamed

/**
 * States of the loader screen: Progress while the start-up data loads (the logo animation plays),
 * Done when it has loaded and the app moves on.
 */
enum class LoaderEvent {
    Progress, Done
}
