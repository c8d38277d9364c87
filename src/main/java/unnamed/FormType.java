/*
 * Two form kinds, each carrying a fixed string stored in formPath.
 */
package unnamed;

public enum FormType {
    Product("correction-form"),
    PharmacyByOrder("pharmacy-form");

    public final String formPath;

    private FormType(String formPath) {
        this.formPath = formPath;
    }
}
