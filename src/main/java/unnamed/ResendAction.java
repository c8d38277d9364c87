/*
 * Resend choices, each tied to the view identifier string given at construction, such as
 * "requestNewCodeBtn" for SmsAgain.
 */
package unnamed;

public enum ResendAction {
    SmsAgain("requestNewCodeBtn"),
    CallAgain("requestNewCallBtn"),
    CodeNotReceived("codeNotReceivedBtn"),
    Button("btn");

    public final String viewId;

    ResendAction(String viewId) {
        this.viewId = viewId;
    }
}
