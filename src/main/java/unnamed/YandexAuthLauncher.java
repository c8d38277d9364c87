/*
 * Activity result contract for Yandex sign-in. createIntent builds an Intent for the SDK's
 * AuthSdkActivity, and parseResult turns the returned Intent into a YandexAuthToken or null. Both
 * go through getSdk, which once, under a lock, builds and caches a FlowSink holding
 * YandexAuthOptions made from a Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.yandex.authsdk.YandexAuthLoginOptions;
import com.yandex.authsdk.YandexAuthOptions;
import com.yandex.authsdk.YandexAuthToken;
import com.yandex.authsdk.internal.AuthSdkActivity;

import java.util.UUID;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class YandexAuthLauncher extends ResultContract {

   public volatile FlowSink sdk;

   @Override
   public final Intent createIntent(Context context, Object ignoredInput) {
      ((Unit) ignoredInput).getClass();
      YandexAuthOptions options = (YandexAuthOptions) getSdk(context).value;
      AuthLoginType loginType;
      // Always the NATIVE login type, with null as the second option.
      loginType = AuthLoginType.NATIVE;
      YandexAuthLoginOptions loginOptions = new YandexAuthLoginOptions(loginType, null);
      String clientId = loginOptions.b;
      // When loginOptions.b is non-null and StringsKt.I is false for it, the options are rebuilt
      // from it plus the current options' c and b.
      if (clientId != null && !StringsKt.I(clientId)) {
         options = new YandexAuthOptions(clientId, options.c, options.b);
      }

      // Each request gets a fresh random state string.
      String state = UUID.randomUUID().toString();
      state.getClass();
      Intent authIntent = new Intent(context, AuthSdkActivity.class);
      authIntent.putExtra("com.yandex.authsdk.EXTRA_OPTIONS", options);
      authIntent.putExtra("com.yandex.authsdk.EXTRA_LOGIN_OPTIONS", loginOptions);
      authIntent.putExtra("com.yandex.authsdk.EXTRA_STATE", state);
      return authIntent;
   }

   @Override
   public final Object parseResult(int resultCode, Intent result) {
      Object outcome;
      try {
         ResultCompanion companion = ResultValue.Companion;
         this.getSdk((Context) null);
         // serializerTwelve is the no-result marker. It stays in place unless the result code is
         // RESULT_OK (-1) and the Intent is non-null and carries an exception or a token.
         Object authResult = TypedSerializer.serializerTwelve;
         if (result != null && resultCode == -1) {
            StringArrayException exception = (StringArrayException) IntentExtras.readException(result);
            if (exception != null) {
               authResult = new AuthResultFailure(exception);
            } else {
               YandexAuthToken token = (YandexAuthToken) IntentExtras.readParcelable(
                  result, "com.yandex.authsdk.EXTRA_TOKEN", YandexAuthToken.class
               );
               if (token != null) {
                  authResult = new AuthResultSuccess(token);
               }
            }
         }

         // The marker and a failure both become null, and only a success yields its token; an
         // unexpected type throws UnmatchedBranchException, which the catch turns into null as
         // well.
         if (authResult.equals(TypedSerializer.serializerTwelve)) {
            outcome = null;
         } else {
            if (!(authResult instanceof AuthResultFailure)) {
               if (!(authResult instanceof AuthResultSuccess)) {
                  throw new UnmatchedBranchException(0);
               }

               outcome = ((AuthResultSuccess) authResult).token;
            } else {
               outcome = null;
            }
         }
      } catch (Throwable error) {
         // Any Throwable while reading the result becomes a Failure, which is then mapped to null,
         // so the caller gets null rather than an exception.
         ResultCompanion companion = ResultValue.Companion;
         outcome = new Failure(error);
      }

      if (outcome instanceof Failure) {
         outcome = null;
      }

      return (YandexAuthToken) outcome;
   }

   /**
    * Synchronized, with a volatile field: the first call creates the FlowSink from the context,
    * and later calls return it without reading the context.
    */
   public final synchronized FlowSink getSdk(Context context) {
      FlowSink current = this.sdk;
      if (current == null) {
         // Throws NullPointerException when the context is null and nothing is cached yet.
         context.getClass();
         YandexAuthOptions options = new YandexAuthOptions(context);
         current = new FlowSink(options, 21);
         this.sdk = current;
      }

      return current;
   }
}
