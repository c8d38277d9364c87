/*
 * Records in which block a parent uses a child: measure, layout or neither.
 */
package unnamed;

public enum UsageByParent {
   InMeasureBlock,
   InLayoutBlock,
   NotUsed;
}
