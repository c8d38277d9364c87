package unnamed;

public final class ErrorResult2 {
    public int code;
    public String message;

    public ErrorResult2(int i, String str) {
        this.code = i;
        this.message = str;
    }

    /**
     * Leaves code at 0 and message null until they are set.
     */
    public ErrorResult2() {}
}
