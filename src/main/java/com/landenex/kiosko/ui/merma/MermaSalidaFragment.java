/*
 * Records stock and money movements: the user picks one of four movement types, optionally a
 * product, and taps the register button. tiposMovimiento pairs each visible label with its
 * MovementType. tipoSeleccionado, starting at MERMA, drives both the text shown in the type field
 * and whether the product field is enabled. onViewCreated fills the type dropdown, shows the
 * selected label, attaches listeners, syncs the product field through actualizarCampoProducto and
 * starts LoadMermaDataCoroutine in the view lifecycle scope.
 */
package com.landenex.kiosko.ui.merma;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.landenex.kiosko.databinding.FragmentMermaSalidaBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ProductoConCategoria;
import unnamed.Checks;
import unnamed.ClickHandler;
import unnamed.CollectionUtils;
import unnamed.CommonUtils;
import unnamed.LabeledValue;
import unnamed.ItemClickHandler;
import unnamed.LoadMermaDataCoroutine;
import unnamed.MovementType;
import unnamed.MermaViewModel;
import unnamed.ViewModelFactoryProducer;
import unnamed.ProviderFn;
import unnamed.LazyOwnerViewModelProducer;
import unnamed.TipoSelectionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

/**
 * Registro de mermas, ajustes de producto y ajustes de dinero en efectivo o
 * por transferencia.
 */
public final class MermaSalidaFragment extends BaseFragment {

    /**
     * Null means no product is chosen; actualizarCampoProducto resets it to null whenever the
     * selected type does not use a product.
     */
    public Long selectedProductoId;
    public MovementType tipoSeleccionado;
    public FragmentMermaSalidaBinding binding;
    public final ViewModelLazy viewModel;

    public List<ProductoConCategoria> productos;

    /**
     * Holds four fixed entries in the order Merma, Ajuste Producto, Ajuste Dinero Efectivo, Ajuste
     * Dinero Transferencia; the dropdown shows their labels in the same order, so position i is
     * entry i.
     */
    public final List tiposMovimiento;

    public MermaSalidaFragment() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(8, this);
        ProviderFn ownerProducer = new ProviderFn(12, this);
        Lazy owner = LazyKt.lazy(new ProviderFn(13, ownerProducer));
        KClass viewModelClass = JvmClassMappingKt.getKotlinClass(MermaViewModel.class);
        LazyOwnerViewModelProducer storeProducer = new LazyOwnerViewModelProducer(10, owner);
        LazyOwnerViewModelProducer extrasProducer = new LazyOwnerViewModelProducer(11, owner);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.productos = Collections.emptyList();
        MovementType mermaType = MovementType.MERMA;
        this.tiposMovimiento = Arrays.asList(new LabeledValue[]{new LabeledValue("Merma", mermaType), new LabeledValue("Ajuste Producto", MovementType.AJUSTE_PRODUCTO), new LabeledValue("Ajuste Dinero Efectivo", MovementType.AJUSTE_DINERO_EFECTIVO), new LabeledValue("Ajuste Dinero Transferencia", MovementType.AJUSTE_DINERO_TRANSFERENCIA)});
        // The default must be one of the list's values so that onViewCreated finds its label
        // instead of falling back.
        this.tipoSeleccionado = mermaType;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.requireParameter("inflater", inflater);
        this.binding = FragmentMermaSalidaBinding.inflate(inflater, container, false);
        ScrollView scrollView = this.binding.getRoot();
        Checks.requireExpression("getRoot(...)", scrollView);
        return scrollView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.requireParameter("view", view);
        Context context = requireContext();
        List tipos = this.tiposMovimiento;
        // A List is a Collection, so the capacity is the exact entry count, 4, and the default 10
        // is not used.
        ArrayList nombresTipos = new ArrayList(CollectionsKt.collectionSizeOrDefault(tipos, 10));
        Iterator iterator = tipos.iterator();
        while (iterator.hasNext()) {
            nombresTipos.add((String) ((LabeledValue) iterator.next()).label);
        }
        ArrayAdapter adapterTipos = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, nombresTipos);
        this.binding.campoTipo.setAdapter(adapterTipos);
        LabeledValue tipoActual = null;
        // Values are compared with ==, so the match is by reference, and the first matching entry
        // wins.
        Iterator it = tipos.iterator();
        while (it.hasNext()) {
            LabeledValue candidato = (LabeledValue) it.next();
            if (candidato.value == this.tipoSeleccionado) {
                tipoActual = candidato;
                break;
            }
        }
        // Si el tipo seleccionado no está en la lista se muestra el primero.
        String nombreTipo;
        // For example, with AJUSTE_DINERO_EFECTIVO the third label is shown; a missing match or a
        // null label shows Merma, the first entry.
        if (tipoActual == null || (nombreTipo = (String) tipoActual.label) == null) {
            nombreTipo = (String) ((LabeledValue) CollectionsKt.first(tipos)).label;
        }
        this.binding.campoTipo.setText(nombreTipo, false);
        this.binding.campoTipo.setOnItemClickListener(new TipoSelectionListener(adapterTipos, this));
        this.binding.campoProducto.setOnItemClickListener(new ItemClickHandler(1, this));
        this.binding.botonRegistrarMovimiento.setOnClickListener(new ClickHandler(6, this));
        // Called after the listeners are set so the product field matches the initial type; with
        // the default MERMA it stays enabled.
        actualizarCampoProducto();
        CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new LoadMermaDataCoroutine(this, null), 3);
    }

    /** El producto solo aplica a mermas y ajustes de producto. */
    public final void actualizarCampoProducto() {
        MovementType tipo = this.tipoSeleccionado;
        // Only MERMA and AJUSTE_PRODUCTO enable the field; AJUSTE_DINERO_EFECTIVO, for one,
        // disables it.
        boolean activo = tipo == MovementType.MERMA || tipo == MovementType.AJUSTE_PRODUCTO;
        this.binding.layoutProducto.setEnabled(activo);
        this.binding.campoProducto.setEnabled(activo);
        // Clearing both the text and the id keeps a product picked under an earlier type from
        // staying attached to a money adjustment.
        if (!activo) {
            this.binding.campoProducto.setText("", false);
            this.selectedProductoId = null;
        }
    }

    public final MermaViewModel getViewModel() {
        return (MermaViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; actualizarCampoProducto and the listeners read binding, so
        // they must not run after this.
        this.binding = null;
    }
}
