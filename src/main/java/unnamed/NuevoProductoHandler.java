/*
 * Applies the values of the flows collected by NuevoProductoFragment to that fragment's view
 * binding, with one branch of emit per collectorId. Ids 0 to 4 carry the wizard step, the chosen
 * image Uri, the count of added products, the saving flag and the category list, and any other id
 * carries one-shot NuevoProductoEvent values. Every branch reads fragment.binding afresh and
 * checkNotNull throws if it is null, so emit must only run while the fragment's view exists. The
 * fragment is shared, mutable state here: branches write its categorias and hideConfirmationTask
 * fields and call its helpers.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.landenex.kiosko.databinding.FragmentNuevoProductoBinding;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;

/**
 * collectorId decides which branch of emit handles every value this instance receives, and the
 * fragment is the single target that each branch updates.
 */
public final class NuevoProductoHandler implements FlowCollector {

    public final NuevoProductoFragment fragment;
    public final int collectorId;

    public NuevoProductoHandler(NuevoProductoFragment fragment, int collectorId) {
        this.collectorId = collectorId;
        this.fragment = fragment;
    }

    /**
     * Each branch finishes synchronously without suspending on the continuation, and returns
     * Unit.INSTANCE as a collector must.
     */
    @Override
    public final Object emit(final Object value, Continuation continuation) {
        NuevoProductoFragment nuevoProductoFragment = this.fragment;
        // Each id handles the values of a different flow collected by the fragment.
        switch (this.collectorId) {
            case 0:
                // Step is zero-based, and the panel whose list index equals it is shown, so 0 to 2
                // map to paso1, paso2 and paso3, and a value outside that range leaves all three
                // hidden.
                final int step = ((Number) value).intValue();
                FragmentNuevoProductoBinding panelsBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(panelsBinding);
                int index = 0;
                for (Object item : CollectionsKt.listOf(new ViewGroup[]{panelsBinding.paso1, panelsBinding.paso2, panelsBinding.paso3})) {
                    final int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final ViewGroup panel = (ViewGroup) item;
                    // A panel that is already visible is left alone, so re-emitting the same step
                    // does not restart the fade, while a hidden one starts transparent and fades
                    // in over 150 ms.
                    if (index == step) {
                        if (panel.getVisibility() != View.VISIBLE) {
                            panel.setAlpha(0.0f);
                            panel.setVisibility(View.VISIBLE);
                            panel.animate().alpha(1.0f).setDuration(150L).start();
                        }
                    } else {
                        // Any fade still running on a panel that is being hidden is cancelled
                        // before it is set GONE.
                        panel.animate().cancel();
                        panel.setVisibility(View.GONE);
                    }
                    index = nextIndex;
                }
                FragmentNuevoProductoBinding progressBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(progressBinding);
                // Progress and label are one-based: step 1 sets progress 2 and the text "Paso 2 de
                // 3".
                progressBinding.progresoPasos.setProgressCompat(step + 1, true);
                FragmentNuevoProductoBinding stepTextBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(stepTextBinding);
                stepTextBinding.textoPaso.setText("Paso " + (step + 1) + " de 3");
                FragmentNuevoProductoBinding navigationRowBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(navigationRowBinding);
                View navigationRow = navigationRowBinding.filaNavegacion;
                Intrinsics.checkNotNullExpressionValue("filaNavegacion", navigationRow);
                // Worked case: step 0 shows the navigation row and hides back and save, step 1
                // shows navigation and back, and step 2 swaps navigation for the save row and
                // keeps back visible.
                navigationRow.setVisibility(step < 2 ? View.VISIBLE : View.GONE);
                FragmentNuevoProductoBinding saveRowBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(saveRowBinding);
                View saveRow = saveRowBinding.filaGuardar;
                Intrinsics.checkNotNullExpressionValue("filaGuardar", saveRow);
                saveRow.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
                FragmentNuevoProductoBinding backButtonBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(backButtonBinding);
                View backButton = backButtonBinding.botonAtras;
                Intrinsics.checkNotNullExpressionValue("botonAtras", backButton);
                backButton.setVisibility(step <= 0 ? View.GONE : View.VISIBLE);
                // Step 0 focuses the name field and step 1 the price field through
                // enfocarConRetraso, while any other step, including 2, hides the keyboard and
                // rebuilds the summary with actualizarResumen.
                if (step == 0) {
                    FragmentNuevoProductoBinding nameFieldBinding = nuevoProductoFragment.binding;
                    Intrinsics.checkNotNull(nameFieldBinding);
                    TextInputEditText nameField = nameFieldBinding.campoNombre;
                    Intrinsics.checkNotNullExpressionValue("campoNombre", nameField);
                    nuevoProductoFragment.enfocarConRetraso(nameField);
                } else if (step != 1) {
                    nuevoProductoFragment.ocultarTeclado();
                    nuevoProductoFragment.actualizarResumen();
                } else {
                    FragmentNuevoProductoBinding stepTitleBinding = nuevoProductoFragment.binding;
                    Intrinsics.checkNotNull(stepTitleBinding);
                    stepTitleBinding.tituloPaso2.setText("Precio y cantidad");
                    FragmentNuevoProductoBinding priceFieldBinding = nuevoProductoFragment.binding;
                    Intrinsics.checkNotNull(priceFieldBinding);
                    TextInputEditText priceField = priceFieldBinding.campoPrecio;
                    Intrinsics.checkNotNullExpressionValue("campoPrecio", priceField);
                    nuevoProductoFragment.enfocarConRetraso(priceField);
                }
                return Unit.INSTANCE;
            case 1:
                Uri uri = (Uri) value;
                FragmentNuevoProductoBinding previewBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(previewBinding);
                ImageView imageView = previewBinding.imagenPreview;
                Intrinsics.checkNotNullExpressionValue("imagenPreview", imageView);
                // A null Uri means no image, so Glide's request on the view is cleared to stop an
                // earlier load from replacing the placeholder, and the gallery icon is drawn
                // centred without cropping.
                if (uri == null) {
                    RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
                    requestManager.getClass();
                    requestManager.clear(imageView);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageResource(android.R.drawable.ic_menu_gallery);
                } else {
                    // The scale type matches the centerCrop applied by Glide, so the chosen image
                    // fills the view.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(uri).centerCrop()).into(imageView);
                }
                FragmentNuevoProductoBinding removeImageBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(removeImageBinding);
                View removeImageButton = removeImageBinding.botonQuitarImagen;
                Intrinsics.checkNotNullExpressionValue("botonQuitarImagen", removeImageButton);
                // The remove button and the label of the choose button both follow whether an
                // image is present: "Elegir foto" with none, "Cambiar" with one.
                removeImageButton.setVisibility(uri != null ? View.VISIBLE : View.GONE);
                FragmentNuevoProductoBinding chooseImageBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(chooseImageBinding);
                chooseImageBinding.botonSeleccionarImagen.setText(uri == null ? "Elegir foto" : "Cambiar");
                return Unit.INSTANCE;
            case 2:
                int addedCount = ((Number) value).intValue();
                FragmentNuevoProductoBinding toolbarBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(toolbarBinding);
                // A count of 0 clears the subtitle, 1 gives the singular text, and any other
                // count, e.g. 3, gives "3 productos añadidos".
                toolbarBinding.toolbar.setSubtitle(addedCount == 0 ? null : addedCount != 1 ? addedCount + " productos añadidos" : "1 producto añadido");
                return Unit.INSTANCE;
            case 3:
                // While saving is true, both save buttons and the final back button are disabled
                // so the form can't be saved again or left mid-save, and false re-enables all
                // three.
                boolean saving = ((Boolean) value).booleanValue();
                FragmentNuevoProductoBinding saveAnotherBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(saveAnotherBinding);
                View saveAnotherButton = saveAnotherBinding.botonGuardarOtro;
                boolean finalBackEnabled = true;
                boolean saveEnabled = !saving;
                saveAnotherButton.setEnabled(saveEnabled);
                FragmentNuevoProductoBinding saveExitBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(saveExitBinding);
                saveExitBinding.botonGuardarSalir.setEnabled(saveEnabled);
                FragmentNuevoProductoBinding finalBackBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(finalBackBinding);
                View finalBackButton = finalBackBinding.botonAtrasFinal;
                if (saving) {
                    finalBackEnabled = false;
                }
                finalBackButton.setEnabled(finalBackEnabled);
                return Unit.INSTANCE;
            case 4:
                // The list is stored before the refresh so that cargarCategorias reads the new
                // list.
                nuevoProductoFragment.categorias = (List) value;
                nuevoProductoFragment.cargarCategorias();
                return Unit.INSTANCE;
            default:
                // Every id other than 0 to 4 lands here, and the cast throws ClassCastException if
                // the value is not a NuevoProductoEvent.
                NuevoProductoEvent event = (NuevoProductoEvent) value;
                nuevoProductoFragment.getClass();
                if (event instanceof ProductoGuardadoEvent) {
                    ProductoGuardadoEvent productoGuardadoEvent = (ProductoGuardadoEvent) event;
                    Bundle bundle = new Bundle();
                    bundle.putLong("producto_id", productoGuardadoEvent.productId);
                    // The saved product's id goes to the parent fragment manager under
                    // "nuevo_producto_resultado", so a result listener registered there receives
                    // it.
                    nuevoProductoFragment.getParentFragmentManager().setFragmentResult("nuevo_producto_resultado", bundle);
                    Context context = nuevoProductoFragment.getContext();
                    // getContext returns null once the fragment is detached, and in that case the
                    // change notification is skipped rather than failing.
                    Context applicationContext = context != null ? context.getApplicationContext() : null;
                    if (applicationContext != null) {
                        ProductChangeNotifier.notifyChanged(applicationContext);
                    }
                    // The product has already been stored without its photo, so the user is only
                    // warned with a long toast.
                    if (productoGuardadoEvent.imageSaveFailed) {
                        Toast.makeText(nuevoProductoFragment.requireContext(), "No se pudo guardar la foto; el producto se guardó sin ella", Toast.LENGTH_LONG).show();
                    }
                    // closeAfterSave dismisses the fragment; otherwise the form is cleared for
                    // another product, the step is reset and a confirmation card is shown.
                    if (productoGuardadoEvent.closeAfterSave) {
                        nuevoProductoFragment.dismissInternal(true, false);
                    } else {
                        // Name, price, initial stock and minimum stock are emptied and the
                        // advanced section collapsed with its label restored before resetStep is
                        // called.
                        FragmentNuevoProductoBinding nameResetBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(nameResetBinding);
                        nameResetBinding.campoNombre.setText("");
                        FragmentNuevoProductoBinding priceResetBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(priceResetBinding);
                        priceResetBinding.campoPrecio.setText("");
                        FragmentNuevoProductoBinding initialStockResetBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(initialStockResetBinding);
                        initialStockResetBinding.campoStockInicial.setText("");
                        FragmentNuevoProductoBinding minimumStockResetBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(minimumStockResetBinding);
                        minimumStockResetBinding.campoStockMinimo.setText("");
                        FragmentNuevoProductoBinding advancedContainerBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(advancedContainerBinding);
                        View advancedContainer = advancedContainerBinding.contenedorAvanzado;
                        Intrinsics.checkNotNullExpressionValue("contenedorAvanzado", advancedContainer);
                        advancedContainer.setVisibility(View.GONE);
                        FragmentNuevoProductoBinding advancedButtonBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(advancedButtonBinding);
                        advancedButtonBinding.botonAvanzado.setText("Opciones avanzadas ▾");
                        nuevoProductoFragment.resetStep();
                        FragmentNuevoProductoBinding confirmationTextBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(confirmationTextBinding);
                        confirmationTextBinding.textoConfirmacion.setText("✓ «" + productoGuardadoEvent.productName + "» guardado. ¡Sigue con el siguiente!");
                        FragmentNuevoProductoBinding confirmationCardBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(confirmationCardBinding);
                        confirmationCardBinding.tarjetaConfirmacion.setVisibility(View.VISIBLE);
                        // A hide task still pending from an earlier save is unposted first, so its
                        // timer can't hide this newer confirmation early; only the latest task is
                        // kept in hideConfirmationTask.
                        HideConfirmationRunnable pendingTask = nuevoProductoFragment.hideConfirmationTask;
                        if (pendingTask != null) {
                            FragmentNuevoProductoBinding pendingTaskBinding = nuevoProductoFragment.binding;
                            Intrinsics.checkNotNull(pendingTaskBinding);
                            pendingTaskBinding.getRoot().removeCallbacks(pendingTask);
                        }
                        HideConfirmationRunnable newTask = new HideConfirmationRunnable(8, nuevoProductoFragment);
                        nuevoProductoFragment.hideConfirmationTask = newTask;
                        FragmentNuevoProductoBinding newTaskBinding = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(newTaskBinding);
                        // The task is posted on the current binding root and runs 3500 ms later.
                        newTaskBinding.getRoot().postDelayed(newTask, 3500L);
                    }
                } else if (event instanceof ProductoErrorEvent) {
                    // An error only shows its message in a long toast and leaves the form and step
                    // unchanged.
                    Toast.makeText(nuevoProductoFragment.requireContext(), ((ProductoErrorEvent) event).message, Toast.LENGTH_LONG).show();
                } else {
                    // Every event other than saved, error and CategoriasCambiadasEvent throws NoWhenBranchMatchedException,
                    // so each new event type needs its own branch here.
                    if (!Intrinsics.areEqual(event, CategoriasCambiadasEvent.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A category change reloads through cargarCategorias without replacing the
                    // stored categorias list.
                    nuevoProductoFragment.cargarCategorias();
                }
                return Unit.INSTANCE;
        }
    }
}
