/*
 * Handles clicks in the product edit dialog, with kind choosing the action: 0 opens the
 * new-category dialog with a callback that holds the fragment and the binding, 1 asks the fragment
 * to delete the category shown in the category field, and any other value offers a choice between
 * gallery and camera for the product image. On the image path, an image callback bound to the edit
 * binding is stored on the fragment's dialogEditor before the chooser appears, so a later result
 * can reach that binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.landenex.kiosko.databinding.DialogEditarProductoBinding;
import com.landenex.kiosko.ui.inventario.InventarioFragment;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class InventarioClickListener implements View.OnClickListener {
    public final int kind;
    public final InventarioFragment fragment;
    public final DialogEditarProductoBinding binding;

    public InventarioClickListener(final InventarioFragment fragment, final DialogEditarProductoBinding binding, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final DialogEditarProductoBinding binding = this.binding;

                final InventarioFragment inventarioFragment = this.fragment;

                inventarioFragment.mostrarDialogoNuevaCategoria(new NuevaCategoriaCallback(inventarioFragment, binding));

                return;
            }
            case 1: {
                final MaterialAutoCompleteTextView campoCategoriaEditar = this.binding.campoCategoriaEditar;

                this.fragment.mostrarDialogoEliminarCategoria(campoCategoriaEditar);

                return;
            }
            default: {
                final DialogEditarProductoBinding editBinding = this.binding;

                final ImagePickerCallback cb = new ImagePickerCallback(2, editBinding);

                final InventarioFragment inventarioFragment = this.fragment;

                // Stored before the chooser is shown, so the callback already exists by the time
                // an option is picked.
                inventarioFragment.dialogEditor = cb;

                final String[] opciones = new String[]{"Galería", "Cámara"};

                Context ctx = inventarioFragment.requireContext();
                DialogBuilder alert = new AlertBuilder(ctx);

                AlertDialogParams param = (AlertDialogParams) alert.params;

                param.title = "Seleccionar imagen";

                RestartClickListener cl = new RestartClickListener(2, inventarioFragment);

                param.items = opciones;

                param.itemsListener = cl;

                alert.show();

                return;
            }
        }
    }
}
