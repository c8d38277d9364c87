/*
 * Maps a section tag's value to a style and a model, falling back first to the caller's default,
 * then to a fixed one.
 */
package org.koin.generated.DefaultKy

fun resolveStyle(sectionTag: SectionTypeTag?, defaultStyle: SectionStyle?): SectionStyle {
    return when (sectionTag?.tagValue) {
        "type_1" -> StyleOne
        "type_2" -> StyleTwo
        else -> defaultStyle ?: StyleDefault
    }
}

fun resolveModel(sectionTag: SectionTypeTag?, defaultModel: SectionType?): SectionType {
    return when (sectionTag?.tagValue) {
        "type_1" -> SectionTypeOne
        "type_2" -> SectionTypeTwo
        "type_3" -> SectionTypeThree
        "type_4" -> SectionTypeFour
        else -> defaultModel ?: UnknownSectionType
    }
}

fun isSupportedType(sectionType: SectionType): Boolean {
    // Unknown, type-one and type-two models return false; any other SectionType returns true.
    return when (sectionType) {
        is UnknownSectionType, is SectionTypeOne, is SectionTypeTwo -> false
        else -> true
    }
}
