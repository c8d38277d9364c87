/*
 * Callback interface taking an OperationResult through onResult.
 */
package unnamed;

public interface ResultCallback {

    public void onResult(OperationResult result);
}
