/*
 * Ties an inflated layout's RecyclerView to a typed field, with the layout root as a
 * ConstraintLayout. Both inflate methods inflate without attaching, add the view to the parent by
 * hand if asked, then call bind. bind looks up both required views and builds the binding only
 * when both are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements LayoutBinding {
	public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
	                                            boolean attachToParent) {
		// Inflating with attach set to false returns the inflated root rather than the parent, and
		// bind needs that root to cast it to ConstraintLayout.
		View view = inflater.inflate(R.layout.recycler_layout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public final ConstraintLayout rootView;

	public final RecyclerView recyclerView;

	public RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	public final View getRoot() {
		return rootView;
	}

	public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static RecyclerLayoutBinding bind(View rootView) {
		// i tracks the ID being checked, so the message names the first view that was not found.
		int i = R.id.recycler_view_id;
		RecyclerView recyclerView =
				(RecyclerView) ViewFinder.findById(rootView, R.id.recycler_view_id);
		if (recyclerView != null) {
			i = R.id.text_empty_id;
			TextView textEmpty = (TextView) ViewFinder.findById(rootView, R.id.text_empty_id);

			// The empty-state view is only checked for presence and is not kept in a field.
			if (textEmpty != null) {
				return new RecyclerLayoutBinding((ConstraintLayout) rootView, recyclerView);
			}
		}

		TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
		return null;
	}
}
