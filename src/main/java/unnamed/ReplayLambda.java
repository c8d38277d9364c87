/*
 * Two-argument composable lambda that, given a Composer and an int of change flags, either
 * re-renders modifier content or composes one item of a lazy list, chosen by the kind int. For
 * kind 0 the key is the base of the changed flags; for the other kinds it is the global item
 * index, looked up in an interval list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReplayLambda implements Function2 {
    public final int kind;
    public final Object captured;
    public final int key;

    public ReplayLambda(int i, int i2, Object captured) {
        this.kind = i2;
        this.captured = captured;
        this.key = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier2 = (Modifier) this.captured;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ModifierContent.render(modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1));
                return Unit.INSTANCE;
            case 1:
                LazyListItemProvider lazyListItemProvider = (LazyListItemProvider) this.captured;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // shouldExecute receives whether the flags' low two bits differ from 2 and the
                // lowest bit; when it returns false, the rest of this group is skipped.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    final int i = this.key;
                    IntervalEntry intervalEntry = (IntervalEntry) lazyListItemProvider.factory.intervals.get(i);
                    // The global index is made local to its interval, so key 12 in an interval
                    // starting at 10 becomes item 2.
                    final int i2 = i - intervalEntry.startIndex;
                    ((LazyListInterval) intervalEntry.value).item.invoke(lazyListItemProvider.keyMapper, Integer.valueOf(i2), composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                final LazyItemProvider lazyItemProvider = (LazyItemProvider) this.captured;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    final int i3 = this.key;
                    IntervalEntry intervalEntry2 = (IntervalEntry) lazyItemProvider.content.getIntervals().get(i3);
                    final int i4 = i3 - intervalEntry2.startIndex;
                    // Here the item content comes from the interval's KeyedScope and runs with the
                    // shared ItemScope instance instead of a key mapper.
                    final ItemContent itemContent = ((KeyedScope) intervalEntry2.value).scope;
                    itemContent.invoke(ItemScope.INSTANCE, Integer.valueOf(i4), composerImpl2, Integer.valueOf(0));
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
