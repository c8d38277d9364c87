package sid.sdk.ui.models.root

/**
 * Режимы цветовых тем приложения.
 */
enum class UIColorMode {
    /**
     * Светлая тема.
     */
    LIGHT,

    /**
     * Темная тема.
     */
    DARK,

    /**
     * Автоматический выбор темы.
     */
    AUTO
}
