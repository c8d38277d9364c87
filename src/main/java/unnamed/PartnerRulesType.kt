package unnamed

/** The section of the partner details screen a link asks to scroll to. */
enum class PartnerRulesType {
    PartnerRules
}
