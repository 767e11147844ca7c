/*
 * Turns each tap on the shift-opening screen into one of four actions, chosen by the action code
 * passed in at construction. Code 0 reads and checks the opening cash and the product rows before
 * asking the view model to open the shift. Code 1 opens the new-product dialog, code 2 goes to
 * settings for license entry, and any other code imports a template. Every branch reads the
 * fragment's binding or context when tapped, so it must only fire while the fragment's view
 * exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.landenex.kiosko.R;
import com.landenex.kiosko.data.model.Producto;
import com.landenex.kiosko.databinding.FragmentAperturaTurnoBinding;
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment;

import java.math.BigDecimal;
import java.util.Iterator;

public final class AperturaTurnoClickListener implements View.OnClickListener {
   public final int action;
   public final AperturaTurnoFragment fragment;

   public AperturaTurnoClickListener(AperturaTurnoFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // One listener class serves several buttons. The action value picks the branch, and each
      // branch ends in break, so none falls into the next.
      switch(this.action) {
         case 0:
            AperturaTurnoFragment apertura = this.fragment;
            FragmentAperturaTurnoBinding binding = apertura.binding;
            AppChecks.checkNotNull(binding);
            // Focus moves to the root before the cash field is read, which takes focus away from
            // the field being edited.
            binding.getRoot().requestFocus();
            FragmentAperturaTurnoBinding currentBinding = apertura.binding;
            AppChecks.checkNotNull(currentBinding);
            Editable efectivoText = currentBinding.campoEfectivoInicial.getText();
            BigDecimal efectivoInicial;
            // A null text, a blank entry or an unparsable entry all become zero, so the shift can
            // open with no cash typed in.
            if (efectivoText != null) {
               String rawText = efectivoText.toString();
               if (rawText != null) {
                  // A decimal comma is accepted by turning it into a dot, so "12,50" parses as
                  // 12.50. A value such as "1.000,50" becomes "1.000.50", which fails to parse and
                  // ends up as zero.
                  String normalized = rawText.replace(',', '.');

                  BigDecimal parsed;
                  try {
                     if (normalized.trim().isEmpty()) {
                        parsed = null;
                     } else {
                        parsed = new BigDecimal(normalized);
                     }
                  } catch (NumberFormatException e) {
                     parsed = null;
                  }

                  efectivoInicial = parsed;
                  if (parsed == null) {
                     efectivoInicial = BigDecimal.ZERO;
                  }
               } else {
                  efectivoInicial = BigDecimal.ZERO;
               }
            } else {
               efectivoInicial = BigDecimal.ZERO;
            }

            AperturaTurnoViewModel viewModel = apertura.getViewModel();
            AppChecks.checkNotNull(efectivoInicial);
            // Only negative amounts are refused. Zero passes, and the view model gets a warning
            // message while the shift stays closed.
            if (efectivoInicial.compareTo(BigDecimal.ZERO) < 0) {
               TurnoWarning warning = new TurnoWarning("El efectivo inicial no puede ser negativo");
               viewModel.messages.setValue(warning);
               break;
            } else {
               // Finds the first row whose quantity or price is below zero, or leaves found as
               // null when every row passes. Only that first row's product is named in the
               // warning.
               Iterator rowIterator = ((Iterable)viewModel.rows.getValue()).iterator();

               Object found;
               while(true) {
                  if (rowIterator.hasNext()) {
                     found = rowIterator.next();
                     ProductRow row = (ProductRow)found;
                     BigDecimal cantidad = row.cantidad;
                     BigDecimal precio = row.precio;
                     BigDecimal zero = BigDecimal.ZERO;
                     if (cantidad.compareTo(zero) < 0 || precio.compareTo(zero) < 0) {
                        break;
                     }
                     continue;
                  }

                  found = null;
                  break;
               }

               ProductRow invalidRow = (ProductRow)found;
               if (invalidRow != null) {
                  Producto producto = invalidRow.producto;
                  TurnoWarning rowWarning = new TurnoWarning("La cantidad o el precio de \"" + producto.nombre + "\" no puede ser negativo");
                  viewModel.messages.setValue(rowWarning);
               } else {
                  // Opening happens only when both the cash and every row are non-negative.
                  viewModel.openShift(efectivoInicial);
               }
               break;
            }
         case 1:
            AperturaTurnoFragment host = this.fragment;
            FragmentManager childManager = host.getChildFragmentManager();
            AppChecks.checkExpressionNotNull("getChildFragmentManager(...)", childManager);
            FragmentAperturaTurnoBinding searchBinding = host.binding;
            AppChecks.checkNotNull(searchBinding);
            Editable searchText = searchBinding.campoBusquedaApertura.getText();
            String searchValue;
            if (searchText != null) {
               searchValue = searchText.toString();
            } else {
               searchValue = null;
            }

            // A null search text is passed on as an empty name, so the dialog always gets a
            // non-null nombre_inicial.
            String initialName = searchValue;
            if (searchValue == null) {
               initialName = "";
            }

            // The tag lookup keeps a second tap from stacking another copy of the dialog while one
            // is still showing.
            if (childManager.findFragmentByTag("NuevoProductoDialog") == null) {
               NuevoProductoFragment dialog = new NuevoProductoFragment();
               Bundle dialogArgs = new Bundle();
               dialogArgs.putString("nombre_inicial", initialName);
               dialog.setArguments(dialogArgs);
               dialog.show(childManager, "NuevoProductoDialog");
            }
            break;
         case 2:
            Bundle args = new Bundle();
            // The soloLicencia flag is sent to the settings screen along with the navigation.
            args.putBoolean("soloLicencia", true);
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_aperturaTurnoFragment_to_configuracionFragment, args, null);
            break;
         default:
            AperturaTurnoFragment owner = this.fragment;
            Context context = owner.requireContext();
            // Without an active license, only an explanatory dialog appears and the file picker is
            // never launched.
            if (AppChecks.hasActiveLicense(context)) {
               try {
                  // The picker is limited to the application/zip MIME type. The result goes to the
                  // fragment's own launcher callback.
                  owner.resultLauncher.launch(new String[]{"application/zip"});
               } catch (Exception e) {
                  // Any exception from the launch, such as no app being able to handle it, becomes
                  // a long toast instead of a crash.
                  Toast.makeText(owner.requireContext(), "No se pudo abrir el explorador de archivos. Verifica que tengas una app de archivos instalada y vuelve a intentar.", 1).show();
               }
            } else {
               MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
               builder.setTitle("Función con licencia");
               builder.setMessage("Importar una plantilla requiere una licencia activa. Puedes activarla desde Ajustes con el ID de tu dispositivo.");
               builder.setPositiveButton("Entendido", null);
               builder.show();
            }
      }

   }
}
