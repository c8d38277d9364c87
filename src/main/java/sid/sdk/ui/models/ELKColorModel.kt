package sid.sdk.ui.models

import org.koin.generated.DefaultKy.IlIIIIIIIIIIIlIII

/**
 * Модель цвета с поддержкой проверки корректности значения прозрачности.
 */
internal data class ELKColorModel(
    /**
     * hex-представление цвета.
     */
    internal val hex: String,

    /**
     * Значение прозрачности.
     */
    internal val transparent: Float
) {
    /**
     * Проверяет, находится ли значение прозрачности в допустимом диапазоне.
     */
    internal fun isInRange(): Boolean = this.transparent in IlIIIIIIIIIIIlIII.do__2
}
