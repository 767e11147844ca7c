/*
 * Runs the product inventory screen: a product list with two item actions, a search field, buttons
 * to add a product and to create or manage categories, and a low-stock banner. The constructor
 * sets up the lazily created InventarioViewModel and registers two result launchers, one for
 * picking an image and one for taking a picture. onViewCreated wires the adapter and listeners,
 * then starts LoadInventarioCoroutine in the view lifecycle scope. The categorias list feeds both
 * the category dropdown of the product dialog and the delete-category dialog, and each is built
 * from its names in list order.
 */
package com.landenex.kiosko.ui.inventario;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.data.model.Categoria;
import com.landenex.kiosko.databinding.DialogEditarProductoBinding;
import com.landenex.kiosko.databinding.FragmentInventarioBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityContract;
import unnamed.AlertBuilder;
import unnamed.AlertDialogParams;
import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.CommonUtils;
import unnamed.CreateCategoriaListener;
import unnamed.DialogActionListener;
import unnamed.InventarioViewModel;
import unnamed.InventoryHistoryAdapter;
import unnamed.LoadInventarioCoroutine;
import unnamed.InventarioMainClickListener;
import unnamed.ProductoActionHandler;
import unnamed.ProductoDialogEditor;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import unnamed.ViewModelFactoryProducer;
import unnamed.ProviderFn;
import unnamed.ResultHandler;
import unnamed.SearchTextWatcher;
import unnamed.LazyOwnerViewModelProducer;

/**
 * Inventario de productos: listado, búsqueda, alta de productos, aviso de
 * stock bajo y gestión de categorías.
 */
public final class InventarioFragment extends BaseFragment {
    public Long selectedCategoriaId;
    public Uri selectedImageUri;
    public Uri pendingPhotoUri;
    public DialogEditarProductoBinding dialogBinding;

    /**
     * Set in onCreateView and cleared in onDestroyView, so anything reading it must run while the
     * view exists.
     */
    public FragmentInventarioBinding binding;

    public InventoryHistoryAdapter adapter;

    public final ViewModelLazy viewModel;

    public ProductoDialogEditor dialogEditor;

    /**
     * Starts empty so both category dialogs can open before any load; each one reads the list that
     * is current when it is built.
     */
    public List<Categoria> categorias;

    public final ActivityResultLauncher pickImageLauncher;

    public final ActivityResultLauncher takePictureLauncher;

    public InventarioFragment() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(6, this);
        ProviderFn ownerProducer = new ProviderFn(10, this);
        // The store and extras producers share one lazy owner, which is resolved on first use
        // rather than in the constructor.
        Lazy owner = LazyKt.lazy(new ProviderFn(11, ownerProducer));
        KClass viewModelClass = JvmClassMappingKt.getKotlinClass(InventarioViewModel.class);
        LazyOwnerViewModelProducer storeProducer = new LazyOwnerViewModelProducer(8, owner);
        LazyOwnerViewModelProducer extrasProducer = new LazyOwnerViewModelProducer(9, owner);
        // The class given here must stay InventarioViewModel, the type getViewModel casts to.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.categorias = Collections.emptyList();
        ActivityContract pickImageContract = new ActivityContract(0);
        // The launchers are registered once, here in the constructor, and kept final;
        // ResultHandler index 0 is paired with the pick-image contract and index 1 with the
        // take-picture contract.
        this.pickImageLauncher = registerForResult(new ResultHandler(this, 0), pickImageContract);
        ActivityContract takePictureContract = new ActivityContract(4);
        this.takePictureLauncher = registerForResult(new ResultHandler(this, 1), takePictureContract);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.requireParameter("inflater", inflater);
        this.binding = FragmentInventarioBinding.inflate(inflater, container, false);
        CoordinatorLayout root = this.binding.getRoot();
        Checks.requireExpression("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.requireParameter("view", view);
        this.adapter = new InventoryHistoryAdapter(new ProductoActionHandler(this, 0), new ProductoActionHandler(this, 1));
        this.binding.recyclerInventario.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = this.binding.recyclerInventario;
        InventoryHistoryAdapter adapter = this.adapter;
        if (adapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // The four controls share one listener class and are told apart only by the index, 0 to 3,
        // passed with this fragment.
        this.binding.fabAgregarProducto.setOnClickListener(new InventarioMainClickListener(this, 0));
        this.binding.botonNuevaCategoriaMain.setOnClickListener(new InventarioMainClickListener(this, 1));
        this.binding.botonGestionarCategoriasMain.setOnClickListener(new InventarioMainClickListener(this, 2));
        this.binding.bannerStockBajo.setOnClickListener(new InventarioMainClickListener(this, 3));
        this.binding.campoBusqueda.addTextChangedListener(new SearchTextWatcher(1, this));
        // Launched in the view lifecycle scope, so the load is cancelled when the view is
        // destroyed and starts again on the next onViewCreated.
        CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new LoadInventarioCoroutine(this, null), 3);
    }

