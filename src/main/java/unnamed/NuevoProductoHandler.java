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

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;

/**
 * Serves several flows from one fragment; collectorId, fixed at construction, picks which branch
 * of emit runs. Every branch reads the fragment's binding and checkNotNull throws if it is null,
 * so values must only be emitted while the fragment's view exists.
 */
public final class NuevoProductoHandler implements FlowCollector {

    public final NuevoProductoFragment fragment;
    public final int collectorId;

    public NuevoProductoHandler(NuevoProductoFragment nuevoProductoFragment, int i) {
        this.collectorId = i;
        this.fragment = nuevoProductoFragment;
    }

    @Override
    public final Object emit(final Object obj, Continuation continuation) {
        NuevoProductoFragment nuevoProductoFragment = this.fragment;
        // Each id handles the values of a different flow collected by the fragment.
        switch (this.collectorId) {
            case 0:
                // The value is the current step index, 0 to 2. The panel at the same index is
                // shown and the others are hidden, so an index outside 0..2 hides all three
                // panels.
                final int intValue = ((Number) obj).intValue();
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding);
                int i = 0;
                for (Object obj2 : ArrayUtils.listOf(new ViewGroup[]{fragmentNuevoProductoBinding.paso1, fragmentNuevoProductoBinding.paso2, fragmentNuevoProductoBinding.paso3})) {
                    final int i2 = i + 1;
                    // Overflow guard for the index; it cannot trigger with three panels.
                    if (i < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    final ViewGroup viewGroup = (ViewGroup) obj2;
                    if (i == intValue) {
                        // The fade-in starts only when the panel is not already visible (0 is
                        // VISIBLE), so re-emitting the same step does not flash it back to alpha
                        // 0.
                        if (viewGroup.getVisibility() != 0) {
                            viewGroup.setAlpha(0.0f);
                            viewGroup.setVisibility(0);
                            viewGroup.animate().alpha(1.0f).setDuration(150L).start();
                        }
                    } else {
                        // Cancels any fade-in still running before hiding (8 is GONE), so a quick
                        // step change leaves no panel half faded.
                        viewGroup.animate().cancel();
                        viewGroup.setVisibility(8);
                    }
                    i = i2;
                }
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding2 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding2);
                // The progress bar and label are 1-based: step index 2 gives progress 3 and "Paso
                // 3 de 3".
                fragmentNuevoProductoBinding2.progresoPasos.setProgressCompat(intValue + 1, true);
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding3 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding3);
                fragmentNuevoProductoBinding3.textoPaso.setText("Paso " + (intValue + 1) + " de 3");
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding4 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding4);
                View view = fragmentNuevoProductoBinding4.filaNavegacion;
                Intrinsics.checkNotNullExpressionValue("filaNavegacion", view);
                // The navigation row shows on steps 0 and 1 and the save row only on step 2. The
                // back button is hidden on the first step.
                view.setVisibility(intValue < 2 ? 0 : 8);
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding5 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding5);
                View view2 = fragmentNuevoProductoBinding5.filaGuardar;
                Intrinsics.checkNotNullExpressionValue("filaGuardar", view2);
                view2.setVisibility(intValue == 2 ? 0 : 8);
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding6 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding6);
                View view3 = fragmentNuevoProductoBinding6.botonAtras;
                Intrinsics.checkNotNullExpressionValue("botonAtras", view3);
                view3.setVisibility(intValue <= 0 ? 8 : 0);
                if (intValue == 0) {
                    FragmentNuevoProductoBinding fragmentNuevoProductoBinding7 = nuevoProductoFragment.binding;
                    Intrinsics.checkNotNull(fragmentNuevoProductoBinding7);
                    TextInputEditText textInputEditText = fragmentNuevoProductoBinding7.campoNombre;
                    Intrinsics.checkNotNullExpressionValue("campoNombre", textInputEditText);
                    nuevoProductoFragment.focusField(textInputEditText);
                } else if (intValue != 1) {
                    nuevoProductoFragment.enterFinalStep();
                    nuevoProductoFragment.refreshSummary();
                } else {
                    FragmentNuevoProductoBinding fragmentNuevoProductoBinding26 = nuevoProductoFragment.binding;
                    Intrinsics.checkNotNull(fragmentNuevoProductoBinding26);
                    fragmentNuevoProductoBinding26.tituloPaso2.setText("Precio y cantidad");
                    FragmentNuevoProductoBinding fragmentNuevoProductoBinding8 = nuevoProductoFragment.binding;
                    Intrinsics.checkNotNull(fragmentNuevoProductoBinding8);
                    TextInputEditText textInputEditText2 = fragmentNuevoProductoBinding8.campoPrecio;
                    Intrinsics.checkNotNullExpressionValue("campoPrecio", textInputEditText2);
                    nuevoProductoFragment.focusField(textInputEditText2);
                }
                return Unit.INSTANCE;
            case 1:
                Uri uri = (Uri) obj;
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding9 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding9);
                ImageView imageView = fragmentNuevoProductoBinding9.imagenPreview;
                Intrinsics.checkNotNullExpressionValue("imagenPreview", imageView);
                // Clearing the Glide request before setting the placeholder stops an earlier load
                // that is still running from replacing it.
                if (uri == null) {
                    RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
                    requestManager.getClass();
                    requestManager.clear(imageView);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageResource(android.R.drawable.ic_menu_gallery);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(uri).centerCrop()).into(imageView);
                }
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding10 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding10);
                View view4 = fragmentNuevoProductoBinding10.botonQuitarImagen;
                Intrinsics.checkNotNullExpressionValue("botonQuitarImagen", view4);
                // The remove button and the "Cambiar" label appear only while an image is chosen.
                view4.setVisibility(uri != null ? 0 : 8);
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding11 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding11);
                fragmentNuevoProductoBinding11.botonSeleccionarImagen.setText(uri == null ? "Elegir foto" : "Cambiar");
                return Unit.INSTANCE;
            case 2:
                int intValue2 = ((Number) obj).intValue();
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding12 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding12);
                // 0 removes the subtitle, 1 uses the singular, and any other count uses the
                // plural, e.g. 3 gives "3 productos añadidos".
                fragmentNuevoProductoBinding12.toolbar.setSubtitle(intValue2 == 0 ? null : intValue2 != 1 ? intValue2 + " productos añadidos" : "1 producto añadido");
                return Unit.INSTANCE;
            case 3:
                // While the flag is true, both save buttons and the final back button are
                // disabled; they are re-enabled when it turns false.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding13 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding13);
                View view5 = fragmentNuevoProductoBinding13.botonGuardarOtro;
                boolean z = true;
                boolean z2 = !booleanValue;
                view5.setEnabled(z2);
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding14 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding14);
                fragmentNuevoProductoBinding14.botonGuardarSalir.setEnabled(z2);
                FragmentNuevoProductoBinding fragmentNuevoProductoBinding15 = nuevoProductoFragment.binding;
                Intrinsics.checkNotNull(fragmentNuevoProductoBinding15);
                View view6 = fragmentNuevoProductoBinding15.botonAtrasFinal;
                if (booleanValue) {
                    z = false;
                }
                view6.setEnabled(z);
                return Unit.INSTANCE;
            case 4:
                // The list is stored before the refresh so that refreshCategories reads the new
                // list.
                nuevoProductoFragment.categorias = (List) obj;
                nuevoProductoFragment.refreshCategories();
                return Unit.INSTANCE;
            default:
                NuevoProductoEvent uiEvent2 = (NuevoProductoEvent) obj;
                nuevoProductoFragment.getClass();
                if (uiEvent2 instanceof ProductoGuardadoEvent) {
                    ProductoGuardadoEvent productoGuardadoEvent = (ProductoGuardadoEvent) uiEvent2;
                    Bundle bundle = new Bundle();
                    bundle.putLong("producto_id", productoGuardadoEvent.productId);
                    // The result bundle travels under the key "nuevo_producto_resultado", which
                    // must match the listener's key. It is delivered at once only to a listener
                    // whose lifecycle is at least STARTED. Otherwise it is stored in results for
                    // later delivery.
                    nuevoProductoFragment.getParentFragmentManager().setFragmentResult("nuevo_producto_resultado", bundle);
                    Context context = nuevoProductoFragment.getContext();
                    // getContext is null once the fragment is detached; the change notification is
                    // then skipped.
                    Context applicationContext = context != null ? context.getApplicationContext() : null;
                    if (applicationContext != null) {
                        ProductChangeNotifier.notifyChanged(applicationContext);
                    }
                    // The product itself was saved; only the photo failed, and the user is told so
                    // with a long toast.
                    if (productoGuardadoEvent.imageSaveFailed) {
                        Toast.makeText(nuevoProductoFragment.requireContext(), "No se pudo guardar la foto; el producto se guardó sin ella", 1).show();
                    }
                    // Either closes the sheet, or clears the form and returns to the first step so
                    // another product can be entered.
                    if (productoGuardadoEvent.closeAfterSave) {
                        nuevoProductoFragment.dismissInternal(true, false);
                    } else {
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding16 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding16);
                        fragmentNuevoProductoBinding16.campoNombre.setText("");
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding17 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding17);
                        fragmentNuevoProductoBinding17.campoPrecio.setText("");
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding18 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding18);
                        fragmentNuevoProductoBinding18.campoStockInicial.setText("");
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding19 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding19);
                        fragmentNuevoProductoBinding19.campoStockMinimo.setText("");
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding20 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding20);
                        View view7 = fragmentNuevoProductoBinding20.contenedorAvanzado;
                        Intrinsics.checkNotNullExpressionValue("contenedorAvanzado", view7);
                        view7.setVisibility(8);
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding21 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding21);
                        fragmentNuevoProductoBinding21.botonAvanzado.setText("Opciones avanzadas ▾");
                        nuevoProductoFragment.resetStep();
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding22 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding22);
                        fragmentNuevoProductoBinding22.textoConfirmacion.setText("✓ «" + productoGuardadoEvent.productName + "» guardado. ¡Sigue con el siguiente!");
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding23 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding23);
                        fragmentNuevoProductoBinding23.tarjetaConfirmacion.setVisibility(0);
                        // Any earlier delayed task is removed first, so only one is pending and
                        // each save restarts the 3.5 second delay.
                        HideConfirmationRunnable pendingTask = nuevoProductoFragment.hideConfirmationTask;
                        if (pendingTask != null) {
                            FragmentNuevoProductoBinding fragmentNuevoProductoBinding24 = nuevoProductoFragment.binding;
                            Intrinsics.checkNotNull(fragmentNuevoProductoBinding24);
                            fragmentNuevoProductoBinding24.getRoot().removeCallbacks(pendingTask);
                        }
                        HideConfirmationRunnable newTask = new HideConfirmationRunnable(8, nuevoProductoFragment);
                        nuevoProductoFragment.hideConfirmationTask = newTask;
                        FragmentNuevoProductoBinding fragmentNuevoProductoBinding25 = nuevoProductoFragment.binding;
                        Intrinsics.checkNotNull(fragmentNuevoProductoBinding25);
                        fragmentNuevoProductoBinding25.getRoot().postDelayed(newTask, 3500L);
                    }
                } else if (uiEvent2 instanceof ProductoErrorEvent) {
                    Toast.makeText(nuevoProductoFragment.requireContext(), ((ProductoErrorEvent) uiEvent2).message, 1).show();
                } else {
                    // Every event other than saved, error and CategoriasCambiadasEvent throws AppException,
                    // so each new event type needs its own branch here.
                    if (!Intrinsics.areEqual(uiEvent2, CategoriasCambiadasEvent.INSTANCE)) {
                        throw new AppException(0);
                    }
                    nuevoProductoFragment.refreshCategories();
                }
                return Unit.INSTANCE;
        }
    }
}
