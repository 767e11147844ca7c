/*
 * Reacts to the payment-mode radio group of a TicketSheet: choosing radioDividido shows the split
 * panel, sets dividedPayment and recomputes totals, while any other choice only hides the panel.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.BottomSheetTicketBinding;

import java.math.BigDecimal;

public final class SplitPaymentToggleListener implements RadioGroup.OnCheckedChangeListener {
   public final TicketSheet sheet;

   public SplitPaymentToggleListener(TicketSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      boolean dividido = checkedId == R.id.radioDividido;
      BottomSheetTicketBinding binding = this.sheet.binding;

      // The split panel shows only for radioDividido.
      binding.layoutPagoDividido.setVisibility(dividido ? View.VISIBLE : View.GONE);
      if (dividido) {
         this.sheet.dividedPayment = true;
         TicketSheet sheet = this.sheet;
         // The current total is read from the view model's totalState and cast to BigDecimal;
         // choosing another option later leaves dividedPayment as it was.
         sheet.updateTotals((BigDecimal)((ValueState)sheet.getViewModel().totalState.state).getValue(), true);
      }

   }
}
