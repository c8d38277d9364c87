package org.koin.generated.DefaultKy;

import unnamed.ComposeModifier;
import unnamed.Composer;
import unnamed.ComposerImpl;

public abstract class ComposeHelper {
   /**
    * Opens a replace group under key and returns changed as an int. modifier and receiverName are
    * unused, and callers must close the group with endGroup.
    */
   public static int startComposedGroup(Number changed, ComposeModifier modifier, String receiverName, Composer composer, int key) {
      int changedValue = changed.intValue();
      ((ComposerImpl) composer).startReplaceGroup(key);
      return changedValue;
   }
}
