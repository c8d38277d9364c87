/*
 * Maps three UI event kinds to the fixed code string each one carries.
 */
package org.koin.generated.DefaultKy;

public enum EventCode {
   SHOW("R300"),
   CLICK("R404"),
   HIDE("R327"),
   ;

   public final String code;

   private EventCode(String code) {
      this.code = code;
   }
}
