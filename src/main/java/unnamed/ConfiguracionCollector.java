/*
 * Collects values from flows for a settings fragment and turns each one into a UI change; kind,
 * fixed at construction, chooses the branch. Progress values open, update or close a
 * non-cancelable progress dialog whose binding is kept on the fragment. Theme codes select a
 * toggle button, and a name fills the name field only when it is empty. UI events show a toast or
 * a restart dialog and then reset the view model's event value to null. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.text.Editable;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.DialogProgresoBinding;
import com.landenex.kiosko.databinding.FragmentConfiguracionBinding;
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class ConfiguracionCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConfiguracionFragment fragment;

    /**
     * 0 means progress, 1 a theme code, 2 a name, and any other value UI events; emit casts value
     * to match, so a wrong pairing fails with ClassCastException.
     */
    public final int kind;

    public ConfiguracionCollector(ConfiguracionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ProgressInfo progress = (ProgressInfo) value;
                ConfiguracionFragment fragment = this.fragment;
                if (progress != null) {
                    androidx.appcompat.app.AlertDialog progressDialog = fragment.progressDialog;
                    // The dialog and its binding are built once, on the first non-null progress,
                    // and reused by later values until a null arrives.
                    if (progressDialog == null) {
                        fragment.progressDialogBinding = DialogProgresoBinding.inflate(fragment.getLayoutInflater());
                        AlertBuilder builder = new AlertBuilder(fragment.requireContext());
                        DialogProgresoBinding progressBinding = fragment.progressDialogBinding;
                        Checks.checkNotNull(progressBinding);
                        LinearLayout root = progressBinding.getRoot();
                        AlertDialogParams alertParams = (AlertDialogParams) builder.params;
                        alertParams.view = root;
                        // With cancelable false, back presses and outside taps do not close the
                        // dialog; the null-progress branch dismisses it.
                        alertParams.cancelable = false;
                        fragment.progressDialog = builder.show();
                    }
                    DialogProgresoBinding progressBinding = fragment.progressDialogBinding;
                    if (progressBinding != null) {
                        progressBinding.textoProgresoEstado.setText(progress.state);
                        progressBinding.barraProgreso.setIndeterminate(progress.indeterminate);
                        // An indeterminate bar skips max, progress and percent and shows an empty
                        // detail line.
                        if (!progress.indeterminate) {
                            progressBinding.barraProgreso.setMax(progress.total);
                            progressBinding.barraProgreso.setProgressCompat(progress.current, true);
                            int total = progress.total;
                            // Integer percent with a zero guard: current 3 of total 4 gives 300 /
                            // 4 = 75 and the text 75% (3/4). A current of 1 of 3 truncates to 33,
                            // and total 0 gives 0 instead of dividing by zero.
                            int percent = total > 0 ? (progress.current * 100) / total : 0;
                            progressBinding.textoProgresoDetalle.setText(percent + "% (" + progress.current + "/" + progress.total + ")");
                        } else {
                            progressBinding.textoProgresoDetalle.setText("");
                        }
                    }
                } else {
                    // A null progress closes the dialog and clears both fields, so the next
                    // progress builds a fresh dialog and binding.
                    androidx.appcompat.app.AlertDialog progressDialog = fragment.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    fragment.progressDialog = null;
                    fragment.progressDialogBinding = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int themeMode = ((Number) value).intValue();
                // Theme code -1 picks the system button and 2 the dark button; every other code, 1
                // included, falls to the light button. For example, 2 fails both the == 1 and != 2
                // tests, so the dark id is chosen.
                int themeId = (themeMode != -1 ? (themeMode == 1 || themeMode != 2) ? R.id.botonTemaClaro : R.id.botonTemaOscuro : R.id.botonTemaSistema);
                ConfiguracionFragment fragment = this.fragment;
                FragmentConfiguracionBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                // check is called only when the selected button differs, so a repeated code does
                // nothing.
                if (binding.toggleGrupoTema.getCheckedButtonId() != themeId) {
                    FragmentConfiguracionBinding binding1 = fragment.binding;
                    Checks.checkNotNull(binding1);
                    binding1.toggleGrupoTema.check(themeId);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String nombre = (String) value;
                ConfiguracionFragment fragment = this.fragment;
                FragmentConfiguracionBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                Editable text = binding.campoNombreDependiente.getText();
                // The incoming name is written only when the field is null or blank, so text
                // already in it is kept.
                if (text == null || StringHelpers.isBlank(text)) {
                    FragmentConfiguracionBinding binding1 = fragment.binding;
                    Checks.checkNotNull(binding1);
                    binding1.campoNombreDependiente.setText(nombre);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiEvent evento = (UiEvent) value;
                if (evento instanceof SaveSuccessEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    Toast.makeText(fragment.requireContext(), "Guardado", Toast.LENGTH_SHORT).show();
                    // Resetting events to null after each handled event leaves a value that the
                    // null case below ignores.
                    fragment.getViewModel().events.setValue(null);
                } else if (evento instanceof BackupSuccessEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    Toast.makeText(fragment.requireContext(), "Respaldo total guardado en Documentos/Kiosko/backups", Toast.LENGTH_LONG).show();
                    fragment.getViewModel().events.setValue(null);
                } else if (evento instanceof ImportSuccessEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    AlertBuilder builder = new AlertBuilder(fragment.requireContext());
                    AlertDialogParams alertParams = (AlertDialogParams) builder.params;
                    alertParams.title = "Importaci\u00f3n completada";
                    alertParams.message = "Los datos se importaron correctamente. La app debe reiniciarse para aplicar los cambios.";
                    alertParams.cancelable = false;
                    builder.setPositiveButton("Reiniciar ahora", new RestartClickListener(0, fragment));
                    builder.show();
                    fragment.getViewModel().events.setValue(null);
                } else if (evento instanceof ErrorEvent) {
                    ConfiguracionFragment fragment = this.fragment;
                    Toast.makeText(fragment.requireContext(), ((ErrorEvent) evento).message, Toast.LENGTH_LONG).show();
                    fragment.getViewModel().events.setValue(null);
                } else if (evento != null) {
                    // A non-null event of any other type throws.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
