/*
 * Handles taps on the reminder list screen, with mode choosing the action: going back, opening the
 * system exact-alarm permission page for this app, the screen's action-click handler, or logging a
 * reminder tap and opening reminder product selection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import ru.talvira.app.MainUI;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.reminder.ReminderListScreen;

public final class ReminderListClickListener implements View.OnClickListener {
   public final ReminderListScreen screen;
   public final int mode;

   public ReminderListClickListener(ReminderListScreen screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      ReminderListScreen screen = this.screen;
      switch(mode) {
      case 0:
         screen.goBack();
         break;
      case 1:
         // Exact alarm permission settings exist from Android 12 (API 31)
         if (Build.VERSION.SDK_INT >= 31) {
            // The package URI scopes the settings page to this app's own entry, and the new-task
            // flag lets it start as a separate task.
            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.fromParts("package", "ru.talvira.app", null));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context activity = (MainUI)screen.getActivity();
            // A screen without an activity skips the intent rather than starting it.
            if (activity != null) {
               activity.startActivity(intent);
            }
         }
         break;
      case 2:
         screen.handleActionClick();
         break;
      case 3:
         screen.logEvent("Reminder set tap");
         screen.navigateTo(TargetScreen.ReminderProductSelect.INSTANCE, null);
         break;
      // Unknown modes repeat mode 3.
      default:
         screen.logEvent("Reminder set tap");
         screen.navigateTo(TargetScreen.ReminderProductSelect.INSTANCE, null);
      }

   }
}
