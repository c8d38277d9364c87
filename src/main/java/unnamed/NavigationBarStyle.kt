package unnamed

/** How a screen wants the system navigation bar drawn; Normal keeps the system's contrast scrim. */
enum class NavigationBarStyle {
    Normal
}
