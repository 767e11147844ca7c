/*
 * A flow collector whose kind selects one of three handlers for emitted values. Kind 0 takes a
 * list of products with categories, stores it on the Merma fragment and fills the product dropdown
 * with their names. Kind 1 reacts to an operation result with a toast, and on success it resets
 * the form back to the MERMA movement type. Any other kind treats the owner as an inventory view
 * model and clears its low-stock alert when an empty list arrives. Each branch casts owner, so its
 * type must match the kind, and every branch returns Unit.INSTANCE without suspending.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.landenex.kiosko.databinding.FragmentMermaSalidaBinding;
import com.landenex.kiosko.ui.merma.MermaSalidaFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

final public class MermaSalidaCallback implements FlowCollector {
   /**
    * Kind 0, kind 1 or any other value picks the branch in emit, and with it the types that value
    * and owner must have.
    */
   public final int kind;
   public final Object owner;

   public MermaSalidaCallback(int kind, Object owner) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.kind) {
         case 0 -> {
            List productos = (List)value;
            MermaSalidaFragment fragment = (MermaSalidaFragment)this.owner;
            fragment.productos = productos;

            Context ctx = fragment.requireContext();
            // The initial capacity is the collection's size, or 10 when productos is not a
            // Collection; names are added in list order, so adapter position i matches productos
            // item i.
            Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(productos, 10));

            for(Object item : productos) {
               names.add(((ProductoConCategoria)item).producto.nombre);
            }

            // The built-in one-line dropdown layout shows each name as plain text.
            ArrayAdapter adapter = new ArrayAdapter(ctx, android.R.layout.simple_dropdown_item_1line, (List)names);
            FragmentMermaSalidaBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.campoProducto.setAdapter(adapter);
            return Unit.INSTANCE;
         }
         case 1 -> {
            OperationResult result = (OperationResult)value;
            boolean success = result instanceof SuccessResult;
            String empty = "";
            MermaSalidaFragment fragment = (MermaSalidaFragment)this.owner;
            if (success) {
               Toast.makeText(fragment.requireContext(), "Movimiento registrado", Toast.LENGTH_SHORT).show();
               fragment.tipoSeleccionado = MovementType.MERMA;
               // Linear search for the first LabeledValue whose value is the same reference as the
               // selected MERMA type; found stays null when no entry matches.
               Iterator iterator = fragment.tiposMovimiento.iterator();

               Object found;
               while(true) {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }

                  Object element = iterator.next();
                  LabeledValue pair = (LabeledValue)element;
                  if (pair.value == fragment.tipoSeleccionado) {
                     found = element;
                     break;
                  }
               }

               Object match = found;
               String label;
               // Falls back to the empty string when no entry matched or its label is null, so
               // setText always gets a non-null label.
               if (match == null || (label = (String)((LabeledValue)match).label) == null) {
                  label = empty;
               }

               // Each field write re-reads fragment.binding and checks it, throwing if it has
               // become null.
               FragmentMermaSalidaBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.campoTipo.setText(label, false);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.campoProducto.setText(empty, false);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.campoCantidad.setText((CharSequence)null);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.campoObservacion.setText((CharSequence)null);
               fragment.selectedProductoId = null;
               fragment.actualizarCampoProducto();
               // Resetting resultado to null means the next emission is a null result, which
               // matches none of the branches below, so the same toast is not shown twice.
               fragment.getViewModel().resultado.setValue(null);
            } else if (result instanceof ErrorResult) {
               Toast toast = Toast.makeText(fragment.requireContext(), ((ErrorResult)result).message, Toast.LENGTH_LONG);
               toast.show();
               fragment.getViewModel().resultado.setValue(null);
            } else if (result != null) {
               // Any other non-null OperationResult subtype throws; a null result skips every
               // branch and just returns.
               throw new NoWhenBranchMatchedException();
            }

            return Unit.INSTANCE;
         }
         default -> {
            // Acts only on an empty list, and writes false only when the alert is currently true,
            // avoiding a redundant state update.
            if (((List)value).isEmpty()) {
               InventarioViewModel holder = (InventarioViewModel)this.owner;
               if ((Boolean)holder.lowStockAlert.getValue()) {
                  MutableStateFlow state = holder.lowStockAlert;
                  Boolean newValue = false;
                  state.setValue(newValue);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
