package unnamed

/** Why the announce dialog closed, as its close event reports it. */
enum class AnnounceDismissReason {
    None,
    BannerClick,
    ButtonClick,
}
