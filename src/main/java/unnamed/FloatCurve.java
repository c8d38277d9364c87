/*
 * Collects keyframes as integer times with float values, then fits an interpolating curve through
 * them that callers sample and apply to a view. Points may be added in any order. computeCurve
 * sorts them by time, drops repeated times, scales times by 0.01 and hands the arrays to CurveFit.
 * evaluate needs computeCurve to have run with at least one point, because curve stays null until
 * then.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class FloatCurve {
    public String prefix;
    public int count;
    public int[] times = new int[10];
    public float[] values = new float[10];
    public CurveFit curve;

    public final float evaluate(final float time) {
        return (float) curve.get(time);
    }

    public abstract void applyValue(View view, float value);

    public void addPoint(final int time, final float value) {
        // Both arrays grow together by doubling so that indices stay paired. With the initial 10
        // slots, the eleventh point grows them to 20.
        if (times.length < count + 1) {
            times = Arrays.copyOf(times, times.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        times[count] = time;
        values[count] = value;
        count++;
    }

    public void computeCurve(final int interpolationType) {
        if (count == 0) {
            return;
        }
        final int[] times = this.times;
        final float[] values = this.values;
        // iterative quicksort of times, keeping values aligned
        final int[] stack = new int[times.length + 10];
        int sp = 0;
        int end = 0;
        // The stack holds (high, low) pairs with low on top. The first pair covers the whole used
        // range 0..count-1.
        stack[sp++] = count - 1;
        stack[sp++] = end;
        while (sp > 0) {
            final int start2 = stack[sp - 1];
            end = stack[sp - 2];
            if (start2 >= end) {
                sp -= 2;
            } else {
                // Lomuto partition on the last element: times that are smaller or equal move left,
                // and each value swap mirrors its time swap.
                final int pivotValue = times[end];
                int mid = start2;
                int a = start2;
                while (a < end) {
                    if (times[a] <= pivotValue) {
                        int tmp = times[mid];
                        times[mid] = times[a];
                        times[a] = tmp;
                        final float tm = values[mid];
                        values[mid] = values[a];
                        values[a] = tm;
                        mid++;
                    }
                    a++;
                }
                final int t = times[mid];
                times[mid] = times[end];
                times[end] = t;
                final float T = values[mid];
                values[mid] = values[end];
                values[end] = T;
                // The current pair is overwritten with the left part, and the right part is pushed
                // above it.
                stack[sp - 2] = mid - 1;
                stack[sp - 1] = start2;
                stack[sp++] = end;
                stack[sp++] = mid + 1;
            }
        }
        int c = 1;
        for (int i = 1; i < count; i++) {
            int[] numbers = this.times;
            if (numbers[i - 1] != numbers[i]) {
                c++;
            }
        }

        final double[] time = new double[c];
        final double[][] y = new double[c][1];
        for (int i = 0, j = 0; i < count; i++) {
            // Only the first entry of each run of equal times is kept. The sort is not stable, so
            // the value that survives does not follow insertion order. For times 50, 0, 50 this
            // gives two knots, at 0.0 and 0.5.
            if (i > 0 && times[i] == times[i - 1]) {
                continue;
            }
            time[j] = times[i] * 0.01;
            y[j][0] = values[i];
            j++;
        }

        curve = CurveFit.create(interpolationType, time, y);
    }

    @Override
    public final String toString() {
        String str = prefix;
        NumberFormat nf = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++) {
            str = ApplicationValidator.prepend(str, "[").append(times[i])
                    .append(" , ").append(nf.format(values[i])).append("] ").toString();
        }
        return str;
    }
}
