/*
 * Wraps one ApiHolder in a final field; a null argument is rejected through getClass.
 */
package org.koin.generated.DefaultKy;

public final class ViewModelHolder {
    public final ApiHolder copy;

    public ViewModelHolder(ApiHolder apiHolder) {
        apiHolder.getClass();
        this.copy = apiHolder;
    }
}
