/*
 * Sets a view's animation matrix, child matrix, frame and visibility through BarrierApi and
 * VisibilityApi calls. Each call is switched off for all instances after its first
 * NoSuchMethodError. The four static flags start true, and once one turns false, later calls of
 * that method do nothing. On SDK 28, visibility takes a separate reflective path whose field
 * lookup is cached in ViewUtilsBase.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsImpl extends ViewUtilsBase {
  public static boolean animationMatrixSupported = true;

  public static boolean childMatrixSupported = true;

  public static boolean frameSupported = true;

  public static boolean visibilitySupported = true;

  public void setAnimationMatrix(View view, Matrix matrix) {
    if (animationMatrixSupported) {
      try {
        BarrierApi.setAnimationMatrix(view, matrix);
      } catch (NoSuchMethodError e) {
        animationMatrixSupported = false;
      }
    }
  }

  public void setChildMatrix(ViewGroup parent, Matrix matrix) {
    if (childMatrixSupported) {
      try {
        BarrierApi.setChildMatrix(parent, matrix);
      } catch (NoSuchMethodError e) {
        childMatrixSupported = false;
      }
    }
  }

  public void setFrame(View view, int left, int top, int right, int bottom) {
    if (frameSupported) {
      try {
        BarrierApi.setLeftTopRightBottom(view, left, top, right, bottom);
      } catch (NoSuchMethodError e) {
        frameSupported = false;
      }
    }
  }

  public void setVisibility(View view, int visibility) {
    if (android.os.Build.VERSION.SDK_INT == 28) {
      // Writes the visibility bits of View.mViewFlags directly through reflection
      if (!ViewUtilsBase.viewFlagsFieldFetched) {
        try {
          ViewUtilsBase.viewFlagsField = View.class.getDeclaredField("mViewFlags");
          ViewUtilsBase.viewFlagsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
          Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
        }
        // Marked as fetched even when the lookup fails, so a missing field is searched for only
        // once, and later calls find a null field and skip the write.
        ViewUtilsBase.viewFlagsFieldFetched = true;
      }
      Field viewFlagsField = ViewUtilsBase.viewFlagsField;
      if (viewFlagsField != null) {
        try {
          int viewFlags = viewFlagsField.getInt(view);
          // Clears the bits in mask 0xc and ORs in the new visibility: flags 0x5 with visibility 8
          // (GONE) give 0x1 | 8 = 0x9. An IllegalAccessException leaves the flags unchanged.
          ViewUtilsBase.viewFlagsField.setInt(view, viewFlags & ~0xc | visibility);
        } catch (IllegalAccessException e) {
        }
      }
    } else if (visibilitySupported) {
            try {
                VisibilityApi.setVisibility(view, visibility);
            } catch (NoSuchMethodError e) {
                visibilitySupported = false;
            }
    }
  }
}
