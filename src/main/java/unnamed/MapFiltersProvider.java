/*
 * Snapshots the map screen's filter controls into a new ApiMapFilters on each invocation. Each
 * optional filter is read from its control only when the statistics flag for its button is on, and
 * is otherwise passed as null. The constructor arguments are positional, so their order carries
 * the meaning.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.api.model.ApiMapStatistics;
import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class MapFiltersProvider implements Function0<ApiMapFilters> {
    public final boolean $modifierHaloRadius;
    public final MapScreenState $style;
    public final boolean $stub;
    public final ApiMapStatistics $statistics;
    public final ObjectHolder2 $deliveryDay;
    public final BooleanHolder $skipPartner;
    public final Map $partners;
    public final ApiMapFilters $filters;

    public MapFiltersProvider(boolean modifierHaloRadius, MapScreenState style, boolean stub, ApiMapStatistics statistics, ObjectHolder2 deliveryDay, BooleanHolder skipPartner, Map partners, ApiMapFilters filters) {
        this.$modifierHaloRadius = modifierHaloRadius;
        this.$style = style;
        this.$stub = stub;
        this.$statistics = statistics;
        this.$deliveryDay = deliveryDay;
        this.$skipPartner = skipPartner;
        this.$partners = partners;
        this.$filters = filters;
    }

    @Override
    public final ApiMapFilters invoke() {
        Comparator comparator = AMapScreen.comparator;
        boolean modifierHaloRadius = this.$modifierHaloRadius;
        MapScreenState mapScreenState = this.$style;
        boolean stub = this.$stub;
        ApiMapStatistics apiMapStatistics = this.$statistics;
        ObjectHolder2 deliveryDay = this.$deliveryDay;
        // With modifierHaloRadius set, the pair is [null, slider value]; otherwise it is [null,
        // null]. So first is always null here, and second becomes an Integer by truncation,
        // turning a slider value of 2.7 into 2.
        List values = modifierHaloRadius ? Arrays2.listOf(new Float[]{null, mapScreenState.slider.getValue()}) : Arrays2.listOf(new Void[]{null, null});
        Float first = (Float) values.get(0);
        Float second = (Float) values.get(1);
        // The partner id is null when skipPartner is set or partners is empty. Both express
        // booleans come from the one deliveryDay value, so at most one of them is true. The extra
        // filter is gated by stub rather than by a statistics flag.
        return new ApiMapFilters(apiMapStatistics.getShowDiscountPriceButton() ? Boolean.valueOf(mapScreenState.discountPriceSwitch.isChecked()) : null, null, null, second != null ? Integer.valueOf((int) second.floatValue()) : null, first != null ? Integer.valueOf((int) first.floatValue()) : null, this.$skipPartner.value || this.$partners.isEmpty() ? null : this.$filters.getPartnerId(), null, apiMapStatistics.getShowExpressButton() ? Boolean.valueOf(deliveryDay.value == DeliveryDay.OtherDay) : null, apiMapStatistics.getShowExpressButton() ? Boolean.valueOf(deliveryDay.value == DeliveryDay.Today) : null, null, apiMapStatistics.getShowFullCartButton() ? Boolean.valueOf(mapScreenState.fullCartFilter.root.isActivated()) : null, stub ? Boolean.valueOf(mapScreenState.extraFilter.root.isActivated()) : null, apiMapStatistics.getShowAboveMinPriceButton() ? Boolean.valueOf(mapScreenState.aboveMinPriceFilter.root.isActivated()) : null, apiMapStatistics.getShowWorkingNowButton() ? Boolean.valueOf(mapScreenState.workingNowFilter.root.isActivated()) : null, apiMapStatistics.getShowIs24hourButton() ? Boolean.valueOf(mapScreenState.is24hourFilter.root.isActivated()) : null, 582, null);
    }
}
