package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.MainActivity;
import com.landenex.kiosko.ui.inventario.InventarioFragment;

import java.io.File;
import java.util.List;

/**
 * Dialog buttons: kind 0 restarts the app after a backup import (data is the fragment), kind 1
 * discards the crash logs (data is the list of files), kind 2 picks the image source of the
 * product being edited (data is the inventory screen; 0 gallery, 1 camera).
 */
public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object data;

    public RestartClickListener(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The main window starts again in a fresh task on a database opened anew (the
                // import closed the old one), so every screen reads the imported database.
                Fragment fragment = (Fragment) data;
                ((InventarioApp) fragment.requireActivity().getApplication()).initializeDatabase();
                Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.requireActivity().startActivity(intent);
                fragment.requireActivity().finishAffinity();
                break;
            }
            case 1:
                for (Object file : (List<?>) data) {
                    ((File) file).delete();
                }
                break;
            case 2: {
                InventarioFragment fragment = (InventarioFragment) data;
                if (which == 0) {
                    fragment.pickImageLauncher.launch("image/*");
                    break;
                }
                // The camera writes into files/product_images, shared through the FileProvider.
                File photoDir = new File(fragment.requireContext().getFilesDir(), "product_images");
                photoDir.mkdirs();
                File photoFile = new File(photoDir, "temp_photo_" + System.currentTimeMillis() + ".jpg");
                fragment.pendingPhotoUri = FileProvider.getUriForFile(fragment.requireContext(),
                        fragment.requireContext().getPackageName() + ".fileprovider", photoFile);
                fragment.takePictureLauncher.launch(fragment.pendingPhotoUri);
                break;
            }
            default:
                break;
        }
    }
}
