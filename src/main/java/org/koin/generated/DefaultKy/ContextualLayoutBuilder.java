/*
 * Adds one page item to a layout scope and returns Unit. The insert position comes from an int
 * read from the shared State, the item key from a LabelIndexer over the title, and the body from a
 * PagePreviewContent built from the captured size, context, holder, state and title.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ComposableContent;
import unnamed.ContentAlignment;
import unnamed.ItemContent;
import kotlin.jvm.internal.Lambda;
import unnamed.LayoutScope;
import androidx.compose.runtime.MutableState;
import unnamed.State;

public final class ContextualLayoutBuilder extends Lambda implements Function1 {
   public final State state;
   public final String title;
   public final Context context;
   public final int width;
   public final int height;
   public final MutableState holder;

   public ContextualLayoutBuilder(int width, int height, Context context, MutableState holder, State state, String title) {
      super(1);
      this.state = state;
      this.title = title;
      this.context = context;
      this.width = width;
      this.height = height;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      // The single argument must be a LayoutScope; null fails getClass with NullPointerException.
      LayoutScope scope = (LayoutScope)value;
      scope.getClass();
      // The index is read on each invoke, so the item goes in at the state's current value, not
      // the value it had at construction.
      int index = ContentComposable.readIntState(this.state);
      String label = this.title;
      LabelIndexer indexer = new LabelIndexer(label);
      String pageTitle = this.title;
      Context pageContext = this.context;
      int pageWidth = this.width;
      int pageHeight = this.height;
      MutableState pageHolder = this.holder;
      State pageState = this.state;
      PagePreviewContent preview = new PagePreviewContent(pageWidth, pageHeight, pageContext, pageHolder, pageState, pageTitle);
      // The preview is wrapped with the same fixed key and a true flag on every invocation.
      ComposableContent content = new ComposableContent(preview, 393773552, true);
      ContentAlignment alignment = ContentAlignment.DEFAULT;
      // Inserts into the scope's host at the index read above, with DEFAULT alignment.
      scope.host.addItem(index, new ItemContent(indexer, alignment, content));
      return Unit.INSTANCE;
   }
}
