package unnamed

/**
 * The border state of an EditTextWrapper's box: Error and Accent win over focus.
 */
enum class BoxState { Normal, Accent, Error }
