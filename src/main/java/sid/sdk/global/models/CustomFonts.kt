package sid.sdk.global.models

/** Кастомные шрифты партнёра (ресурсы шрифтов), SID.ELK.setCustomFonts. */
data class CustomFonts(
    val primary: Int? = null,
    val secondary: Int? = null,
)
