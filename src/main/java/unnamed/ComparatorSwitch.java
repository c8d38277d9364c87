/*
 * Provides one Comparator class whose ordering rule is chosen by the mode, with the target holding
 * that rule's input. Mode 0 compares by a chain of key functions. Mode 1 defers to a comparison
 * method on the wrapped IPCClientBaseProvider, and mode 4 to a caller-supplied two-argument
 * function. Mode 2 orders buttons inside a toggle group, mode 3 sorts by descending weight, and
 * any other mode ranks component entries by their class.
 */
package unnamed;

import android.content.ComponentName;
import android.media.MediaCodec;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.vk.id.internal.ipc.IPCClientBaseProvider;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComparatorSwitch implements Comparator {
    public final int mode;
    public final Object target;

    public ComparatorSwitch(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = 0;
        switch (this.mode) {
            case 0:
                // Compares key by key, and the first non-zero result decides. Example: with keys
                // name then age, two equal names fall through to age. If every key is equal, or
                // the array is empty, the result is 0.
                for (Function1 function1 : (Function1[]) this.target) {
                    int result = ComparisonUtils.compareNullable((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            case 1:
                return IPCClientBaseProvider.a((IPCClientBaseProvider) this.target, (ComponentName) obj, (ComponentName) obj2);
            case 2:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Three tiers: the u flags are compared first, with false before true as in
                // Boolean.compareTo; then the pressed state, the same way; and only when both tie,
                // the position in the group.
                int comparison = Boolean.valueOf(materialButton.u).compareTo(Boolean.valueOf(materialButton2.u));
                if (comparison == 0) {
                    comparison = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (comparison == 0) {
                        return Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                    }
                }
                return comparison;
            case 3:
                WeightFunction weightFunction = (WeightFunction) this.target;
                // The operands are reversed, so the order is descending. For weights 3 and 7 it
                // returns 7 - 3 = 4, which places the weight-7 item first.
                return weightFunction.weightOf(obj2) - weightFunction.weightOf(obj);
            case 4:
                // The function's numeric result is narrowed to int and used as the comparison
                // result.
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
            default:
                ComponentEntry entry = (ComponentEntry) obj;
                ComponentEntry otherEntry = (ComponentEntry) obj2;
                // MediaCodec outputs sort last, the two stream types first
                Class firstClass = entry.descriptor.componentClass;
                // A rank of 0 is given to CaptureStream or SharedStream, 2 to MediaCodec, and 1 to
                // anything else. Example: a MediaCodec entry against a SharedStream entry gives 2
                // - 0 = 2, so the SharedStream entry sorts first.
                int firstRank = firstClass == MediaCodec.class ? 2 : (firstClass != CaptureStream.class && firstClass != SharedStream.class) ? 1 : 0;
                Class secondClass = otherEntry.descriptor.componentClass;
                if (secondClass == MediaCodec.class) {
                    i = 2;
                } else if (secondClass != CaptureStream.class && secondClass != SharedStream.class) {
                    i = 1;
                }
                return firstRank - i;
        }
    }
}
