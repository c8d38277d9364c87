package unnamed;

import java.util.Comparator;
import java.util.function.ToDoubleFunction;

import kotlin.jvm.functions.Function1;

import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class DoubleMapper implements ToDoubleFunction {
    public final int kind;
    public final Function1 mapper;

    public DoubleMapper(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final double applyAsDouble(Object value) {
        // Kind 0 expects a LambdaSelector and every other kind expects a SwitchFunction; a mapper
        // of the wrong type throws ClassCastException, and a non-Number result fails its cast.
        switch (this.kind) {
            case 0:
                Function1 selector = (LambdaSelector) this.mapper;
                Comparator comparator = AMapScreen.COMPARATOR;
                return ((Number) selector.invoke(value)).doubleValue();
            default:
                Function1 function = (SwitchFunction) this.mapper;
                PropertyInfo[] delegates = MapPartnersModel.propertyDelegates;
                return ((Number) function.invoke(value)).doubleValue();
        }
    }
}
