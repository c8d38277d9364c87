/*
 * Builds a static int table sized to the AppBrand constants, with slot 1 set to 1 and every other
 * slot left 0, for switch dispatch.
 */
package unnamed;

public abstract class AppBrandSwitchMapping {
  public static final int[] $SwitchMap$unnamed$AppBrand;

  static {
    int[] mapping = new int[AppBrand.values().length];
    try {
      AppBrand brand = AppBrand.Talvira;
      mapping[1] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$unnamed$AppBrand = mapping;
  }
}
