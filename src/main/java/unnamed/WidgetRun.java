/*
 * Per-axis layout solver state for one LayoutNode: a start node, an end node and a resolution node
 * for its size, linked into a dependency graph through addTarget and addDependency. Subclasses
 * supply the abstract steps. resolveTargetDimension computes the size and position once both
 * anchor targets are resolved. getTarget and getTargetNode translate an anchor's target into the
 * matching node of the owning widget's horizontal or vertical run.
 */
package unnamed;

public abstract class WidgetRun implements Dependency {
   /**
    * Picks the sizing rule in resolveTargetDimension under MATCH_CONSTRAINT: 0 fills the span, 1
    * wraps up to the span, 2 scales the parent's size by widthPercent or heightPercent, and 3
    * derives the size from the other axis through dimensionRatio.
    */
   public int orientation;
   public DimensionNode dimension;
   public DimensionMode dimensionBehaviour;
   /**
    * Holds this run's size once resolved; getResolvedValue and the positioning step read it.
    */
   public final CompletionNotifier resolution = new CompletionNotifier(this);
   public int matchCount = 0;
   public boolean resolvedFlag = false;
   public final DependencyNode startNode = new DependencyNode(this);
   public final DependencyNode endNode = new DependencyNode(this);
   public int resolutionMode = 1;
   public LayoutNode widget;

   public WidgetRun(LayoutNode widget) {
      this.widget = widget;
   }

   /**
    * Fixed-margin link: node lists target among its targets, and target lists node among its
    * dependencies, so the link runs both ways.
    */
   public static void addTarget(DependencyNode node, DependencyNode target, int margin) {
      node.targets.add(target);
      node.margin = margin;
      target.dependencies.add(node);
   }

   /**
    * Ordinals 1 and 3 map to the owner's horizontal start and end nodes, 2 and 4 to the vertical
    * ones, and 5 to the vertical run's baseline; no target or any other ordinal gives null.
    */
   public static DependencyNode getTarget(AnchorPoint anchor) {
      AnchorPoint target = anchor.target;
      if (target != null) {
         LayoutNode owner = target.owner;
         int type = ApplicationValidator.ordinalOf(target.type);
         if (type == 1) {
            return owner.horizontalRun.startNode;
         }
         if (type == 2) {
            return owner.verticalRun.startNode;
         }
         if (type == 3) {
            return owner.horizontalRun.endNode;
         }
         if (type == 4) {
            return owner.verticalRun.endNode;
         }
         if (type == 5) {
            return owner.verticalRun.baseline;
         }
      }
      return null;
   }

   /**
    * Here the axis argument chooses the run: ordinals 1 and 2 both mean its start node, 3 and 4
    * its end node, and any other ordinal gives null.
    */
   public static DependencyNode getTargetNode(AnchorPoint anchor, int axis) {
      AnchorPoint target = anchor.target;
      if (target == null) {
         return null;
      } else {
         LayoutNode owner = target.owner;
         WidgetRun run;
         if (axis == 0) {
            run = owner.horizontalRun;
         } else {
            run = owner.verticalRun;
         }

         int type = ApplicationValidator.ordinalOf(target.type);
         if (type != 1 && type != 2) {
            return type != 3 && type != 4 ? null : run.endNode;
         } else {
            return run.startNode;
         }
      }
   }

   /**
    * Node depends on target and also on this run's own resolution, and takes marginFactor with
    * marginDependency instead of a fixed margin; target and marginDependency both list node as a
    * dependent.
    */
   public final void addDependency(DependencyNode node, DependencyNode target, int marginFactor, CompletionNotifier marginDependency) {
      node.targets.add(target);
      node.targets.add(this.resolution);
      node.marginFactor = marginFactor;
      node.marginDependency = marginDependency;
      target.dependencies.add(node);
      marginDependency.dependencies.add(node);
   }

   public abstract void applyToWidget();

   public abstract void clear();

   public abstract void updateDependency();

   /**
    * Axis 0 uses the widget's width bounds and any other axis its height bounds; with no positive
    * maximum, size is raised to the minimum, so min 50 and size 30 gives 50.
    */
   public final int resolveDimension(int size, int axis) {
      LayoutNode widget = this.widget;
      if (axis == 0) {
         int maxSize = widget.maxWidth;
         int result = Math.max(widget.minWidth, size);
         if (maxSize > 0) {
            result = Math.min(maxSize, size);
         }

         if (result != size) {
            return result;
         }
      } else {
         int maxSize = widget.maxHeight;
         int result = Math.max(widget.minHeight, size);
         if (maxSize > 0) {
            result = Math.min(maxSize, size);
         }

         if (result != size) {
            return result;
         }
      }

      return size;
   }

