/*
 * Passes its string straight to AppActionBuilder's constructor and adds nothing.
 */
package unnamed;

public final class ErrorWithMessage extends AppActionBuilder {
    public ErrorWithMessage(String str) {
        super(str);
    }
}
