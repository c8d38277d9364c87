package unnamed;

import android.net.Uri;
import android.view.View;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.menu.PartnerDetailsScreen;

/**
 * Click handler tied to a partner details screen and a stored Uri.
 */
public final class PartnerLinkClickListener implements View.OnClickListener {
   public final int kind;
   public final PartnerDetailsScreen screen;
   public final Uri uri;

   public PartnerLinkClickListener(PartnerDetailsScreen screen, Uri uri, int kind) {
      this.kind = kind;
      this.screen = screen;
      this.uri = uri;
   }

   @Override
   public final void onClick(View view) {
      // Whichever kind is given, the handler calls the screen's openUri with the stored uri and
      // the flag false.
      int kind = this.kind;
      Uri uri = this.uri;
      AppScreen target = this.screen;
      switch (kind) {
         case 0:
            target.openUri(uri, false);
            return;
         default:
            target.openUri(uri, false);
      }
   }
}
