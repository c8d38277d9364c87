package org.koin.generated.DefaultKy;

import android.os.Bundle;

import unnamed.ViewModelBase;

public final class SavedArguments extends ViewModelBase {

    /**
     * Starts null until a caller assigns it. Nothing here copies or checks the Bundle.
     */
    public Bundle arguments;
}
