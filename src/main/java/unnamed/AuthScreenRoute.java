/*
 * Fixed set of authentication screens, each paired with a string route key that the constructor
 * stores once in the public final route field.
 */
package unnamed;

public enum AuthScreenRoute {
    AuthOptions("authOptions"),
    AuthServices("authServices"),
    AuthTalvira("authTalvira"),
    CallConfirmation("callConfirmation"),
    NewAccount("newAccount"),
    PrivacyPolicy("privacyPolicy"),
    PasswordRecovery("passwordRecovery"),
    PasswordSet("passwordSet"),
    SmsCodeConfirmation("smsCodeConfirmation"),
    SocialCodeConfirmation("socialCodeConfirmation"),
    Seamless("seamless");

    public final String route;

    AuthScreenRoute(String route) {
        this.route = route;
    }
}
