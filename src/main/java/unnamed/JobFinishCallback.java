/*
 * Job callback for SendMetricsEventJobService. When invoked with a result, it reports the job
 * finished unless the service's c flag is true.
 */
package unnamed;

import android.app.job.JobParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService;
import kotlin.jvm.internal.Lambda;

public final class JobFinishCallback extends Lambda implements Function1 {
   public final int variant;
   public final SendMetricsEventJobService service;
   public final JobParameters parameters;

   public JobFinishCallback(SendMetricsEventJobService service, JobParameters jobParameters, int i) {
      super(1);
      this.variant = i;
      this.service = service;
      this.parameters = jobParameters;
   }

   @Override
   public final Object invoke(Object result) {
      // The result is only null-checked: a null result throws NullPointerException before the
      // service is touched.
      result.getClass();
      // Both branches run the same steps, so variant does not change the outcome.
      switch(variant) {
         case 0:
            SendMetricsEventJobService service = this.service;
            JobParameters params = this.parameters;
            if (!service.c) {
               // false tells JobScheduler not to reschedule the job.
               service.jobFinished(params, false);
            }

            return Unit.INSTANCE;
         default:
            SendMetricsEventJobService service2 = this.service;
            JobParameters params2 = this.parameters;
            if (!service2.c) {
               service2.jobFinished(params2, false);
            }

            return Unit.INSTANCE;
      }
   }
}
