/*
 * Matches when the target's type equals the validator's result for the module resolved from the
 * target.
 */
package unnamed

abstract class MustReturnRule(description: String, private val validator: ModuleDescriptor.() -> KotlinType?) : MatchRule {
    override val description = "must return $description"

    override fun describeMismatch(target: MatchTarget) = DescriptionUtils.describeIfUnsatisfied(this, target)
    override fun matches(target: MatchTarget) = target.type == validator(DescriptorUtils.resolveContext(target).module)
}
