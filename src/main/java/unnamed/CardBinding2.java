/*
 * Binds the card layout's views: inflate builds the layout, optionally adds it to a parent, and
 * hands the root to bind, which looks up each required child by id. The root is cast to
 * ConstraintLayout, and the included layout is bound through IncludedLayoutBinding. Two Flow
 * helpers, a Barrier and a Guideline are only checked for presence and are not kept. A missing
 * view makes bind throw with that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class CardBinding2 implements ViewBinding
{
	@Override
	public final View getRoot()
	{
		return root;
	}

	public final ConstraintLayout root;
	public final IncludedLayoutBinding cardHeader;
	public final TextView detail, actionButton, subtitle, title, status;
	public final ImageView icon;

	/**
	 * Parameter order differs from field declaration order; bind passes its arguments in this
	 * constructor's order.
	 */
	public CardBinding2(
		@NonNull ConstraintLayout root,
		@NonNull TextView actionButton,
		@NonNull IncludedLayoutBinding includedBinding,
		@NonNull TextView subtitle,
		@NonNull TextView detail,
		@NonNull ImageView icon,
		@NonNull TextView status,
		@NonNull TextView title
	)
	{
		this.root = root;
		this.actionButton = actionButton;
		this.cardHeader = includedBinding;
		this.subtitle = subtitle;
		this.detail = detail;
		this.icon = icon;
		this.status = status;
		this.title = title;
	}

	@NonNull
	public static CardBinding2 inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CardBinding2 inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	)
	{
		// Inflating with the parent but without attaching lets the parent supply layout
		// parameters; when attachToParent is true, parent must be non-null for addView.
		View root = inflater.inflate(R.layout.card, parent, false);
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@NonNull
	public static CardBinding2 bind(@NonNull View root)
	{
		// id is reassigned before each lookup so that, when one fails, it still names the view
		// that was missing; the nested checks stop at the first absent view.
		int id = R.id.card_action_button;
		TextView actionButton = (TextView) ViewBindings.findChildViewById(root, id);
		if (actionButton != null)
		{
			id = R.id.included;
			View included_ = ViewBindings.findChildViewById(root, id);
			if (included_ != null)
			{
				IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(included_);

				// These helper views are looked up only to confirm the layout has them; their
				// references are dropped.
				id = R.id.detail_top_barrier;
				if ((Flow) ViewBindings.findChildViewById(root, id) != null)
				{
					id = R.id.bottom_barrier;
					if ((Barrier) ViewBindings.findChildViewById(root, id) != null)
					{
						id = R.id.middleVerticalGuide;
						if ((Guideline) ViewBindings.findChildViewById(root, id) != null)
						{
							id = R.id.text_bottom_barrier;
							if ((Flow) ViewBindings.findChildViewById(root, id) != null)
							{
								id = R.id.card_subtitle;
								TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
								if (subtitle != null)
								{
									id = R.id.card_detail;
									TextView detail = (TextView) ViewBindings.findChildViewById(root, id);
									if (detail != null)
									{
										id = R.id.card_icon;
										ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
										if (icon != null)
										{
											id = R.id.card_status;
											TextView status = (TextView) ViewBindings.findChildViewById(root, id);
											if (status != null)
											{
												id = R.id.card_title;
												TextView title = (TextView) ViewBindings.findChildViewById(root, id);
												// Once the last view is found, the root is cast to
												// ConstraintLayout, which throws ClassCastException
												// if the layout's root element is anything else.
												if (title != null)
													return new CardBinding2((ConstraintLayout) root,
														actionButton,
														includedBinding,
														subtitle,
														detail,
														icon,
														status,
														title
													);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
        // Reached when any required view is absent: throws with the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
