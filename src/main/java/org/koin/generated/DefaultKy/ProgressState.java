/*
 * Holds three observable progress values: a float progress starting at 0, a message starting as
 * null and a loading flag starting as false. Each is a mutable state paired with a read view from
 * FlowUtils2.asFlowBuilder. The getters return only the read views, but the mutable states are
 * public fields that other code can write.
 */
package org.koin.generated.DefaultKy;

import unnamed.FlowRef;
import unnamed.FlowUtils2;
import unnamed.MutableStateFactory;
import unnamed.StateFlowRef;

public final class ProgressState implements ProgressSource {
   public final AppScopeHolder owner;
   public final StateFlowRef progress;
   public final FlowRef progressFlow;
   public final StateFlowRef message;
   public final FlowRef messageFlow;
   public final StateFlowRef loading;
   public final FlowRef loadingFlow;

   public ProgressState(AppScopeHolder owner) {
      // A null owner throws NullPointerException before any state is created.
      owner.getClass();
      this.owner = owner;
      this.progress = MutableStateFactory.create(0.0F);
      // Each view is built from its state directly after that state is assigned. Swapping the
      // order would pass an unassigned, null field to asFlowBuilder.
      this.progressFlow = FlowUtils2.asFlowBuilder(this.progress);
      this.message = MutableStateFactory.create(null);
      this.messageFlow = FlowUtils2.asFlowBuilder(this.message);
      this.loading = MutableStateFactory.create(Boolean.FALSE);
      this.loadingFlow = FlowUtils2.asFlowBuilder(this.loading);
   }

   public final FlowRef getMessageFlow() {
      return this.messageFlow;
   }

   public final FlowRef getLoadingFlow() {
      return this.loadingFlow;
   }

   public final FlowRef getProgressFlow() {
      return this.progressFlow;
   }
}
