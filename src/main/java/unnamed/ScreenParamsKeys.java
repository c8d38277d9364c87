package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import ru.talvira.app.utils.ScreenParams;

/** The view-model creation extra that carries a screen's ScreenParams. */
public final class ScreenParamsKeys {
    public static final CreationExtras.Key<ScreenParams> PARAMS = new CreationExtras.Key<ScreenParams>() {
    };

    private ScreenParamsKeys() {
    }
}
