package unnamed;

import android.text.Editable;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.DialogProgresoBinding;
import com.landenex.kiosko.databinding.FragmentConfiguracionBinding;
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment;

import kotlin.Unit;

/**
 * kind sets the type of each emitted value: 0 is a ProgressInfo or null, 1 a theme number, 2 a
 * name String, and any other kind a UiEvent.
 */
public final class ConfiguracionCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConfiguracionFragment fragment;

    public final int kind;

    public ConfiguracionCollector(ConfiguracionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ProgressInfo it = (ProgressInfo) obj;
                ConfiguracionFragment fragment = this.fragment;
                // A non-null progress shows or updates the dialog. Null dismisses it and clears
                // both the dialog and binding references, so the next progress builds a fresh
                // dialog.
                if (it != null) {
                    androidx.appcompat.app.AlertDialog progressDialog = fragment.progressDialog;
                    // The dialog is built only once per run of progress values and cannot be
                    // cancelled, so it stays up until a null value arrives.
                    if (progressDialog == null) {
                        fragment.progressDialogBinding = DialogProgresoBinding.inflate(fragment.getLayoutInflater());
                        AlertBuilder constructor = new AlertBuilder(fragment.requireContext());
                        DialogProgresoBinding progressBinding = fragment.progressDialogBinding;
                        Checks.checkNotNull(progressBinding);
                        LinearLayout linearLayout = progressBinding.getRoot();
                        AlertDialogParams alertParams = (AlertDialogParams) constructor.params;
                        alertParams.view = linearLayout;
                        alertParams.cancelable = false;
                        fragment.progressDialog = constructor.show();
                    }
                    DialogProgresoBinding dialogProgresoBinding = fragment.progressDialogBinding;
                    if (dialogProgresoBinding != null) {
                        dialogProgresoBinding.textoProgresoEstado.setText(it.state);
                        dialogProgresoBinding.barraProgreso.setIndeterminate(it.indeterminate);
                        if (!it.indeterminate) {
                            dialogProgresoBinding.barraProgreso.setMax(it.total);
                            dialogProgresoBinding.barraProgreso.setProgressCompat(it.current, true);
                            int i = it.total;
                            // A zero or negative total shows 0% instead of dividing by zero.
                            // Example: current 3, total 8 gives 300 / 8 = 37, shown as "37%
                            // (3/8)".
                            int i6 = i > 0 ? (it.current * 100) / i : 0;
                            dialogProgresoBinding.textoProgresoDetalle.setText(i6 + "% (" + it.current + "/" + it.total + ")");
                        } else {
                            dialogProgresoBinding.textoProgresoDetalle.setText("");
                        }
                    }
                } else {
                    androidx.appcompat.app.AlertDialog dialogInterface = fragment.progressDialog;
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    fragment.progressDialog = null;
                    fragment.progressDialogBinding = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = ((Number) obj).intValue();
                // -1 maps to the system button, 2 to dark, and every other value (1 included) to
                // light.
                int themeId = (intValue != -1 ? (intValue == 1 || intValue != 2) ? R.id.botonTemaClaro : R.id.botonTemaOscuro : R.id.botonTemaSistema);
                ConfiguracionFragment fragment = this.fragment;
                FragmentConfiguracionBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                // The button is checked only when it differs from the current one, so an unchanged
                // value does not re-check the same button.
                if (binding.toggleGrupoTema.getCheckedButtonId() != themeId) {
                    FragmentConfiguracionBinding binding1 = fragment.binding;
                    Checks.checkNotNull(binding1);
                    binding1.toggleGrupoTema.check(themeId);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String nombre = (String) obj;
                ConfiguracionFragment fragment = this.fragment;
                FragmentConfiguracionBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                Editable text = binding.campoNombreDependiente.getText();
                // The emitted name fills the field only while it is empty or blank, so text the
                // user typed is never overwritten.
                if (text == null || StringHelpers.isBlank(text)) {
                    FragmentConfiguracionBinding binding1 = fragment.binding;
                    Checks.checkNotNull(binding1);
                    binding1.campoNombreDependiente.setText(nombre);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiEvent evento = (UiEvent) obj;
                if (evento instanceof SaveSuccessEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    // Toast durations 0 and 1 are LENGTH_SHORT and LENGTH_LONG.
                    Toast.makeText(fragment.requireContext(), "Guardado", 0).show();
                    fragment.getViewModel().events.setValue(null);
                } else if (evento instanceof BackupSuccessEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    Toast.makeText(fragment.requireContext(), "Respaldo total guardado en Documentos/Kiosko/backups", 1).show();
                    fragment.getViewModel().events.setValue(null);
                } else if (evento instanceof ImportSuccessEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    AlertBuilder constructor = new AlertBuilder(fragment.requireContext());
                    AlertDialogParams alertParams = (AlertDialogParams) constructor.params;
                    alertParams.title = "Importaci\u00f3n completada";
                    alertParams.message = "Los datos se importaron correctamente. La app debe reiniciarse para aplicar los cambios.";
                    alertParams.cancelable = false;
                    constructor.setPositiveButton("Reiniciar ahora", new RestartClickListener(0, fragment));
                    constructor.show();
                    fragment.getViewModel().events.setValue(null);
                } else if (evento instanceof ErrorEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    Toast.makeText(fragment.requireContext(), ((ErrorEvent) evento).message, 1).show();
                    fragment.getViewModel().events.setValue(null);
                } else if (evento != null) {
                    // An unknown non-null event type throws; a null event is ignored.
                    throw new AppException(0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
