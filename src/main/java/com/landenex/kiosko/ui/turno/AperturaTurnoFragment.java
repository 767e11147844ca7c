package com.landenex.kiosko.ui.turno;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landenex.kiosko.databinding.DialogProgresoBinding;
import com.landenex.kiosko.databinding.FragmentAperturaTurnoBinding;

import java.util.Objects;

import unnamed.AperturaInputHandler;
import unnamed.AperturaResultHandler;
import unnamed.AperturaTurnoClickListener;
import unnamed.AppScope;
import unnamed.BaseFragment;
import unnamed.ClassRefs;
import unnamed.CollectTurnoFlowCoroutine;
import unnamed.CommonUtils;
import unnamed.CoroutineUtils;
import unnamed.FragmentRegistry;
import unnamed.FragmentValueProducer;
import unnamed.InventarioViewModel;
import unnamed.KioskoItemAdapter;
import unnamed.LazyKeyHolder;
import unnamed.LazyOwnerProducer;
import unnamed.LazyValue;
import unnamed.LifecycleAwareListener;
import unnamed.LifecycleHolder;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.ProgressDialog;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultLifecycleObserver;
import unnamed.ServiceProvider;
import unnamed.TextChangeWatcher;
import unnamed.TypefaceConsumer;

/**
 * Fragmento para la interfaz de apertura de turno.
 * Muestra el conteo de productos antes de confirmar la apertura del turno.
 */
public final class AperturaTurnoFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; handlers that touch it must run while
     * the view exists.
     */
    public FragmentAperturaTurnoBinding binding;
    /**
     * Created by the product-list observer on the first list it receives. It is set back to null
     * in onDestroyView, so a recreated view gets a fresh adapter.
     */
    public KioskoItemAdapter adapter;
    public AppScope itemSpacing;
    public ProgressDialog progressDialog;
    public DialogProgresoBinding progressBinding;
    public final LazyKeyHolder viewModel;

    public final ResultLauncher resultLauncher;

    /**
     * The result launcher has to be registered here in the constructor, because Android rejects
     * registrations made once the fragment is already started. The ViewModel is only resolved when
     * getViewModel() is first called.
     */
    public AperturaTurnoFragment() {
        // Un único propietario perezoso compartido por los dos productores del ViewModel
        LazyValue owner = TypefaceConsumer.lazy(new ServiceProvider(1, new ServiceProvider(0, this)));
        viewModel = new LazyKeyHolder(
                ClassRefs.of(InventarioViewModel.class),
                new LazyOwnerProducer(0, owner),
                new FragmentValueProducer(0, this),
                new LazyOwnerProducer(1, owner));
        resultLauncher = registerForActivityResult(
                new AperturaResultHandler(this),
                new ResultContract(0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAperturaTurnoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        itemSpacing = new AppScope(requireContext(), 8);

        binding.recyclerConteoProductos.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.botonIniciarTurno.setOnClickListener(new AperturaTurnoClickListener(this, 0));

        // Listener para el campo de texto de búsqueda en la vista de apertura
        binding.campoBusquedaApertura.addTextChangedListener(new TextChangeWatcher(0, new AperturaInputHandler(this, 0)));

        binding.botonCrearProductoApertura.setOnClickListener(new AperturaTurnoClickListener(this, 1));

        // --- Listener para recibir el resultado del nuevo producto ---
        FragmentRegistry fragmentManager = getParentFragmentManager();
        LifecycleHolder lifecycleOwner = getViewLifecycleOwner();
        AperturaResultHandler listener = new AperturaResultHandler(this);
        LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
        // Registration is skipped once the view lifecycle is destroyed. Only one listener is kept
        // per result key: putting the new one replaces the old, and the old observer is removed so
        // it no longer follows its lifecycle.
        if (lifecycle.state != LifecycleState.DESTROYED) {
            ResultLifecycleObserver observer = new ResultLifecycleObserver(fragmentManager, listener, lifecycle);
            LifecycleAwareListener nuevo = new LifecycleAwareListener(lifecycle, listener, observer);
            LifecycleAwareListener anterior = (LifecycleAwareListener) fragmentManager.resultListeners.put("nuevo_producto_resultado", nuevo);
            if (anterior != null) {
                anterior.lifecycle.removeObserver(anterior.observer);
            }
            if (Log.isLoggable("FragmentManager", 2)) {
                Objects.toString(listener);
            }
            lifecycle.addObserver(observer);
        }

        // Listener para el botón de Configuración
        binding.botonConfiguracionApertura.setOnClickListener(new AperturaTurnoClickListener(this, 2));

        // Listener para el botón de importar plantilla
        binding.botonImportarPlantilla.setOnClickListener(new AperturaTurnoClickListener(this, 3));

        // Lanzamos la corrutina que observa los estados de la pantalla.
        CommonUtils.launch(CoroutineUtils.getLifecycleScope(getViewLifecycleOwner()), null, 0, new CollectTurnoFlowCoroutine(this, null), 3);
    }

    public final InventarioViewModel getViewModel() {
        return (InventarioViewModel) viewModel.getValue();
    }

    /**
     * Drops the adapter and binding because both refer to the destroyed view hierarchy.
     */
    @Override
    public final void onDestroyView() {
        called = true;
        adapter = null;
        binding = null;
    }
}
