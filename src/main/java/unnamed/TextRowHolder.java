package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder with a title text and a secondary view.
 */
public final class TextRowHolder extends AnimatableViewHolder {
    public final TextView titleView;
    public final View secondaryView;

    public TextRowHolder(View itemView) {
        super(itemView);
        // Throws ClassCastException unless R.id.title is a TextView; a missing id leaves the field
        // null.
        titleView = (TextView) itemView.findViewById(R.id.title);
        secondaryView = itemView.findViewById(R.id.secondary);
    }
}
