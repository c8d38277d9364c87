/*
 * Returns a rule's description when the rule does not match the target, and null when it does.
 */
package unnamed;

public abstract class DescriptionUtils {

    public static String describeIfUnsatisfied(MatchRule rule, MatchTarget target) {

        if (!rule.matches(target)) {

            return rule.getDescription();
        } else {

            return null;
        }
    }
}
