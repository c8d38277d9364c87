/*
 * Maps a Context to the text for one price from a PriceSource, with the price chosen by variant.
 * Variant 0 formats getPrice, 1 renders getPriceInfo according to its kind, and any other value
 * formats getFullPrice. All formatting goes through PriceFormatter.
 */
package unnamed;

import android.content.Context;

import java.text.DecimalFormatSymbols;

import kotlin.jvm.functions.Function1;

import ru.talvira.app.model.local.PriceInfo;

public final class PriceTextFormatter implements Function1 {
   // selects which price of the source is formatted
   public final int variant;
   public final PriceSource source;

   public PriceTextFormatter(PriceSource source, int variant) {
      this.variant = variant;
      this.source = source;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      PriceSource source = this.source;
      Context context = (Context)value;
      switch (variant) {
         case 0: {
            DecimalFormatSymbols symbols = PriceFormats.SYMBOLS;
            return PriceFormatter.format(context, source.getPrice());
         }
         case 1: {
            DecimalFormatSymbols symbols = PriceFormats.SYMBOLS;
            PriceInfo info = source.getPriceInfo();
            String text;
            // Exact shows its price on its own. Inexact and Range both insert their minimum price
            // into the same string resource, 2131952240, so they render alike.
            if (info instanceof PriceInfo.Exact) {
               text = PriceFormatter.formatAmount(((PriceInfo.Exact)info).getPrice(), false);
            } else if (info instanceof PriceInfo.Inexact) {
               text = context.getString(2131952240,
                     PriceFormatter.formatAmount(Float.valueOf(((PriceInfo.Inexact)info).getMinPrice()), false));
            } else if (info instanceof PriceInfo.Range) {
               text = context.getString(2131952240,
                     PriceFormatter.formatAmount(Float.valueOf(((PriceInfo.Range)info).getMinPrice()), false));
            } else if (info.equals(PriceInfo.NotAvailable.INSTANCE)) {
               // NotAvailable is formatted as the amount 0 instead of being left empty.
               text = PriceFormatter.formatAmount(0, false);
            } else {
               // Any other PriceInfo kind reaches noBranchMatched, and text stays null if that
               // call returns.
               WhenUtils.noBranchMatched();
               text = null;
            }
            return text;
         }
         default: {
            DecimalFormatSymbols symbols = PriceFormats.SYMBOLS;
            return PriceFormatter.format(context, source.getFullPrice());
         }
      }
   }
}