   /**
    * An unresolved run reports 0.
    */
   public long getResolvedValue() {
      CompletionNotifier resolution = this.resolution;
      long value;
      if (resolution.resolved) {
         value = resolution.value;
      } else {
         value = 0L;
      }

      return value;
   }

   public abstract boolean isResolved();

   /**
    * Does nothing until both anchor targets are resolved. startPos adds the start margin and
    * endPos subtracts the end margin, so targets at 0 and 200 with margins 10 and 20 give a
    * distance of 170.
    */
   public final void resolveTargetDimension(AnchorPoint start, AnchorPoint end, int axis) {
      DependencyNode startTarget = getTarget(start);
      DependencyNode endTarget = getTarget(end);
      if (startTarget.resolved && endTarget.resolved) {
         int startValue = startTarget.value;
         int startPos = start.getMargin() + startValue;
         int endPos = endTarget.value - end.getMargin();
         int distance = endPos - startPos;
         CompletionNotifier resolution = this.resolution;
         if (!resolution.resolved) {
            DimensionMode behaviour = this.dimensionBehaviour;
            DimensionMode matchConstraint = DimensionMode.MATCH_CONSTRAINT;
            if (behaviour == matchConstraint) {
               int type = this.orientation;
               if (type != 0) {
                  if (type != 1) {
                     if (type != 2) {
                        if (type == 3) {
                           LayoutNode widget = this.widget;
                           WidgetRun horizontal = widget.horizontalRun;
                           WidgetRun vertical;
                           // Skipped when both axes are MATCH_CONSTRAINT in mode 3; otherwise the
                           // other axis's resolution supplies the base size once it is resolved.
                           if (horizontal.dimensionBehaviour != matchConstraint || horizontal.orientation != 3 || (vertical = widget.verticalRun).dimensionBehaviour != matchConstraint || vertical.orientation != 3) {
                              DependencyNode other = (axis == 0 ? widget.verticalRun : horizontal).resolution;
                              if (other.resolved) {
                                 float ratio = widget.dimensionRatio;
                                 int otherValue = other.value;
                                 // The +0.5 rounds to the nearest pixel: ratio 2.0 with the other
                                 // side at 100 gives 200 on axis 0 and 50 on axis 1.
                                 resolution.resolve(axis == 1 ? (int) (otherValue / ratio + 0.5F) : (int) (ratio * otherValue + 0.5F));
                              }
                           }
                        }
                     } else {
                        LayoutNode widget = this.widget;
                        LayoutNode parent = widget.parent;
                        if (parent != null) {
                           DependencyNode parentResolution = (axis == 0 ? parent.horizontalRun : parent.verticalRun).resolution;
                           if (parentResolution.resolved) {
                              float percent = axis == 0 ? widget.widthPercent : widget.heightPercent;
                              // A parent size of 400 with percent 0.25 gives 100 before the bounds
                              // clamp.
                              resolution.resolve(resolveDimension((int) (parentResolution.value * percent + 0.5F), axis));
                           }
                        }
                     }
                  } else {
                     // The wrapped size is clamped to the widget's bounds, then capped at the
                     // available distance: wrap 250 in a distance of 170 gives 170.
                     resolution.resolve(Math.min(resolveDimension(resolution.wrapValue, axis), distance));
                  }
               } else {
                  resolution.resolve(resolveDimension(distance, axis));
               }
            }
         }

         // Positioning also runs when the size was already resolved before this call.
         if (resolution.resolved) {
            int size = resolution.value;
            DependencyNode endNode = this.endNode;
            DependencyNode startNode = this.startNode;
            // An exact fit pins the nodes to the margin-adjusted positions.
            if (size == distance) {
               startNode.resolve(startPos);
               endNode.resolve(endPos);
               return;
            }

            LayoutNode widget = this.widget;
            float bias = axis == 0 ? widget.horizontalBias : widget.verticalBias;
            // Both ends attached to the same node: center between them
            if (startTarget == endTarget) {
               // Margins are dropped here, since both positions are reset to the raw target
               // values.
               startPos = startTarget.value;
               endPos = endTarget.value;
               bias = 0.5F;
            }

            // The leftover space times bias is added to startPos and rounded: startPos 0, endPos
            // 100, size 60 and bias 0.5 give start 20 and end 80.
            startNode.resolve((int) ((endPos - startPos - size) * bias + (startPos + 0.5F)));
            endNode.resolve(startNode.value + resolution.value);
         }
      }
   }
}
