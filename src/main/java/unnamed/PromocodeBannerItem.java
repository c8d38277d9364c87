/*
 * List item wrapping one promocode banner. Equality and hash code come from the banner, and the
 * display name is a fixed string.
 */
package unnamed;

import ru.talvira.api.model.ApiPromocodeBanner;

public final class PromocodeBannerItem implements NamedItem {
    public final ApiPromocodeBanner promocodeBanner;

    public PromocodeBannerItem(ApiPromocodeBanner promocodeBanner) {
        this.promocodeBanner = promocodeBanner;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof PromocodeBannerItem) && this.promocodeBanner.equals(((PromocodeBannerItem) other).promocodeBanner));
    }

    @Override
    public final String getName() {
        return "Promocode banner";
    }

    @Override
    public final int hashCode() {
        return this.promocodeBanner.hashCode();
    }

    @Override
    public final String toString() {
        // The string form starts with ReferralPromocode, not with the class name.
        return "ReferralPromocode(promocodeBanner=" + this.promocodeBanner + ")";
    }
}
