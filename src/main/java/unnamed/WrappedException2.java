package unnamed;

public final class WrappedException2 extends RuntimeException {
    public WrappedException2(String str, Throwable th) {
        super(str, th);
    }
}
