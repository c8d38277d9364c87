/*
 * A property reference whose get ignores any receiver and returns one of eighteen static objects,
 * chosen by kind. Each kind from 0 to 16 maps to a fixed static field or INSTANCE. Every other
 * value, negative ones included, returns ViewModelBase.INSTANCE. Each call reads the static field
 * afresh, so it returns whatever that field holds at that moment.
 */
package unnamed;

public final class ReceiverPropertyGetter extends PropertyReferenceBase {
   public final int kind;

   public ReceiverPropertyGetter(int flags, int kind, Class owner, Object receiver, String name, String signature) {
      // The constructor passes its arguments to the superclass in a different order: receiver,
      // owner, name, signature, then flags.
      super(receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return MapStorePickingViewModel.registry;
         case 1:
            return AuthRouteScreen.propertyDelegates;
         case 2:
            return CatalogScreen.INSTANCE;
         case 3:
            return CartScreen.INSTANCE;
         case 4:
            return SearchScreen.transformers;
         case 5:
            return ProfileScreen.INSTANCE;
         case 6:
            return ProductFeedbackScreen.module;
         case 7:
            return CheckoutScreen.INSTANCE;
         case 8:
            return FavoritesScreen.INSTANCE;
         case 9:
            return PharmaciesMapViewModel.initializer;
         case 10:
            return PharmacyListViewModel.INSTANCE;
         case 11:
            return OrderPresenter.INSTANCE;
         case 12:
            return SubscriptionController.INSTANCE;
         case 13:
            return ViewModelState.INSTANCE;
         case 14:
            return ReadyCheckHolder.INSTANCE;
         case 15:
            return EventHolder.INSTANCE;
         case 16:
            return ErrorPresenter.INSTANCE;
         default:
            return ViewModelBase.INSTANCE;
      }
   }
}
