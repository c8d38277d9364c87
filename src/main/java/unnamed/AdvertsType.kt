/*
 * Advert block kinds, each carrying its banner type string.
 */
package unnamed

enum class AdvertsType(val bannerType: String) {
    MainAdverts("main"),
    GroupAdverts("group"),
    SecondAdverts("second"),
}
