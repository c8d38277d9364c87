/*
 * Receives either a result object on success or an exception on failure.
 */
package unnamed;

public interface ResultCallback3 {

    void onSuccess(Object result);

    void onFailure(Exception exception);

}
