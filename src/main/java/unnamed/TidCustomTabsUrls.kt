package unnamed

/** The scope TidCustomTabsAuthActivity builds T-ID's authorize address in. */
class TidCustomTabsUrls
