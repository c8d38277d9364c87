package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a bottom sheet's header include (component_toolbar_button_start_arrow_back): the back
 * arrow is the root.
 */
public final class SheetHeaderBinding implements ViewBinding
{
	@NonNull
	public final ImageView backIcon;

	private SheetHeaderBinding(@NonNull ImageView backIcon)
	{
		this.backIcon = backIcon;
	}

	@Override
	@NonNull
	public ImageView getRoot()
	{
		return backIcon;
	}

	@NonNull
	public static SheetHeaderBinding bind(@NonNull View root)
	{
		return new SheetHeaderBinding((ImageView) root);
	}
}
