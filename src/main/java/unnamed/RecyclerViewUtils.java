/*
 * Helpers around RecyclerView. One converts a rotation in degrees to quarter turns. One attaches
 * an OrientationScrollListener matching the layout manager's orientation. One registers a
 * PageObserver with a page observable.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

import kotlin.jvm.functions.Function2;

public abstract class RecyclerViewUtils {
    /**
     * Accepts only 0, 90, 180 and 270, which give 0 to 3. Any other value goes to
     * throwIllegalArgumentMessage with the rotation in the text, and 0 is returned if that call
     * comes back.
     */
    public static int toQuarterTurns(int i) {
        if (i != 0) {
            if (i != 90) {
                if (i != 180) {
                    if (i == 270) {
                        return 3;
                    }
                    TaskDispatcher2.throwIllegalArgumentMessage(CommonUtils3.concatIntToString(i, "Invalid rotation: "));
                    return 0;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static void applyScrollOrientation(RecyclerView recyclerView, int i, int i2) {
        // z is true unless bit 4 of the flags is set; for example, flags 4 or 6 give false.
        boolean z = (i2 & 4) == 0;
        recyclerView.getClass();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Orientation defaults to 1 and is read from field t of a staggered grid manager or field
        // p of a linear one.
        int i3 = 1;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            i3 = ((StaggeredGridLayoutManager) layoutManager).t;
        } else if (layoutManager instanceof LinearLayoutManager) {
            i3 = ((LinearLayoutManager) layoutManager).p;
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            int i4 = ((FlexboxLayoutManager) layoutManager).p;
            // Flexbox direction values 0 and 1 map to orientation 0; every other value maps to 1.
            i3 = (i4 == 0 || i4 == 1) ? 0 : 1;
        } else {
            // Any other layout manager, or none, gets only a warning and no listener.
            Logger4.warn("Orientation must be set");
            return;
        }
        // The listener carries the orientation, the flag and the original i argument, and it is
        // handed to recyclerView.i.
        recyclerView.i(new OrientationScrollListener(i3, z, i));
    }

    public static final void registerObserver(RecyclerView recyclerView, PageObservable pageObservable, Function2 function2) {
        recyclerView.getClass();
        pageObservable.getClass();
        PageObserver pageObserver = new PageObserver(recyclerView, pageObservable, function2);
        // Each registration is logged at verbose level along with the observer.
        Log.v("######", "Register observer " + pageObserver);
        pageObservable.addObserver(pageObserver);
    }
}
