package sid.sdk.elk.utils.types

/** Тип виджета, для которого отправляется ELK событие. */
enum class ELKWidgetType {
    ROOT,
    USER_INFO_MINI,
    OFFER,
    INFO_CARD,
    INFO_CARD_LONG,
}
