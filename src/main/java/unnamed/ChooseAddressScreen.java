/*
 * Builds the address-choosing navigation screen from a Bundle of parameters that backs its
 * delegated properties. When the bundle holds a chosen address, the constructor immediately
 * launches a main-thread coroutine on the screen's scope to apply it. A static factory registered
 * against this class is built once at class load.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import android.os.Bundle;

import ru.talvira.app.App;
import kotlin.jvm.internal.Reflection;

public final class ChooseAddressScreen extends Navigator {
   /**
    * Element 0 describes chosenAddress and is passed to the delegate in the constructor; element 1
    * describes selectedRegionId.
    */
   public static final PropertyInfo[] delegatedProperties = new PropertyInfo[]{new PropertyReference3(ChooseAddressScreen.class, "chosenAddress", "getChosenAddress()Ljava/lang/String;", 0), new PropertyReference3(ChooseAddressScreen.class, "selectedRegionId", "getSelectedRegionId()J", 0)};
   public static final ChooseAddressStateFactory stateFactory = new ChooseAddressStateFactory();
   public static final ScreenModelFactory serializer;
   public final StringDelegate addressStore$delegate;
   public final MutableState2 regionFlow;

   static {
      // Registers this screen's class with an initializer in a chain of one entry and keeps the
      // built result in serializer.
      ChainBuilder builder = new ChainBuilder(1);
      InitializerLambda initializer = new InitializerLambda(7);
      builder.add(Reflection.getOrCreateKotlinClass(ChooseAddressScreen.class), initializer);
      serializer = builder.build();
   }

   public ChooseAddressScreen(Bundle parameters) {
      super(Screen.DeliveryChooseAddress);
      AppCompanion companion = App.Companion;
      // Both delegates read from this one storage, so they share the same parameter bundle.
      BundleStorage storage = new BundleStorage(parameters);
      BundleProperty chosenAddress$delegate = new ParamsDelegate(storage, new StringTypeToken(), 1);
      this.addressStore$delegate = new StringDelegate(storage, 5);
      // The region state starts out holding the empty value.
      this.regionFlow = new MutableState2(EmptyValues.INSTANCE);
      String address = (String)chosenAddress$delegate.getValue(this, delegatedProperties[0]);
      // Without an address in the parameters no coroutine is launched.
      if (address != null) {
         // Runs after every field is assigned, because the launched block receives this screen.
         this.applyAddress(address);
      }
   }

   public final void applyAddress(String chosenAddress) {
      ScreenCoroutineLambda block = new ScreenCoroutineLambda(this, chosenAddress, null, 4);
      CoroutineBuilders.asyncOnMain(this.getScope(), block);
   }
}
