/*
 * Acts as the click handler for several unrelated dialogs, with kind choosing the action, target
 * as the screen that owns the dialog and data as the value the action needs. Each branch casts
 * target and data to the types it expects, so the three constructor arguments must be built
 * together for the same kind. Kinds 0, 1, 4 and the default branch hand work to a view model, kind
 * 2 shares error report files and deletes them, and kind 3 opens a second confirmation dialog.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import com.landenex.kiosko.InventarioApp
import com.landenex.kiosko.MainActivity
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment
import com.landenex.kiosko.ui.inventario.InventarioFragment
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

class DialogActionListener(val target: Any, val kind: Int, val data: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as AperturaTurnoFragment
                val viewModel = fragment.getViewModel()
                val importer = fragment.plantillaImporter
                val filesDir = fragment.requireContext().filesDir
                // data must be the Uri of the chosen template file. The app's files directory is
                // passed along with it.
                viewModel.importarPlantilla(importer, data as Uri, filesDir)
            }
            1 -> {
                val fragment = target as ConfiguracionFragment
                val app = fragment.requireActivity().application as InventarioApp
                val uri = data as Uri
                // Four steps are passed in this order: importBackupFile for the picked Uri,
                // CloseDatabaseStep, applyStagedBackup, and initializeDatabase on the application
                // object.
                fragment.getViewModel().importDatabase(
                    { fragment.importBackupFile(uri) },
                    CloseDatabaseStep(),
                    { fragment.applyStagedBackup() },
                    { app.initializeDatabase() }
                )
            }
            2 -> {
                val archivos = data as ArrayList<File>
                // Each file is read whole and the texts are joined with a dashed separator, so two
                // files give text one, the separator, then text two.
                val detalle = archivos.joinToString("\n\n----------\n\n") { it.readText() }
                val compartir = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Reporte de error - Kiosko")
                    putExtra(Intent.EXTRA_TEXT, detalle)
                }
                (target as MainActivity).startActivity(
                    Intent.createChooser(compartir, "Enviar reporte de error")
                )
                // The text already sits in the intent extra, so the files can be deleted as soon
                // as the chooser starts.
                archivos.forEach { it.delete() }
            }
            3 -> {
                val fragment = target as InventarioFragment
                // which is the tapped item's position and indexes categorias directly, so the list
                // must match the order of the items shown.
                val categoria = fragment.categorias[which]
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle("Eliminar categoría")
                    .setMessage("¿Seguro que deseas eliminar \"${categoria.nombre}\"? Los productos que la tengan asignada quedarán sin categoría.")
                    .setPositiveButton("Eliminar", EliminarCategoriaListener(fragment, categoria, data as AutoCompleteTextView))
                    .setNegativeButton("Cancelar", null)
                    .show()
            }
            // The name is sent exactly as typed, with no trimming or empty check here.
            4 -> (target as NuevoProductoFragment).getViewModel()
                    .agregarCategoria((data as EditText).text.toString())
            else -> {
                // Every kind other than 0 to 4 lands here, and data must then be the Categoria to
                // delete.
                val fragment = target as NuevoProductoFragment
                fragment.getViewModel().eliminarCategoria((data as Categoria).id)
                Toast.makeText(fragment.requireContext(), "Categoría eliminada", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
