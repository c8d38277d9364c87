/*
 * Creates three shared adapter instances once during class initialization, with constructor
 * arguments 1, 27 and 27.
 */
package unnamed;

public abstract class TypeAdapters {
    public static final ValueAdapter primaryAdapter;
    public static final MiscProviders secondaryAdapter;
    public static final ConverterAdapter tertiaryAdapter;

    static {
        primaryAdapter = new ValueAdapter(1);
        secondaryAdapter = new MiscProviders(27);
        tertiaryAdapter = new ConverterAdapter(27);
    }
}
