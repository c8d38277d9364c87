/*
 * A view model holding a Bundle field, so the bundle lives as long as the view model across
 * configuration changes.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

public final class SavedArguments extends ViewModel {

    public Bundle arguments;
}
