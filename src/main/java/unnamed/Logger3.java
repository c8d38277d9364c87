/*
 * Logging sink taking a tag and a message at info or warning level.
 */
package unnamed;

public interface Logger3 {
    void i(String tag, String msg);

    void w(String tag, String msg);
}
