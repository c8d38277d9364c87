/*
 * Three directions, where toString returns the stored label and INV's label is empty.
 */
package unnamed;

public enum ParameterDirection {
    IN("in"),
    OUT("out"),
    INV("");
    
    public final String label;

    ParameterDirection(String label) {
        this.label = label;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.label;
    }
}
