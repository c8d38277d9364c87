/*
 * Opens a Compose replace group under the given key and returns the changed value as an int;
 * callers must later close it with endGroup.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public abstract class ComposeHelper {
   public static int startComposedGroup(Number changed, Modifier modifier, String receiverName, Composer composer, int key) {
      int changedValue = changed.intValue();
      composer.startReplaceGroup(key);
      return changedValue;
   }
}
