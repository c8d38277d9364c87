/*
 * View model for the product feedback report form. A static factory creates it for the
 * ReportInvalidDescriptionProduct screen, using the default arguments bundle. buildFeedback
 * combines the user's name, email and description with the product ID read from that bundle into
 * an ApiFeedback.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import ru.talvira.api.model.ApiFeedback;
import ru.talvira.app.screens.Screen;
import ru.talvira.app.utils.ScreenParams;

public final class ProductFeedbackScreen extends ReportViewModel {
    /**
     * Describes the productId property; it is passed to the delegate's getValue to identify the
     * value being read.
     */
    public static final KProperty[] properties = {
            new PropertyReference1Impl(ProductFeedbackScreen.class, "productId", "getProductId()J", 0)};
    public static final ViewModelProvider.Factory module;
    public final FormType type;
    public final ArgumentDelegate productIdDelegate;

    /** The view-model factory the report screen asks for (`ProductFeedbackScreen.Companion::Factory`). */
    public static final class Companion {
        public static final ViewModelProvider.Factory Factory = module;
    }

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ProductFeedbackScreen.class), extras -> {
            // The arguments come from the creation extras under DEFAULT_ARGS_KEY. When none are
            // present, an empty Bundle is passed instead of null.
            Bundle bundle = extras.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
            return new ProductFeedbackScreen(new ScreenParams.Simple(Screen.ReportInvalidDescriptionProduct), bundle != null ? bundle : new Bundle());
        });
        // module is assigned once, at the end of the static block.
        module = builder.build();
    }

    // After the block above, so that Companion.Factory reads the built module.
    public static final Companion factory = new Companion();

    public ProductFeedbackScreen(ScreenParams screenParams, Bundle bundle) {
        super(screenParams, bundle);
        // The form type is fixed at Product and returned by getFormType.
        this.type = FormType.Product;
        Bundle storage = this.getBundleStorage();
        // productId is read through this delegate over the bundle storage held by the base class.
        this.productIdDelegate = new ArgumentDelegate(storage, 5);
    }

    @Override
    public final ApiFeedback buildFeedback(String name, String email, String description) {
        KProperty propertyInfo = properties[0];
        // The stored productId must be a Number or this cast throws ClassCastException.
        return new ApiFeedback(name, email, description, null,
                ((Number) this.productIdDelegate.getValue(this, propertyInfo)).longValue());
    }

    @Override
    public final FormType getFormType() {
        return this.type;
    }
}
