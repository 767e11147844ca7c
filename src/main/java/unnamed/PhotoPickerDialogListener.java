/*
 * A dialog click listener for the new-product fragment whose kind selects the action. Kind 0
 * dismisses the dialog. Kind 1 handles an image-source choice: item 0 opens the image picker, and
 * item 1 creates a temporary photo file under the app's product_images directory, stores its
 * content URI on the view model and launches the camera. Any other kind treats which as an index
 * into the fragment's categories and asks for confirmation before deleting that category.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.landenex.kiosko.data.model.Categoria;

import java.io.File;

final public class PhotoPickerDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final NuevoProductoFragment owner;

   @java.lang.Override
   public void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            this.owner.dismissInternal(true, false);
            break;
         case 1:
            NuevoProductoFragment fragment = owner;

            if(which == 0) {
               fragment.getImagenLauncher().launch("image/*");
            } else if(which == 1) {
               Uri photoUri = null;
               try {
                  File photoDir = new File(fragment.requireContext().getFilesDir(), "product_images");
                  photoDir.mkdirs();
                  // The name embeds the current time in milliseconds, as temp_photo_<millis>.jpg,
                  // so each capture gets a new file.
                  File photoFile = new File(photoDir, "temp_photo_" + System.currentTimeMillis() + ".jpg");
                  // The authority is the package name plus ".fileprovider"; if no provider
                  // matches, getUriForFile throws, the catch leaves photoUri null, and the "could
                  // not prepare" toast is shown.
                  photoUri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".fileprovider", photoFile);
               } catch (Exception e) {
                  // photoUri is null; fall through to the error below.
               }
               if (photoUri == null) {
                  Toast.makeText(fragment.requireContext(), "No se pudo preparar la cámara", Toast.LENGTH_SHORT).show();
               } else {
                  // The URI is stored on the view model before launching, so it stays reachable
                  // after this listener returns.
                  fragment.getViewModel().photoUri = photoUri;
                  try {
                     fragment.getFotoLauncher().launch(photoUri);
                  } catch (Exception ex) {
                     Toast.makeText(fragment.requireContext(), "No se pudo abrir la cámara", Toast.LENGTH_SHORT).show();
                  }
               }
            }
            break;
         default:
            final NuevoProductoFragment host = (NuevoProductoFragment)this.owner;
            // which must be a valid index into categorias; the positive button hands deletion to
            // DialogActionListener with action 5 and the chosen category.
            final Categoria categoria = (Categoria)host.categorias.get(which);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.requireContext());
            builder.setTitle("Eliminar categoría");
            builder.setMessage("¿Seguro que deseas eliminar \"" + categoria.nombre + "\"? Los productos que la tengan asignada quedarán sin categoría.");
            builder.setPositiveButton("Eliminar", new DialogActionListener(host, 5, categoria));
            // A null listener means Cancel only closes the dialog.
            builder.setNegativeButton("Cancelar", null);
            builder.show();
      }

   }

   public PhotoPickerDialogListener(NuevoProductoFragment owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }
}
