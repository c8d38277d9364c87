package unnamed

/**
 * The case change a Text.Transformation applies when it is rendered.
 */
enum class TransformType {
    Uppercase,
    Lowercase,
    Capitalized,
}
