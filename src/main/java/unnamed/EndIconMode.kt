package unnamed

/**
 * When an EditTextWrapper shows its end icon: always, while the editor is enabled, while it is
 * focused, or while it is not focused.
 */
enum class EndIconMode { Always, Enabled, Focused, Never }
