/*
 * Item decoration for a RecyclerView that goes on only when the adapter is the Material date
 * picker's n adapter and the layout manager is a GridLayoutManager.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerGridDecoration extends ItemDecorationBase {
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        // Returning early leaves the canvas untouched for any list this decoration does not
        // recognize.
        if (!(recyclerView.getAdapter() instanceof com.google.android.material.datepicker.n) || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        com.google.android.material.datepicker.n adapter = (com.google.android.material.datepicker.n) recyclerView.getAdapter();
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        throw null;
    }
}
