package unnamed;

import kotlin.jvm.internal.Reflection;
import android.os.Bundle;

import ru.talvira.api.model.ApiFeedback;
import ru.talvira.app.utils.ScreenParams;

public final class ProductFeedbackScreen extends BaseScreen {
    /**
     * Metadata for the productId property. Index 0 is what buildFeedback passes to the delegate.
     */
    public static final PropertyInfo[] properties = {
            new PropertyReference3(ProductFeedbackScreen.class, "productId", "getProductId()J", 0)};
    public static final FeedbackFactory factory = new FeedbackFactory();
    public static final ScreenViewModelFactory module;
    public final FormType type;
    public final StringDelegate productIdDelegate;

    static {
        FactoryBuilder builder = new FactoryBuilder(1);
        ViewModelInitializer initializer = new ViewModelInitializer(26);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ProductFeedbackScreen.class), initializer);
        module = builder.build();
    }

    public ProductFeedbackScreen(ScreenParams screenParams, Bundle bundle) {
        super(screenParams, bundle);
        this.type = FormType.Product;
        BundleStorage storage = (BundleStorage) this.bundleStorage;
        // The product id is read from this screen's bundle storage.
        this.productIdDelegate = new StringDelegate(storage, 5);
    }

    @Override
    public final ApiFeedback buildFeedback(String str, String str2, String str3) {
        PropertyInfo propertyInfo = properties[0];
        // The stored productId must be a Number or this cast throws ClassCastException. The fourth
        // argument is always null.
        return new ApiFeedback(str, str2, str3, null,
                ((Number) this.productIdDelegate.getValue(this, propertyInfo)).longValue(), 8, null);
    }

    @Override
    public final FormType getFormType() {
        return this.type;
    }
}
