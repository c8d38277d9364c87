/*
 * Callback pair that shares one MutableState holding the latest TextLayoutResult. Kind 0 stores
 * each new layout and forwards it. Any other kind takes a packed position, uses the stored layout
 * to find the character offset under it and forwards that offset. Positions that arrive before any
 * layout is stored are dropped.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function1 {
   public final int kind;
   public final MutableState state;
   public final Function1 callback;

   public StateCallback(MutableState state, Function1 callback, int kind) {
      this.kind = kind;
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object eventPayload) {
      int kind = this.kind;
      Function1 function1 = this.callback;
      MutableState state = this.state;
      switch (kind) {
         case 0: {
            TextLayoutResult layoutResult = (TextLayoutResult)eventPayload;
            state.setValue(layoutResult);
            function1.invoke(layoutResult);
            return Unit.INSTANCE;
         }
         default: {
            OffsetMath position = (OffsetMath)eventPayload;
            TextLayoutResult layoutResult = (TextLayoutResult)state.getValue();
            if (layoutResult != null) {
               // The position packs x in the high 32 bits and y in the low 32 bits, each stored as
               // float bits.
               long offset = position.packedValue;
               ArrayList paragraphs = layoutResult.multiParagraph.paragraphInfoList;
               int yBits = (int)(offset & 0xffffffffL);
               // The paragraph is chosen by y alone, through ParagraphLookup.indexForY.
               ParagraphInfo paragraph = (ParagraphInfo)paragraphs.get(ParagraphLookup.indexForY(Float.intBitsToFloat(yBits), paragraphs));
               int endOffset = paragraph.endIndex;
               int startOffset = paragraph.startIndex;
               // For an empty paragraph the forwarded value is its startIndex, with no line
               // lookup.
               if (endOffset - startOffset != 0) {
                  PlatformParagraph platformParagraph = paragraph.paragraph;
                  float x = Float.intBitsToFloat((int)(offset >> 32));
                  // Moves into paragraph coordinates: with y 130 and a paragraph top of 100 the
                  // local y is 30, and x is unchanged.
                  float y = Float.intBitsToFloat(yBits) - paragraph.top;
                  long xBits = Float.floatToRawIntBits(x);
                  // Position relative to the paragraph, packed as x in the high and y in the low 32 bits.
                  long localOffset = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                  LayoutWrapper textLayout = platformParagraph.textLayout;
                  // The float is truncated to int, so a local y of 30.9 looks up the line at 30.
                  int localY = (int)Float.intBitsToFloat((int)(localOffset & 0xffffffffL));
                  int line = textLayout.layout.getLineForVertical(localY - textLayout.topPadding);
                  float localX = Float.intBitsToFloat((int)(localOffset >> 32));
                  // The line's offset is subtracted from x before the horizontal lookup, and
                  // adding the paragraph's startIndex makes the forwarded offset count from the
                  // start of the whole text.
                  startOffset += textLayout.layout.getOffsetForHorizontal(line, textLayout.getLineOffset(line) * -1.0F + localX);
               }

               function1.invoke(startOffset);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
