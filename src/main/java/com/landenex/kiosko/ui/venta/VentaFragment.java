/*
 * Runs the sales screen. When the view is created, it clears the search text, the query and the
 * selection in VentaViewModel, and it resets the filters only on a fresh start. It then builds a
 * product grid whose column count follows the screen width. The search field and the ticket button
 * are wired to handlers, and a coroutine tied to the view lifecycle applies the view model's state
 * to the views. The binding exists only from onCreateView until onDestroyView.
 */
package com.landenex.kiosko.ui.venta;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.landenex.kiosko.databinding.FragmentVentaBinding;

import unnamed.BaseFragment;
import kotlin.jvm.JvmClassMappingKt;
import unnamed.CommonUtils;
import unnamed.ViewModelFactoryProducer;
import unnamed.KioskoItemAdapter;
import androidx.lifecycle.ViewModelLazy;
import unnamed.SaleClickListener;
import unnamed.TextChangeWatcher;
import unnamed.VentaActionHandler;
import unnamed.VentaFlowCollector;
import unnamed.VentaViewModel;
import unnamed.ViewModelProducer;

import java.util.Collections;

public final class VentaFragment extends BaseFragment {

    public FragmentVentaBinding binding;
    public KioskoItemAdapter adapter;
    /**
     * Built lazily on the first getViewModel call from the producers passed here, then reused for
     * the life of the fragment.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            JvmClassMappingKt.getKotlinClass(VentaViewModel.class),
            new ViewModelProducer(this, 0),
            new ViewModelFactoryProducer(10, this),
            new ViewModelProducer(this, 1));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentVentaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Al crear el fragmento por primera vez, reiniciamos los filtros.
        if (savedInstanceState == null) {
            // A state restore skips this branch, so rotation keeps the chosen filters, while
            // search and selection below are cleared every time.
            getViewModel().filtros.updateState(null, Collections.emptyList());
        }
        binding.campoBusqueda.setText(""); // Limpiamos visualmente
        getViewModel().searchQuery.updateState(null, ""); // Aplicamos búsqueda vacía
        getViewModel().seleccion.setValue(null);  // Limpiamos la selección previa

        adapter = new KioskoItemAdapter(
                new VentaActionHandler(this, 0),
                new VentaActionHandler(this, 1)
        );

        // --- CÁLCULO DE COLUMNAS DINÁMICAS ---
        Resources resources = getResources();
        float anchoMinimoItemDp = 120;
        float densidad = resources.getDisplayMetrics().density;
        float anchoPantallaDp = resources.getDisplayMetrics().widthPixels / densidad;
        // The cast truncates: a 1080 px wide screen at density 2.625 is about 411.4 dp, and 411.4
        // / 120 = 3.43 gives 3 columns. A 320 dp screen yields 2, which the next line raises to 3.
        int columnas = (int) (anchoPantallaDp / anchoMinimoItemDp);
        if (columnas < 3) columnas = 3; // Mínimo 3 columnas
        // -------------------------------------

        binding.recyclerProductos.setLayoutManager(new GridLayoutManager(requireContext(), columnas));
        binding.recyclerProductos.setAdapter(adapter);

        // --- CONFIGURAMOS EL LISTENER DE BÚSQUEDA ---
        binding.campoBusqueda.addTextChangedListener(new TextChangeWatcher(3, new VentaActionHandler(this, 2)));

        // --- LISTENER DEL BOTÓN DEL TICKET ---
        binding.fabTicket.setOnClickListener(new SaleClickListener(this, 0));

        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        CommonUtils.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                null, 0,
                new VentaFlowCollector(this), 3);
    }

    public final VentaViewModel getViewModel() {
        return (VentaViewModel) viewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulled so the destroyed view hierarchy is not retained, and any use of binding after
        // this point throws NullPointerException.
        binding = null;
    }
}
