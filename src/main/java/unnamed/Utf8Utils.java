/*
 * Shared helpers: binary search over the first size entries of sorted int and long arrays, a UTF-8
 * validator that reports an unfinished sequence at the end of its range, and device checks. The
 * validator passes partial sequences to partialCodePoint and decodeTwoBytes, which pack the
 * pending bytes into one int.
 */
package unnamed;

import android.os.Build;

public abstract class Utf8Utils {
   public static final int[] EMPTY_INTS = new int[0];
   public static final long[] EMPTY_LONGS = new long[0];
   public static final Object[] EMPTY_OBJECTS = new Object[0];

   /**
    * Searches array[0..size) in ascending order and returns the index of a match, or the
    * complement of the insertion point. Searching {1,3,5} for 4 ends with low 2 and returns -3.
    * array.getClass() fails fast on null.
    */
   public static final int binarySearchInts(int size, int value, int[] array) {
      array.getClass();
      int high = size - 1;
      int low = 0;

      while(low <= high) {
         // The + binds before >>>, so this is (low + high) >>> 1, and the unsigned shift keeps mid
         // correct even if the sum overflows.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return ~low;
   }

   /**
    * Same search for longs, but here array is the first parameter, not the last.
    */
   public static final int binarySearchLongs(long[] array, int size, long value) {
      array.getClass();
      int high = size - 1;
      int low = 0;

      while(low <= high) {
         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return ~low;
   }

   public static int decodeTwoBytes(int first, int second) {
      // Returns -1 unless first is at most -12 and second at most -65 as signed bytes, and
      // otherwise XORs first with second shifted left by 8.
      return first > -12 || second > -65 ? -1 : first ^ second << 8;
   }

   // packs the bytes of an unfinished sequence at the end of the input, or -1 if they are malformed
   public static int partialCodePoint(byte[] bytes, int index, int limit) {
      byte first = bytes[index - 1];
      // remaining counts the bytes after the lead, and validateUtf8 only calls this with 0 to 2,
      // so the AssertionError marks a count it never passes.
      int remaining = limit - index;
      if (remaining != 0) {
         if (remaining != 1) {
            if (remaining == 2) {
               int second = bytes[index];
               int third = bytes[index + 1];
               return first > -12 || second > -65 || third > -65 ? -1 : first ^ second << 8 ^ third << 16;
            } else {
               throw new AssertionError();
            }
         } else {
            return decodeTwoBytes(first, bytes[index]);
         }
      } else if (first > -12) {
         return -1;
      } else {
         return first;
      }
   }

   /**
    * All four device checks follow one rule: the maker must equal Build.MANUFACTURER or
    * Build.BRAND ignoring case, and Build.MODEL must equal the model string. A null manufacturer
    * or brand throws at getClass, while a null MODEL just gives false.
    */
   public static boolean isBluStudioX10() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Blu")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Blu")) {
            return false;
         }
      }

      return "studio x10".equalsIgnoreCase(Build.MODEL);
   }

   public static boolean isItelW6004() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Itel")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Itel")) {
            return false;
         }
      }

      return "itel w6004".equalsIgnoreCase(Build.MODEL);
   }

   public static boolean isPositivoTwist2Pro() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Positivo")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Positivo")) {
            return false;
         }
      }

      return "twist 2 pro".equalsIgnoreCase(Build.MODEL);
   }

   public static boolean isVivo1805() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Vivo")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Vivo")) {
            return false;
         }
      }

      return "vivo 1805".equalsIgnoreCase(Build.MODEL);
   }

   // 0 for well-formed input, -1 for malformed input, otherwise the state of an unfinished trailing sequence
   public static int validateUtf8(byte[] bytes, int index, int limit) {
      // Skips a leading run of non-negative bytes, so an all-ASCII range returns 0 without
      // entering the main loop.
      while(index < limit && bytes[index] >= 0) {
         ++index;
      }

      if (index >= limit) {
         return 0;
      } else {
         while(index < limit) {
            int next = index + 1;
            byte lead = bytes[index];
            if (lead < 0) {
               // For two-byte leads, a lead at the very end is returned as the state, and leads
               // below -62 are rejected as overlong.
               if (lead < -32) {
                  if (next >= limit) {
                     return lead;
                  }

                  if (lead >= -62) {
                     index += 2;
                     if (bytes[next] <= -65) {
                        continue;
                     }
                  }
               } else if (lead < -16) {
                  if (next >= limit - 1) {
                     return partialCodePoint(bytes, next, limit);
                  }

                  int thirdIndex = index + 2;
                  byte second = bytes[next];
                  // -32 is 0xE0 and -19 is 0xED, and these extra tests reject overlong forms and
                  // surrogates.
                  if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                     index += 3;
                     if (bytes[thirdIndex] <= -65) {
                        continue;
                     }
                  }
               } else {
                  if (next >= limit - 2) {
                     return partialCodePoint(bytes, next, limit);
                  }

                  int thirdIndex = index + 2;
                  int second = bytes[next];
                  if (second <= -65) {
                     // Adding 112 and placing the lead's low nibble in bits 28 to 31 lets one
                     // shift test both bytes. Only leads 0xF0 to 0xF4 with an allowed second byte
                     // give 0, so lead 0xF0 with second 0x8F gives -1 and is rejected.
                     second += 112;
                     if (second + (lead << 28) >> 30 == 0) {
                        int fourthIndex = index + 3;
                        if (bytes[thirdIndex] <= -65) {
                           index += 4;
                           if (bytes[fourthIndex] <= -65) {
                              continue;
                           }
                        }
                     }
                  }
               }

               return -1;
            }

            index = next;
         }

         return 0;
      }
   }
}
