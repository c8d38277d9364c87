package unnamed;

public abstract class TimeUtils {

    /**
     * Returns null unless featureContext carries the extension. With withVendor set, the key comes
     * only from the registry read, and a null read yields null without checking vendorOnly.
     * Otherwise, if vendorOnly is set and flag bit 2 is on, the key is the strings at the
     * position's two offsets joined together.
     */
    public static final Feature resolveFeature(FeatureContext featureContext, StringResolver stringResolver, ExtensionLookup extensionLookup, boolean withVendor, boolean vendorOnly, boolean clean) {
        ExtensionDescriptor descriptor = ExtensionDefaults.descriptor;

        ExtensionField extension = (ExtensionField) ProtoExtensions.getExtension(featureContext, descriptor);
        if (extension != null) {
            if (withVendor) {
                RegistryConfig registry = ExtensionRegistries.registry;
                ExtensionValue readedExtension = ExtensionRegistries.readExtension(featureContext, stringResolver, extensionLookup, clean);
                if (readedExtension != null) {
                    return FeatureFactory.keyOf(readedExtension);
                }
            } else if (vendorOnly
                    && ((extension.flags & 2) == 2)) {
                String key = stringResolver.getString(extension.position.offsetX);
                String keySuffix = stringResolver.getString(extension.position.offsetY);

                return new Feature(key.concat(keySuffix));
            }
        }

        return null;
    }

    public static Feature resolveFeatureDefault(FeatureContext featureContext, StringResolver stringResolver, ExtensionLookup extensionLookup, int mask) {
        // A clear bit turns an option on: mask 0 sets both flags true, mask 8 turns withVendor
        // off, and mask 24 turns both off, so the result is null. clean is always true here.
        return resolveFeature(featureContext, stringResolver, extensionLookup, (mask & 8) == 0, (mask & 16) == 0, true);
    }

    /**
     * Any negative value maps to negative infinity; zero and positive values map to positive
     * infinity.
     */
    public static final long getSign(long l) {
        return (l < 0L)
                ? TimeSpan.NEGATIVE_INFINITY
                : TimeSpan.POSITIVE_INFINITY;
    }

    /**
     * Subtracts origin from value, both treated as nanoseconds, and converts the difference to a
     * duration.
     */
    public static final long minus(long value, long origin) {
        TimeSpanUnit thisUnit = TimeSpanUnit.NANOSECONDS;
        long resultTicks = value - origin;

        // overflow check of the subtraction
        if (((resultTicks ^ value) & ~(resultTicks ^ origin)) < 0L) {
            TimeSpanUnit unit = TimeSpanUnit.MILLISECONDS;
            // If the unit ranks below milliseconds, the difference is split into whole
            // milliseconds plus leftover nanoseconds, which cannot overflow. Example: value
            // Long.MAX_VALUE and origin -1 give 9223372036854 ms plus 775807 - (-1) = 775808 ns,
            // added together.
            if (thisUnit.compareTo(unit) < 0) {
                long valueInUnit = value / 1000000L;
                long otherInUnit = origin / 1000000L;
                long thisInUnit = value % 1000000L;
                resultTicks = thisInUnit - (origin % 1000000L);
                TimeSpanCompanion companion = TimeSpan.Companion;
                return TimeSpan.plus(DurationConversions.convert((valueInUnit - otherInUnit), unit), DurationConversions.convert(resultTicks, thisUnit));
            } else {
                return TimeSpan.ofSign(getSign(resultTicks));
            }
        } else {
            return DurationConversions.convert(resultTicks, thisUnit);
        }
    }

    /**
     * Returns the table value equal to textId + 1 when textId is 0 to 5; for example, 2 gives 3.
     * Any other id falls back to 1.
     */
    public static int findMatchingValue(int textId) {
        int[] values = {1, 2, 3, 4, 5, 6};

        for (int i = 0, length = 6; i < length; ++i) {
            int alignment = values[i];
            if (alignment == 0) {
                throw null;
            }

            if (textId == alignment - 1) {
                return alignment;
            }
        }

        return 1;
    }
}
