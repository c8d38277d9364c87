package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout whose root is the view itself; in the card (CardBinding2) that is
 * the "by prescription" label, read as recipeInfo.
 */
public final class IncludedLayoutBinding implements ViewBinding
{
	@NonNull
	public final View recipeInfo;

	private IncludedLayoutBinding(@NonNull View recipeInfo)
	{
		this.recipeInfo = recipeInfo;
	}

	@Override
	@NonNull
	public View getRoot()
	{
		return recipeInfo;
	}

	@NonNull
	public static IncludedLayoutBinding bind(@NonNull View root)
	{
		return new IncludedLayoutBinding(root);
	}
}
