/*
 * Holds three static ComposableValue entries, created once when the class initializes. Each wraps
 * the singleton instance of a content class with a fixed integer key and a false flag.
 */
package org.koin.generated.DefaultKy;

import unnamed.ComposableContent;
import unnamed.ComposableValue;

public abstract class SerializerRegistry {

   public static final ComposableValue responseFactory;

   public static final ComposableValue eventFactory;

   public static final ComposableValue errorFactory;


   static {
      ResponseFactoryContent responseContent = ResponseFactoryContent.INSTANCE;
      responseFactory = new ComposableContent(responseContent, 1401845000, false);
      EventFactoryContent eventContent = EventFactoryContent.INSTANCE;
      eventFactory = new ComposableContent(eventContent, -1991452367, false);
      ErrorFactoryContent errorContent = ErrorFactoryContent.INSTANCE;
      errorFactory = new ComposableContent(errorContent, -694591628, false);
   }

   /**
    * The class is abstract and holds no instance state; all of its values are static fields.
    */
   public SerializerRegistry() {
   }
}
