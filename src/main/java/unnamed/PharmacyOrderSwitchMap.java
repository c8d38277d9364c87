/*
 * Table from PharmacyOrder ordinals to switch case numbers: PharmaciesByPrice maps to 1, and every
 * other constant stays 0.
 */
package unnamed;

public abstract class PharmacyOrderSwitchMap {
    public static final int[] $SwitchMap$unnamed$PharmacyOrder;

    static {
        int[] ordinals = new int[PharmacyOrder.values().length];
        try {
            ordinals[PharmacyOrder.PharmaciesByPrice.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PharmacyOrder = ordinals;
    }
}
