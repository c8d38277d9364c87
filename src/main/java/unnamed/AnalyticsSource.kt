package unnamed

/**
 * The sign-in provider reported with auth events; value is the name sent to the backend.
 */
enum class AnalyticsSource(val value: String) {
    Talvira("talvira"),
    Yandex("yandex"),
    VK("vk"),
    TinkoffID("tinkoffId"),
    ZaltaFen("zaltaFen")
}
