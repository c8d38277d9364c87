/*
 * Wraps the inflated replace_suggestion layout in typed references. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id in a fixed order. It then either
 * returns a binding holding them all or throws naming the first id it could not find. The header
 * and both product cards are not kept as plain views but wrapped in their own bindings, so their
 * inner views are reached through header, replaceTarget and replaceWith. Callers get the
 * LinearLayout root from getRoot to place it in the sheet.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * View binding for the replace-with-analogue sheet (ReplaceSuggestionBottomSheet): the product to
 * replace and its replacement are two included cards (CardBinding2).
 */
public final class ReplaceSuggestionBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout root;

	public final SheetHeaderBinding header;
	public final CardBinding2 replaceTarget, replaceWith;
	public final TextView replacementReason;
	public final CheckBox confirmCheckbox;
	public final Button confirm;

	private ReplaceSuggestionBinding(
		@NonNull LinearLayout root,
		@NonNull SheetHeaderBinding header,
		@NonNull CardBinding2 replaceTarget,
		@NonNull CardBinding2 replaceWith,
		@NonNull TextView replacementReason,
		@NonNull CheckBox confirmCheckbox,
		@NonNull Button confirm
	)
	{
		this.root = root;
		this.header = header;
		this.replaceTarget = replaceTarget;
		this.replaceWith = replaceWith;
		this.replacementReason = replacementReason;
		this.confirmCheckbox = confirmCheckbox;
		this.confirm = confirm;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static ReplaceSuggestionBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	)
	{
		// Passing parent with attachToParent false still lets the inflater build the root's layout
		// params from parent, while attaching is a separate step done right after; bind runs on
		// the same root either way.
		View root = inflater.inflate(R.layout.replace_suggestion, parent, false);
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@NonNull
	public static ReplaceSuggestionBinding bind(@NonNull View root)
	{
		// id names the view being looked up, so on failure it names the first one absent.
		int id;
		missingId:
		{
			id = R.id.replace_header;
			View header = ViewBindings.findChildViewById(root, id);
			if (header == null)
				break missingId;

			// The two cards bind their own views; a view missing inside one throws from there.
			id = R.id.replace_target;
			View replaceTarget = ViewBindings.findChildViewById(root, id);
			if (replaceTarget == null)
				break missingId;

			id = R.id.replace_with;
			View replaceWith = ViewBindings.findChildViewById(root, id);
			if (replaceWith == null)
				break missingId;

			id = R.id.replacement_reason;
			TextView replacementReason = ViewBindings.findChildViewById(root, id);
			if (replacementReason == null)
				break missingId;

			id = R.id.confirm_checkbox;
			CheckBox confirmCheckbox = ViewBindings.findChildViewById(root, id);
			if (confirmCheckbox == null)
				break missingId;

			id = R.id.confirm;
			Button confirm = ViewBindings.findChildViewById(root, id);
			if (confirm == null)
				break missingId;

			// The cast requires the layout's root to be a LinearLayout. The nested bindings are
			// built only here, after all six lookups have succeeded, so a missing outer view is
			// reported before anything missing inside the header or the cards.
			return new ReplaceSuggestionBinding((LinearLayout) root,
				SheetHeaderBinding.bind(header),
				CardBinding2.bind(replaceTarget),
				CardBinding2.bind(replaceWith),
				replacementReason,
				confirmCheckbox,
				confirm
			);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
