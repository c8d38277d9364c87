package sid.sdk.global.models

data class SIDColor(
    val light: Int?,
    val dark: Int?
) {
    // Подставляет новые значения; null оставляет текущее значение
    fun update(newLight: Int?, newDark: Int?): SIDColor {
        if (newLight == light && newDark == dark) {
            return this
        }
        return copy(light = newLight ?: light, dark = newDark ?: dark)
    }
}
