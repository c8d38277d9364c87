/*
 * Wraps a saveable-state delegate and a WeakHandler: the registry calls contains, provide, restore
 * and asMap forward to the delegate, while render draws content through the handler inside a
 * restartable Compose group. Before asMap returns the delegate's map, it drops from the handler's
 * map each key in the keys set that the handler's tracker no longer holds.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class LazyStateHolder implements OptionalPredicate, RegistryDelegate {
    public final SaveableStateDelegate delegate;
    public final WeakHandler handler;
    public final ObjectSet keys;

    public LazyStateHolder(OptionalPredicate predicate, Map map, WeakHandler weakHandler) {
        // The predicate is wrapped in a ScreenActionHandler with mode 20 and given, with the map,
        // to the saveable delegate.
        ScreenActionHandler canBeSaved = new ScreenActionHandler(predicate, 20);
        StateRecordFactory structuralEqualityPolicy = StateRecordFactories.DEFAULT;
        SaveableStateDelegate saveableMutableState = new SaveableStateDelegate(map, canBeSaved);
        this.delegate = saveableMutableState;
        this.handler = weakHandler;
        ObjectSet objSet = ObjectSetFactory.EMPTY;
        this.keys = new ObjectSet();
    }

    @Override
    public final boolean contains(Object value) {
        return this.delegate.contains(value);
    }

    @Override
    public final Map asMap() {
        // Walks the keys set's slot table group by group; each metadata long covers eight slots,
        // one byte per slot.
        ObjectSet objSet = this.keys;
        Object[] keyArray = objSet.keys;
        long[] metadata = objSet.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Groups before the last process 8 slots: i - length is negative, its
                    // complement non-negative, and the shift gives 0. At i == length the
                    // complement of 0 is -1, the shift gives 1, so 7 slots.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A byte below 128 marks an occupied slot, whose key sits at index i * 8 +
                        // i3.
                        if ((j & 255) < 128) {
                            int i4 = (i << 3) + i3;
                            Object obj = keyArray[i4];
                            WeakHandler weakHandler = this.handler;
                            // Keys the tracker no longer maps are removed from the handler's map
                            // before the delegate's map is read.
                            if (weakHandler.tracker.get(obj) == null) {
                                weakHandler.map.remove(obj);
                            }
                        }
                        j >>= 8;
                    }
                    // A short group is the last one, so the walk stops there.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return this.delegate.asMap();
    }

    @Override
    public final RegistryEntry provide(String key, Function0 function0) {
        return this.delegate.provide(key, function0);
    }

    @Override
    public final Object restore(String key) {
        return this.delegate.restore(key);
    }

    @Override
    public final void render(Object key, ComposableContent content, ComposeContext composer, int changed) {
        ComposeContextImpl h = (ComposeContextImpl) composer;
        h.startRestartGroup(-858296452);
        int i;
        // Compose change bits: when the caller has not said whether key changed, it is compared
        // here, giving 4 for changed and 2 for same; content uses 32/16 and this uses 256/128.
        if ((changed & 6) == 0) {
            i = (h.changed(key) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= h.changed(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= h.changed(this) ? 256 : 128;
        }
        // The body runs unless all three inputs are known unchanged (2 | 16 | 128 = 146) and bit 0
        // is clear; otherwise the group is skipped.
        if (h.shouldExecute(i & 1, (i & 147) != 146)) {
            // i & 126 forwards only the key and content bits to the handler.
            this.handler.render(key, content, h, i & 126);
            boolean changed2 = h.changed(this) | h.changed(key);
            Object rememberedValue = h.rememberedValue();
            // The observer callback is rebuilt when this or key changes, or when nothing is
            // remembered yet, so it captures the current key.
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MultiScreenCallback(3, this, key);
                h.updateRememberedValue(rememberedValue);
            }
            SideEffects.observe(key, (Function1) rememberedValue, h);
        } else {
            h.skipToGroupEnd();
        }
        ItemKey restartScope = h.endRestartGroup();
        if (restartScope != null) {
            // When a restart scope exists, it re-runs render with the same key, content and change
            // bits.
            restartScope.updateBlock = new RecomposeBlock(this, key, content, changed, 2);
        }
    }
}
