/*
 * Click handler that sets a shared MutableFlag and then redraws a pharmacy-mode sheet from it; the
 * mode code picks both the flag value and which of two redraw helpers runs.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.ui.bottomsheet.SetFavoritePharmacyModeBottomSheet;

public final class BottomSheetModeClickListener implements View.OnClickListener {
   public final MutableFlag flag;
   public final PharmacyModeBinding sheet;
   public final int mode;

   public BottomSheetModeClickListener(MutableFlag flag, PharmacyModeBinding sheet, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      // Modes 0 and 2 set the flag true; 1 and any other value set it false. Modes 0 and 1 redraw
      // through SetFavoritePharmacyModeBottomSheet, all others through FavoritePharmacyModeDialog.
      switch(mode) {
      case 0:
         // The flag is written before each redraw so the helper reads the new value.
         this.flag.enabled = true;
         SetFavoritePharmacyModeBottomSheet.updateButtons(this.sheet, this.flag);
         return;
      case 1:
         this.flag.enabled = false;
         SetFavoritePharmacyModeBottomSheet.updateButtons(this.sheet, this.flag);
         return;
      case 2:
         this.flag.enabled = true;
         FavoritePharmacyModeDialog.applyToggleState(this.sheet, this.flag);
         return;
      default:
         this.flag.enabled = false;
         FavoritePharmacyModeDialog.applyToggleState(this.sheet, this.flag);
         return;
      }
   }
}
