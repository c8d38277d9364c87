/*
 * Wraps a successful authorization result around one token; equality, hash code and text form all
 * come from that token alone.
 */
package unnamed;

import com.yandex.authsdk.YandexAuthToken;

public final class AuthSuccess implements q3c {
   public final YandexAuthToken token;

   public AuthSuccess(YandexAuthToken token) {
      this.token = token;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = false;
         // Two instances are equal exactly when their tokens are equal, which keeps equals
         // consistent with hashCode below.
         if (other instanceof AuthSuccess && this.token.equals(((AuthSuccess) other).token)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.token.hashCode();
   }

   @Override
   public final String toString() {
      return "Success(token=" + this.token + ")";
   }
}
