/*
 * A singleton handler whose accept throws the exception that CommonUtils3.newClassCastException
 * builds from the value, so accept never returns normally. The static block registers one
 * descriptor, made by nesting FieldAnnotation annotations with tags 2, 4, 5 and 6 around a base
 * TagValue of 1.
 */
package unnamed;

public final class ErrorThrowingHandler implements ObjectHandler {
  public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

  static {
    Class<FieldAnnotation> levelOneClass = FieldAnnotation.class;
    Class<FieldAnnotation> levelTwoClass = FieldAnnotation.class;
    Class<FieldAnnotation> levelThreeClass = FieldAnnotation.class;
    Class<FieldAnnotation> levelFourClass = FieldAnnotation.class;
    DescriptorBuilders.register(DescriptorBuilders.annotate(FieldAnnotation.class,
        DescriptorBuilders.withTag(DescriptorBuilders.annotate(levelFourClass,
            DescriptorBuilders.withTag(DescriptorBuilders.annotate(levelThreeClass,
                DescriptorBuilders.withTag(DescriptorBuilders.annotate(levelTwoClass,
                    DescriptorBuilders.withTag(DescriptorBuilders.annotate(levelOneClass, new TagValue(1)), 2)), 4)), 5)), 6)));
  }

  @Override
  public final void accept(Object value, Object context) {
    // The context argument plays no part; only the value goes into the exception.
    throw CommonUtils3.newClassCastException(value);
  }
}
