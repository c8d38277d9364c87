/*
 * Holds a nullability qualifier, the applicability types it covers and three flags, with value
 * equality over all five properties. definitelyNotNull defaults to whether the qualifier's mode is
 * FlexibilityMode.NOT_NULL, compared by identity. Both prefer flags default to false, so callers
 * usually pass only the first two arguments.
 */
package unnamed

class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifierInfo,
    val qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType?>,
    val definitelyNotNull: Boolean = nullabilityQualifier.qualifier === FlexibilityMode.NOT_NULL,
    val preferQualifierOverBound: Boolean = false,
    val preferQualifierOverSupertype: Boolean = false
) {

    /**
     * The collection is compared with its own equals, so whether order matters depends on the
     * collection type passed in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JavaDefaultQualifiers) {
            return false
        }
        return nullabilityQualifier == other.nullabilityQualifier &&
                qualifierApplicabilityTypes == other.qualifierApplicabilityTypes &&
                definitelyNotNull == other.definitelyNotNull &&
                preferQualifierOverBound == other.preferQualifierOverBound &&
                preferQualifierOverSupertype == other.preferQualifierOverSupertype
    }

    override fun hashCode(): Int {
        // The hash uses multiplier 31 over the same five properties in the same order as equals,
        // so equal instances always hash equally.
        var result = nullabilityQualifier.hashCode() * 31 +
                qualifierApplicabilityTypes.hashCode()
        result = result * 31 + definitelyNotNull.hashCode()
        result = result * 31 + preferQualifierOverBound.hashCode()
        return result * 31 + preferQualifierOverSupertype.hashCode()
    }

    override fun toString(): String {
        // The output lists all five properties in declaration order.
        return "JavaDefaultQualifiers(nullabilityQualifier=$nullabilityQualifier, qualifierApplicabilityTypes=$qualifierApplicabilityTypes" +
                ", definitelyNotNull=$definitelyNotNull, preferQualifierOverBound=$preferQualifierOverBound" +
                ", preferQualifierOverSupertype=$preferQualifierOverSupertype)"
    }
}
