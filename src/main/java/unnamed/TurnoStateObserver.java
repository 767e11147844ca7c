/*
 * Applies each value from one of the opening-shift flows to AperturaTurnoFragment, choosing the
 * handler by mode. emit delegates to onChanged, which dispatches as follows: 0 drives the progress
 * dialog, 1 navigates to the sale screen, 2 toggles the loading indicator, 3 fills the product
 * list, and any other mode shows status toasts. The dialog, its binding and the adapter live as
 * fields on the fragment, so they persist across emissions. Every handler returns
 * SuccessResult.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.landenex.kiosko.R;
import com.landenex.kiosko.data.model.Turno;
import com.landenex.kiosko.databinding.DialogProgresoBinding;
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Observa los estados de la pantalla de apertura de turno y actualiza la interfaz:
 * diálogo de progreso, navegación, indicador de carga, lista de productos y mensajes.
 */
public final class TurnoStateObserver implements FlowCollector {
    public final int mode;
    public final AperturaTurnoFragment fragment;

    public TurnoStateObserver(AperturaTurnoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // 1. Diálogo de progreso;
    private Object showProgress(Object value, Continuation continuation) {
        ProgressInfo progressInfo = (ProgressInfo) value;
        if (progressInfo != null) {
            // The dialog is built only on the first non-null progress value. Later values reuse it
            // and only update its texts and bar.
            if (fragment.progressDialog == null) {
                fragment.progressBinding = DialogProgresoBinding.inflate(fragment.getLayoutInflater());
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setView(fragment.progressBinding.getRoot());
                // Being non-cancelable, the dialog closes only when a null value arrives.
                builder.setCancelable(false);
                fragment.progressDialog = builder.show();
            }

            if (fragment.progressBinding != null) {
                fragment.progressBinding.textoProgresoEstado.setText(progressInfo.message);
                fragment.progressBinding.barraProgreso.setIndeterminate(progressInfo.indeterminate);

                if (!progressInfo.indeterminate) {
                    fragment.progressBinding.barraProgreso.setMax(progressInfo.total);
                    fragment.progressBinding.barraProgreso.setProgressCompat(progressInfo.current, true);
                    // Integer math truncates: current 37 of total 150 gives 3700 / 150 = 24, shown
                    // as "24% (37/150)". A total of 0 shows 0% instead of dividing by zero.
                    int porcentaje = progressInfo.total > 0 ? (progressInfo.current * 100) / progressInfo.total : 0;
                    fragment.progressBinding.textoProgresoDetalle.setText(porcentaje + "% (" + progressInfo.current + "/" + progressInfo.total + ")");
                } else {
                    fragment.progressBinding.textoProgresoDetalle.setText("");
                }
            }
        } else {
            // A null value dismisses the dialog and clears both fields, so the next non-null value
            // builds a fresh dialog.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.progressDialog = null;
            fragment.progressBinding = null;
        }
        return SuccessResult.INSTANCE;
    }

    // 2. Turno abierto;
    private Object navigateToVenta(Object value, Continuation continuation) {
        NavDestination destination;
        Turno turno = (Turno) value;
        // Navigation happens only while the current destination is still the opening screen. A
        // repeated open-turn value after leaving that screen therefore does not navigate again.
        if (turno != null && (destination = NavHostFragment.findNavController(fragment).getCurrentDestination()) != null && destination.getId() == R.id.aperturaTurnoFragment) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_aperturaTurnoFragment_to_ventaFragment, null, null);
        }
        return SuccessResult.INSTANCE;
    }

    // 3. Progreso de apertura;
    private Object showLoading(Object value, Continuation continuation) {
        // Unboxing requires a non-null Boolean. Disabling the start button while loading blocks
        // repeated taps.
        boolean isLoading = (Boolean) value;
        fragment.binding.progresoApertura.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        fragment.binding.botonIniciarTurno.setEnabled(!isLoading);
        return SuccessResult.INSTANCE;
    }

    // 4. Lista de productos;
    private Object showProducts(Object value, Continuation continuation) {
        List items = (List) value;
        // The adapter is created lazily because the fragment's onDestroyView nulls it. The first
        // list after the view is recreated builds a new adapter and attaches it to the new
        // RecyclerView.
        if (fragment.adapter == null) {
            fragment.adapter = new KioskoItemAdapter(new ConteoEditHandler(fragment, 0), new ConteoEditHandler(fragment, 1), new AperturaInputHandler(fragment, 1));
            fragment.binding.recyclerConteoProductos.setAdapter(fragment.adapter);
        }
        BaseListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.submitList(items);
        }
        return SuccessResult.INSTANCE;
    }

    // 5. Mensajes de estado del turno.;
    private Object showMessage(Object value, Continuation continuation) {
        // After each message, messages is set back to null, so the same message is not
        // shown again when collection restarts. Null is ignored, and any other type throws
        // NoWhenBranchMatchedException.
        if (!(value instanceof TurnoSuccess)) {
            if (value instanceof TurnoSuccessMessage) {
                Toast.makeText(fragment.requireContext(), ((TurnoSuccessMessage) value).message, Toast.LENGTH_SHORT).show();
                fragment.getViewModel().messages.setValue(null);
            } else if (value instanceof TurnoWarning) {
                // Warnings use the long toast duration; success and errors use the short one.
                Toast.makeText(fragment.requireContext(), ((TurnoWarning) value).message, Toast.LENGTH_LONG).show();
                fragment.getViewModel().messages.setValue(null);
            } else if (value != null) {
                throw new NoWhenBranchMatchedException();
            }
        }
        else {
            // Unlike the other message types, success uses fixed text instead of a field of the
            // value.
            Toast.makeText(fragment.requireContext(), "Turno abierto", Toast.LENGTH_SHORT).show();
            fragment.getViewModel().messages.setValue(null);
        }
        return SuccessResult.INSTANCE;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each emitted value goes through the same mode dispatch that onChanged performs.
        return onChanged(value, continuation);
    }

    public final Object onChanged(Object value, Continuation continuation) {
        switch (mode) {
            case 0: return showProgress(value, continuation);
            case 1: return navigateToVenta(value, continuation);
            case 2: return showLoading(value, continuation);
            case 3: return showProducts(value, continuation);
            default: return showMessage(value, continuation);
        }
    }
}
