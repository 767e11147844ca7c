/*
 * Routes clicks to one of several screen actions, chosen by an integer type fixed at construction,
 * each acting on the target object passed with it. The actions are: closing a shift, with a
 * storage permission check on older Android; clearing an input; dismissing; finishing the help
 * activity; navigating from history to shift closing; validating and registering a stock movement;
 * and toggling password visibility. Each branch casts the target to its own expected class. A
 * mismatched type and target pair therefore fails with a ClassCastException on the first click,
 * not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.FragmentMermaSalidaBinding;
import com.landenex.kiosko.ui.ayuda.GuiaAyudaActivity;
import com.landenex.kiosko.ui.historial.HistorialFragment;
import com.landenex.kiosko.ui.merma.MermaSalidaFragment;
import com.landenex.kiosko.ui.turno.CierreTurnoFragment;

import java.math.BigDecimal;
import java.util.Iterator;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

public final class ClickHandler implements View.OnClickListener{
    public final Object target;
    /**
     * Values 0 to 6 pick a named branch; any other value falls to the default branch, which
     * toggles password visibility.
     */
    public final int type;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CierreTurnoFragment cierreTurnoFragment = (CierreTurnoFragment) this.target;
                Context context = cierreTurnoFragment.requireContext();
                // Before Android 10 (Q), writing shared storage needs WRITE_EXTERNAL_STORAGE. If
                // it is not yet granted, the permission is requested through shareLauncher and the
                // shift is not closed on this click.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    cierreTurnoFragment.shareLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
                cierreTurnoFragment.closeShift();
                return;
            case 1:
                InputHolder inputHolder = (InputHolder) this.target;
                EditText editText = inputHolder.editText;
                // With no EditText attached, nothing is cleared and the holder's state is not
                // refreshed.
                if (editText != null) {
                    Editable editableText = editText.getText();
                    if (editableText != null) {
                        editableText.clear();
                    }
                    // Refreshing after the clear lets the holder's state reflect the now empty
                    // text.
                    inputHolder.refreshState();
                }
                return;
            case 2:
                ((Dismissible) this.target).dismiss();
                return;
            case 3:
                int initFlag = GuiaAyudaActivity.DEFAULT_FLAG;
                ((GuiaAyudaActivity) this.target).finish();
                return;
            case 4:
                NavHostFragment.findNavController((HistorialFragment) this.target).navigate(R.id.action_historialFragment_to_cierreTurnoFragment, null, null);
                return;
            case 5:
                ((Presenter) this.target).viewModelFactory();
                throw null;
            case 6:
                MermaSalidaFragment mermaSalidaFragment = (MermaSalidaFragment) this.target;
                MovementType movementType = mermaSalidaFragment.tipoSeleccionado;
                int toastDuration = Toast.LENGTH_SHORT;
                // Only MERMA and AJUSTE_PRODUCTO need a product. Every other type is registered
                // with a null product id.
                int requiresProduct = (movementType == MovementType.MERMA || movementType == MovementType.AJUSTE_PRODUCTO) ? 1 : 0;
                if (requiresProduct != 0) {
                    FragmentMermaSalidaBinding productBinding = mermaSalidaFragment.binding;
                    Checks.checkNotNull(productBinding);
                    String productName = productBinding.campoProducto.getText().toString();
                    // Linear search for the first product whose nombre matches the typed text by
                    // Checks.areEqual. With no match, the id becomes null and the required-field
                    // toast below fires.
                    Iterator it = mermaSalidaFragment.productos.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        if (Checks.areEqual(((ProductoConCategoria) found).producto.nombre, productName)) {
                            break;
                        }
                    }
                    ProductoConCategoria cacheEntry = (ProductoConCategoria) found;
                    mermaSalidaFragment.selectedProductoId = cacheEntry != null ? Long.valueOf(cacheEntry.producto.id) : null;
                } else {
                    mermaSalidaFragment.selectedProductoId = null;
                }
                Long productId = mermaSalidaFragment.selectedProductoId;
                FragmentMermaSalidaBinding quantityBinding = mermaSalidaFragment.binding;
                Checks.checkNotNull(quantityBinding);
                String quantityText = String.valueOf(quantityBinding.campoCantidad.getText());
                BigDecimal quantity;
                // A blank or unparseable quantity becomes null instead of throwing. For example,
                // "2.5" parses, but "2,5" makes the BigDecimal constructor throw
                // NumberFormatException, so it is treated as missing.
                if (!StringUtils.isBlank(quantityText)) {
                    try {
                        quantity = new BigDecimal(quantityText);
                    } catch (NumberFormatException e) {
                        quantity = null;
                    }
                } else {
                    quantity = null;
                }
                // The checks run in this order: missing fields first, then the sign. Product types
                // need a quantity above zero, so "0" or "-3" shows the second toast. Other types
                // accept any nonzero value, so "-3" registers and only "0" reaches the last toast.
                if ((requiresProduct != 0 && productId == null) || quantity == null) {
                    Toast.makeText(mermaSalidaFragment.requireContext(), "Completa los campos obligatorios", toastDuration).show();
                } else if (requiresProduct != 0 && quantity.compareTo(BigDecimal.ZERO) <= 0) {
                    Toast.makeText(mermaSalidaFragment.requireContext(), "La cantidad debe ser mayor a cero", toastDuration).show();
                } else if (requiresProduct != 0 || quantity.compareTo(BigDecimal.ZERO) != 0) {
                    MovementViewModel viewModel = mermaSalidaFragment.getViewModel();
                    MovementType tipo = mermaSalidaFragment.tipoSeleccionado;
                    FragmentMermaSalidaBinding observationBinding = mermaSalidaFragment.binding;
                    Checks.checkNotNull(observationBinding);
                    Editable text = observationBinding.campoObservacion.getText();
                    String observationText = text != null ? text.toString() : null;
                    // A blank observation is sent as null, not as whitespace.
                    String observation = (observationText == null || StringUtils.isBlank(observationText)) ? null : observationText;
                    Checks.checkParameter("tipo", tipo);
                    // Registration runs as a coroutine in the view model's scope. This handler
                    // returns at once, without waiting for it or seeing its result.
                    CommonUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new MovementRegistrationTask(viewModel, productId, quantity, tipo, observation, null), 3);
                } else {
                    Toast.makeText(mermaSalidaFragment.requireContext(), "La cantidad no puede ser cero", toastDuration).show();
                }
                return;
            default:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) this.target;
                TextView toggledView = passwordToggleDelegate.editText;
                if (toggledView != null) {
                    // The caret position is captured before the transformation swap and restored
                    // after it. A value of -1 (no selection) skips the restore.
                    int selectionEnd = toggledView.getSelectionEnd();
                    TextView currentView = passwordToggleDelegate.editText;
                    // If the password mask is present, it is removed to show plain text; otherwise
                    // the mask is applied.
                    if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is updated after the toggle so that it matches the new visibility.
                    passwordToggleDelegate.updateIconState();
                    return;
                }
                return;
        }
    }
}
