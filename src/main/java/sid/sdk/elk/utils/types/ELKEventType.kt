package sid.sdk.elk.utils.types

/** Тип ELK события (ELKEventDispatcher: показ, нажатие, ошибка). */
enum class ELKEventType {
    SHOW,
    CLICK,
    ERROR,
}
