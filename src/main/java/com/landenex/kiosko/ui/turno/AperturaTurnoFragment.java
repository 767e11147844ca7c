package com.landenex.kiosko.ui.turno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landenex.kiosko.databinding.DialogProgresoBinding;
import com.landenex.kiosko.databinding.FragmentAperturaTurnoBinding;

import unnamed.AperturaInputHandler;
import unnamed.AperturaResultHandler;
import unnamed.AperturaTurnoClickListener;
import unnamed.TemplateReader;
import unnamed.CollectTurnoFlowCoroutine;
import unnamed.CommonUtils;
import unnamed.AperturaTurnoViewModel;
import unnamed.KioskoItemAdapter;
import unnamed.TextChangeWatcher;

/**
 * Fragmento para la interfaz de apertura de turno.
 * Muestra el conteo de productos antes de confirmar la apertura del turno.
 */
public final class AperturaTurnoFragment extends Fragment {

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
    public TemplateReader plantillaImporter;
    public AlertDialog progressDialog;
    public DialogProgresoBinding progressBinding;
    public final ActivityResultLauncher<String[]> resultLauncher;

    /**
     * The result launcher has to be registered here in the constructor, because Android rejects
     * registrations made once the fragment is already started. The ViewModel is only resolved when
     * getViewModel() is first called.
     */
    public AperturaTurnoFragment() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                new AperturaResultHandler(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAperturaTurnoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        plantillaImporter = new TemplateReader(requireContext(), 8);

        binding.recyclerConteoProductos.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.botonIniciarTurno.setOnClickListener(new AperturaTurnoClickListener(this, 0));

        // Listener para el campo de texto de búsqueda en la vista de apertura
        binding.campoBusquedaApertura.addTextChangedListener(new TextChangeWatcher(0, new AperturaInputHandler(this, 0)));

        binding.botonCrearProductoApertura.setOnClickListener(new AperturaTurnoClickListener(this, 1));

        // --- Listener para recibir el resultado del nuevo producto ---
        // The dialog is shown in the child fragment manager, so its result arrives there.
        getChildFragmentManager().setFragmentResultListener("nuevo_producto_resultado", getViewLifecycleOwner(), new AperturaResultHandler(this));

        // Listener para el botón de Configuración
        binding.botonConfiguracionApertura.setOnClickListener(new AperturaTurnoClickListener(this, 2));

        // Listener para el botón de importar plantilla
        binding.botonImportarPlantilla.setOnClickListener(new AperturaTurnoClickListener(this, 3));

        // Lanzamos la corrutina que observa los estados de la pantalla.
        CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new CollectTurnoFlowCoroutine(this, null), 3);
    }

    public final AperturaTurnoViewModel getViewModel() {
        return new ViewModelProvider(this).get(AperturaTurnoViewModel.class);
    }

    /**
     * Drops the adapter and binding because both refer to the destroyed view hierarchy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        binding = null;
    }
}
