/*
 * Holds a list of log requests, and derives equality, hashing and text form from that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends AbstractBatchedLogRequest {
   public final ArrayList logRequests;

   public BatchedLogRequest(ArrayList logRequests) {
      this.logRequests = logRequests;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof AbstractBatchedLogRequest)) {
         return false;
      } else {
         AbstractBatchedLogRequest request = (AbstractBatchedLogRequest)other;
         // Equality depends only on the contents of the two wrapped lists.
         return this.logRequests.equals(((BatchedLogRequest)request).logRequests);
      }
   }

   @Override
   public final int hashCode() {
      // Equal lists give equal hashes, which keeps hashCode consistent with equals.
      return this.logRequests.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BatchedLogRequest{logRequests=");
      builder.append(this.logRequests);
      builder.append("}");
      return builder.toString();
   }
}
