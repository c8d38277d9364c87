/*
 * Converts Windows tick counts to FileTime values using exact and floor arithmetic.
 */
package unnamed;

import java.nio.file.attribute.FileTime;
import java.time.Instant;

public abstract class WindowsFileTimes {
   public static final long TICKS_PER_SECOND;

   static {
      FileTime.from(Instant.EPOCH);
      TICKS_PER_SECOND = 10000000L;
   }

   // Converts a Windows FILETIME (100 ns ticks since 1601-01-01) to a FileTime.
   public static FileTime fromWindowsTicks(long ticks) {
      // Math.addExact throws ArithmeticException rather than wrapping when the shift overflows.
      long sinceEpoch = Math.addExact(ticks, -116444736000000000L);
      long ticksPerSecond = TICKS_PER_SECOND;
      // Each tick is 100 ns. floorDiv and floorMod keep the nanosecond part non-negative, so
      // sinceEpoch -1 gives second -1 plus 9,999,999 ticks, which is 999,999,900 ns.
      return FileTime.from(Instant.ofEpochSecond(Math.floorDiv(sinceEpoch, ticksPerSecond), Math.floorMod(sinceEpoch, ticksPerSecond) * 100L));
   }
}
