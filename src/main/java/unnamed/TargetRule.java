/*
 * Rules on a call target's receivers. The member-function rule requires a dispatch receiver, and
 * the member-or-extension rule accepts a dispatch receiver, an extension receiver, or both.
 */
package unnamed;

public final class TargetRule extends RuleCheck {
    public static final TargetRule MEMBER_FUNCTION = new TargetRule("must be a member function", 0);
    public static final TargetRule MEMBER_OR_EXTENSION = new TargetRule("must be a member or an extension function", 1);
    public final int kind;

    public TargetRule(String str, int i) {
        super(str, 0);
        this.kind = i;
    }

    @Override
    public boolean check(MatchTarget matchTarget) {
        int i = this.kind;
        // Kind 0 is the member-function test. Any other kind, including 1, passes when at least
        // one receiver is present.
        switch (i) {
            case 0:
                return matchTarget.dispatchReceiver != null;
            default:
                return (matchTarget.dispatchReceiver == null && matchTarget.extensionReceiver == null) ? false : true;
        }
    }
}
