/*
 * Shows the shift's event history in a vertical list and wires a button to close the shift. The
 * binding exists from onCreateView to onDestroyView. onViewCreated builds the adapter, attaches
 * it, sets the button listener and starts HistorialLoader in the view lifecycle scope, so loading
 * is cancelled along with the view. The view model is created on the first getViewModel call and
 * reused after that.
 */
package com.landenex.kiosko.ui.historial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.databinding.FragmentHistorialBinding;

import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.ClickHandler;
import unnamed.CommonUtils;
import unnamed.HistorialLoader;
import unnamed.HistorialViewModel;
import unnamed.InventoryHistoryAdapter;
import unnamed.ViewModelFactoryProducer;
import unnamed.ProviderFn;
import unnamed.LazyOwnerViewModelProducer;
import unnamed.VentaDetalleHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Historial de eventos del turno: lista los eventos, muestra el detalle de
 * una venta y permite cerrar el turno.
 */
public final class HistorialFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView, so listeners and the loader must read
     * it while the view exists.
     */
    public FragmentHistorialBinding binding;
    public final ViewModelLazy viewModel;

    public InventoryHistoryAdapter adapter;

    public HistorialFragment() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(4, this);
        ProviderFn ownerProducer = new ProviderFn(8, this);
        // The store and extras producers below share this one lazy owner, which is resolved on
        // first use rather than in the constructor.
        Lazy owner = LazyKt.lazy(new ProviderFn(9, ownerProducer));
        KClass viewModelClass = JvmClassMappingKt.getKotlinClass(HistorialViewModel.class);
        LazyOwnerViewModelProducer storeProducer = new LazyOwnerViewModelProducer(6, owner);
        LazyOwnerViewModelProducer extrasProducer = new LazyOwnerViewModelProducer(7, owner);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.requireParameter("inflater", inflater);
        this.binding = FragmentHistorialBinding.inflate(inflater, container, false);
        LinearLayout root = this.binding.getRoot();
        Checks.requireExpression("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.requireParameter("view", view);
        // The handler gets this fragment plus the name and signature of mostrarDetalleVenta, which
        // takes an EventoHistorial.EventoVenta; a new adapter is made for each new view.
        this.adapter = new InventoryHistoryAdapter(new VentaDetalleHandler(1, this, HistorialFragment.class, "mostrarDetalleVenta", "mostrarDetalleVenta(Lcom/landenex/kiosko/data/relations/EventoHistorial$EventoVenta;)V", 0, 0));
        this.binding.recyclerHistorial.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = this.binding.recyclerHistorial;
        InventoryHistoryAdapter inventoryHistoryAdapter = this.adapter;
        // The adapter was assigned just above, so this branch is not taken; throw null ends the
        // path if throwUninitialized returns.
        if (inventoryHistoryAdapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(inventoryHistoryAdapter);
        this.binding.botonCerrarTurno.setOnClickListener(new ClickHandler(4, this));
        CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new HistorialLoader(this, null), 3);
    }

    public final HistorialViewModel getViewModel() {
        return (HistorialViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; the next onCreateView inflates a new
        // one.
        this.binding = null;
    }
}
