package unnamed

/** The auth screen an analytics event comes from: AuthScreenRoute stands for it (same entries, route). */
typealias AccountSource = AuthScreenRoute
