/*
 * A two-variant suspend lambda that either sends a feedback form to the API or asks the API to
 * validate it. create copies the captured client, form, feedback and city id onto a new
 * Continuation, and invoke runs that copy. invokeSuspend rethrows a failed resume result before it
 * builds the request. Both variants send the same three named parameters through the client's
 * request executor and return its result unchanged; they differ only in method name and expected
 * response type.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiFeedback;
import ru.talvira.api.model.ApiResponse;
import ru.talvira.api.model.FieldError;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FeedbackRequestCoroutine extends SuspendLambda implements Function1 {
   // 0 sends the feedback form, any other value validates it
   public final int variant;
   public final ApiClient api;
   public final FormType form;
   public final ApiFeedback feedback;
   public final long cityId;

   public FeedbackRequestCoroutine(ApiClient api, FormType form, ApiFeedback feedback, long cityId, Continuation continuation, int variant) {
      super(1, continuation);
      this.variant = variant;
      this.api = api;
      this.form = form;
      this.feedback = feedback;
      this.cityId = cityId;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      switch(this.variant) {
      case 0:
         // A fresh instance per start keeps each run's continuation separate, so the lambda can be
         // invoked repeatedly.
         return new FeedbackRequestCoroutine(this.api, this.form, this.feedback, this.cityId, continuation, 0);
      default:
         return new FeedbackRequestCoroutine(this.api, this.form, this.feedback, this.cityId, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object continuation) {
      switch(this.variant) {
         case 0 -> {
            return ((FeedbackRequestCoroutine)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
         default -> {
            return ((FeedbackRequestCoroutine)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.variant) {
      case 0: {
         // throwOnFailure rethrows the exception carried by a failed resume value before any
         // request is built.
         ResultKt.throwOnFailure(result);
         RequestExecutor executor = this.api.cacheStore;
         Pair[] params = new Pair[3];
         String formName = this.form.formName;
         // No call options are passed, but the executor still requires an array, so an empty one
         // is supplied.
         ApiOption[] options = new ApiOption[0];
         ResponseTypeRef responseType = new ResponseTypeRef();
         // The parameter names cityId, formName and formData are sent as given, and the city id is
         // boxed to Long for its pair.
         params[0] = new Pair<>("cityId", Long.valueOf(this.cityId));
         params[1] = new Pair<>("formName", formName);
         params[2] = new Pair<>("formData", this.feedback);
         return executor.call(options, responseType, "site.SendFeedback", params);
      }
      default: {
         ResultKt.throwOnFailure(result);
         RequestExecutor executor = this.api.cacheStore;
         Pair[] params = new Pair[3];
         String formName = this.form.formName;
         ApiOption[] options = new ApiOption[0];
         // Validation decodes the reply as an ApiResponse holding a list of FieldError values, a
         // type taken from the FieldError companion.
         ApiTypeRef<ApiResponse<List<FieldError>>> responseType = FieldError.Companion.getAPI_RETURN_TYPE_LIST();
         params[0] = new Pair<>("cityId", Long.valueOf(this.cityId));
         params[1] = new Pair<>("formName", formName);
         params[2] = new Pair<>("formData", this.feedback);
         return executor.call(options, responseType, "site.ValidateFeedback", params);
      }
      }
   }
}
