/*
 * Holds a mutable set of text styling attributes as public fields. defaults builds an instance
 * with every field set explicitly. clone copies an instance and gives the copy its own dashArray
 * array.
 */
package unnamed;

import java.util.ArrayList;

public final class TextStyle implements Cloneable {
   public String label;
   public ArgbColor tint;
   public String fontName;
   public Integer fontWeight;
   public int fontWeightMode;
   public Float letterSpacing;
   public String language;
   public int justification;
   public TextDimension[] dashArray;
   public String tag;
   public TextDimension indent;
   /**
    * Stays 0 on a bare instance, while defaults sets it to -1, which has every bit set.
    */
   public long flags = 0L;
   public Float shadowAlpha;
   public ColorValue shadowColor;
   public ReferenceCounter typeface;
   public Boolean bold;
   public Boolean italic;
   public Float shadowRadius;
   public ArrayList tabStops;
   public int extraFlags;
   public Float scaleX;
   public int hyphenation;
   public int underlineStyle;
   public ColorValue outlineColor;
   public int lineCount;
   public int strikeStyle;
   public String locale;
   public ColorValue color;
   public TextDimension textSize;
   public Float fontSize;
   public TextDimension padding;
   public int fontStyle;
   public ColorValue backgroundColor;
   public Boolean underline;
   public int minLines;
   public ColorValue highlightColor;
   public int maxLines;
   public Float shadowDx;
   public Float lineHeight;

   public static TextStyle defaults() {
      TextStyle t = new TextStyle();
      // All fields are assigned here, including those set to null, so the result does not depend
      // on the field initializers.
      t.flags = -1L;
      t.color = ArgbColor.BLACK;
      t.lineCount = 1;
      t.fontSize = 1.0F;
      t.backgroundColor = null;
      t.letterSpacing = 1.0F;
      // Each call creates new TextDimension objects, so instances from separate defaults calls do
      // not share them.
      t.textSize = new TextDimension(1.0F);
      t.maxLines = 1;
      t.minLines = 1;
      t.lineHeight = 4.0F;
      t.dashArray = null;
      t.indent = new TextDimension(0.0F);
      t.scaleX = 1.0F;
      t.tint = ArgbColor.BLACK;
      t.tabStops = null;
      t.padding = new TextDimension(7, 12.0F);
      t.fontWeight = 400;
      t.justification = 1;
      t.hyphenation = 1;
      t.underlineStyle = 1;
      t.strikeStyle = 1;
      t.bold = true;
      t.typeface = null;
      t.fontName = null;
      t.locale = null;
      t.language = null;
      t.italic = true;
      t.underline = true;
      t.highlightColor = ArgbColor.BLACK;
      t.shadowDx = 1.0F;
      t.label = null;
      t.fontStyle = 1;
      t.tag = null;
      t.outlineColor = null;
      t.shadowAlpha = 1.0F;
      t.shadowColor = null;
      t.shadowRadius = 1.0F;
      t.fontWeightMode = 1;
      t.extraFlags = 1;

      return t;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // super.clone copies every field shallowly, so the clone shares the same TextDimension,
      // ColorValue, ArrayList and other referenced objects with this one.
      TextStyle t = (TextStyle)super.clone();
      TextDimension[] tmp;
      if ((tmp = this.dashArray) != null) {
         // Only the array is copied, so replacing a slot in one instance's dashArray no longer
         // affects the other, but the TextDimension elements are still shared. A null dashArray
         // stays null.
         t.dashArray = tmp.clone();
      }

      return t;
   }
}
