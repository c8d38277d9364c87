/*
 * Holds fifteen base text styles plus an Emphasized variant of each, all of type k1b. The base
 * styles default to TypographyDefaults, and each emphasized style defaults to the base style of
 * the same constructor call. toString is written out by hand and prints all thirty properties in
 * declaration order.
 */
package unnamed

/**
 * Emphasized defaults refer to earlier parameters, so they are resolved at construction. For
 * example, Typography(bodyLarge = x) also sets bodyLargeEmphasized to x. A data class copy uses
 * the current values as its defaults, though, so copy(bodyLarge = y) keeps the old
 * bodyLargeEmphasized unless that property is passed too.
 */
data class Typography(
    val displayLarge: k1b = TypographyDefaults.displayLarge,
    val displayMedium: k1b = TypographyDefaults.displayMedium,
    val displaySmall: k1b = TypographyDefaults.displaySmall,
    val headlineLarge: k1b = TypographyDefaults.headlineLarge,
    val headlineMedium: k1b = TypographyDefaults.headlineMedium,
    val headlineSmall: k1b = TypographyDefaults.headlineSmall,
    val titleLarge: k1b = TypographyDefaults.titleLarge,
    val titleMedium: k1b = TypographyDefaults.titleMedium,
    val titleSmall: k1b = TypographyDefaults.titleSmall,
    val bodyLarge: k1b = TypographyDefaults.bodyLarge,
    val bodyMedium: k1b = TypographyDefaults.bodyMedium,
    val bodySmall: k1b = TypographyDefaults.bodySmall,
    val labelLarge: k1b = TypographyDefaults.labelLarge,
    val labelMedium: k1b = TypographyDefaults.labelMedium,
    val labelSmall: k1b = TypographyDefaults.labelSmall,
    val displayLargeEmphasized: k1b = displayLarge,
    val displayMediumEmphasized: k1b = displayMedium,
    val displaySmallEmphasized: k1b = displaySmall,
    val headlineLargeEmphasized: k1b = headlineLarge,
    val headlineMediumEmphasized: k1b = headlineMedium,
    val headlineSmallEmphasized: k1b = headlineSmall,
    val titleLargeEmphasized: k1b = titleLarge,
    val titleMediumEmphasized: k1b = titleMedium,
    val titleSmallEmphasized: k1b = titleSmall,
    val bodyLargeEmphasized: k1b = bodyLarge,
    val bodyMediumEmphasized: k1b = bodyMedium,
    val bodySmallEmphasized: k1b = bodySmall,
    val labelLargeEmphasized: k1b = labelLarge,
    val labelMediumEmphasized: k1b = labelMedium,
    val labelSmallEmphasized: k1b = labelSmall,
) {
    // Lists the base styles first and then the emphasized ones, in constructor order. Any property
    // that is added must also be added to this string by hand.
    override fun toString(): String =
        "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall, " +
            "headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, " +
            "titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall, " +
            "bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, " +
            "labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall, " +
            "displayLargeEmphasized=$displayLargeEmphasized, displayMediumEmphasized=$displayMediumEmphasized, " +
            "displaySmallEmphasized=$displaySmallEmphasized, headlineLargeEmphasized=$headlineLargeEmphasized, " +
            "headlineMediumEmphasized=$headlineMediumEmphasized, headlineSmallEmphasized=$headlineSmallEmphasized, " +
            "titleLargeEmphasized=$titleLargeEmphasized, titleMediumEmphasized=$titleMediumEmphasized, " +
            "titleSmallEmphasized=$titleSmallEmphasized, bodyLargeEmphasized=$bodyLargeEmphasized, " +
            "bodyMediumEmphasized=$bodyMediumEmphasized, bodySmallEmphasized=$bodySmallEmphasized, " +
            "labelLargeEmphasized=$labelLargeEmphasized, labelMediumEmphasized=$labelMediumEmphasized, " +
            "labelSmallEmphasized=$labelSmallEmphasized)"
}