    public final InventarioViewModel getViewModel() {
        return (InventarioViewModel) this.viewModel.getValue();
    }

    /**
     * Puts the current category names into the dialog's field in list order, so dropdown position
     * i is categorias.get(i) as of this call; a later change to categorias needs another call,
     * because the adapter holds its own new name list.
     */
    public final void cargarCategoriasEnDialogo(DialogEditarProductoBinding dialogBinding) {
        AutoCompleteTextView campoCategoria = dialogBinding.campoCategoriaEditar;
        Context context = requireContext();
        List<Categoria> list = this.categorias;
        // A List is a Collection, so collectionSizeOrDefault returns its size and the default 10
        // is not used; three categories give a capacity of 3.
        ArrayList nombreList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<Categoria> it = list.iterator();
        while (it.hasNext()) {
            nombreList.add(((Categoria) it.next()).nombre);
        }
        campoCategoria.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, nombreList));
    }

    public final void mostrarDialogoNuevaCategoria(final Function1 onCategoriaCreada) {
        // A fresh EditText is made on each call, and CreateCategoriaListener receives this same
        // instance together with this fragment and onCategoriaCreada, so the Crear action has the
        // typed text and the callback together. Cancelar has no listener of its own.
        final EditText input = new EditText(requireContext());
        input.setHint("Nombre de la categoría");
        AlertBuilder builder = new AlertBuilder(requireContext());
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "Nueva categoría";
        params.view = input;
        builder.setPositiveButton("Crear", new CreateCategoriaListener(input, this, onCategoriaCreada));
        builder.setNegativeButton("Cancelar", null);
        builder.show();
    }

    public final void mostrarDialogoEliminarCategoria(final AutoCompleteTextView campoCategoriaEditar) {
        // With no categories, no dialog opens.
        if (this.categorias.isEmpty()) {
            Toast.makeText(requireContext(), "No hay categorías creadas", Toast.LENGTH_SHORT).show();
            return;
        }
        // The names are copied from categorias when the dialog opens, so item index i corresponds
        // to categorias.get(i) at that moment.
        List<Categoria> list = this.categorias;
        ArrayList nombreList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<Categoria> it = list.iterator();
        while (it.hasNext()) {
            nombreList.add(((Categoria) it.next()).nombre);
        }
        // toArray with an empty array returns a new String array of the list's exact size; three
        // names give three items.
        final String[] nombres = (String[]) nombreList.toArray(new String[0]);
        AlertBuilder builder = new AlertBuilder(requireContext());
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "Eliminar categoría";
        DialogActionListener listener = new DialogActionListener(this, 3, campoCategoriaEditar);
        params.items = nombres;
        params.itemsListener = listener;
        builder.setNegativeButton("Cerrar", null);
        builder.show();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the main binding is cleared here; the dialog binding and the launchers are left as
        // they are.
        this.binding = null;
    }
}
