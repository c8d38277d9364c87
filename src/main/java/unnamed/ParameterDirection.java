package unnamed;

public enum ParameterDirection {
    IN(""),
    OUT("out"),
    INV("");
    
    public final String label;

    ParameterDirection(String str) {
        this.label = str;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.label;
    }
}
