/*
 * Gives typed references to the widgets of the fragment_nuevo_producto layout, so callers need no
 * lookups of their own. Both inflate overloads end in bind, and callers holding an already
 * inflated tree can call bind directly. bind finds each required id under the root, casts it to
 * its declared widget type and passes all of them to the private constructor at once. A binding
 * object exists only when every lookup succeeded, so each public field is non-null from
 * construction on and never changes. getRoot hands back the top LinearLayout that the caller
 * places in its view hierarchy.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ViewLookup;

/**
 * Holds thirty-seven public widget references plus the private root, all final and set once in the
 * constructor. Inflating the layout again therefore needs a new binding, and a binding kept after
 * its views are discarded still points at those old views.
 */
public final class FragmentNuevoProductoBinding {
  /**
   * Private, so the root is reached only through getRoot. It is typed LinearLayout because bind
   * casts the passed view to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final LinearLayout barraInferior;

  @NonNull
  public final MaterialButton botonAtras;

  @NonNull
  public final MaterialButton botonAtrasFinal;

  @NonNull
  public final MaterialButton botonAvanzado;

  @NonNull
  public final MaterialButton botonGestionarCategorias;

  @NonNull
  public final MaterialButton botonGuardarOtro;

  @NonNull
  public final MaterialButton botonGuardarSalir;

  @NonNull
  public final MaterialButton botonQuitarImagen;

  @NonNull
  public final MaterialButton botonSeleccionarImagen;

  @NonNull
  public final MaterialButton botonSiguiente;

  /**
   * The five campo fields are the editable text inputs. The TextInputLayout fields further down
   * are separate references of a different type, so text is read from these fields and not from
   * the layout ones.
   */
  @NonNull
  public final TextInputEditText campoNombre;

  @NonNull
  public final TextInputEditText campoPrecio;

  @NonNull
  public final TextInputEditText campoStockInicial;

  @NonNull
  public final TextInputEditText campoStockMinimo;

  @NonNull
  public final TextInputEditText campoUnidadOtra;

  /**
   * Only the two chip groups are bound, not the chips inside them. Chips added or changed at run
   * time have to be reached through the group itself.
   */
  @NonNull
  public final ChipGroup chipsCategoria;

  @NonNull
  public final ChipGroup chipsUnidad;

  @NonNull
  public final LinearLayout contenedorAvanzado;

  @NonNull
  public final LinearLayout filaGuardar;

  @NonNull
  public final LinearLayout filaNavegacion;

  @NonNull
  public final ImageView imagenPreview;

  @NonNull
  public final TextInputLayout layoutNombre;

  @NonNull
  public final TextInputLayout layoutPrecio;

  @NonNull
  public final TextInputLayout layoutStock;

  @NonNull
  public final TextInputLayout layoutStockMinimo;

  @NonNull
  public final TextInputLayout layoutUnidadOtra;

  /**
   * paso1 and paso2 are LinearLayouts while paso3 is a ScrollView. Code that treats the three
   * alike can rely only on the ViewGroup API they share.
   */
  @NonNull
  public final LinearLayout paso1;

  @NonNull
  public final LinearLayout paso2;

  @NonNull
  public final ScrollView paso3;

  @NonNull
  public final LinearProgressIndicator progresoPasos;

  @NonNull
  public final MaterialCardView tarjetaConfirmacion;

  @NonNull
  public final TextView textoConfirmacion;

  @NonNull
  public final TextView textoPaso;

  @NonNull
  public final TextView textoResumen;

  @NonNull
  public final TextView tituloPaso2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind and the inflate methods that lead to it are the only way to get an instance,
   * and they pass only views that were found. After the root, parameters follow the alphabetical
   * order of the ids and must match the argument order of the call in bind. Many of them share a
   * type, so two swapped arguments would still compile and would silently wire the wrong widget to
   * a field.
   */
  private FragmentNuevoProductoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBar,
      @NonNull LinearLayout barraInferior, @NonNull MaterialButton botonAtras,
      @NonNull MaterialButton botonAtrasFinal, @NonNull MaterialButton botonAvanzado,
      @NonNull MaterialButton botonGestionarCategorias, @NonNull MaterialButton botonGuardarOtro,
      @NonNull MaterialButton botonGuardarSalir, @NonNull MaterialButton botonQuitarImagen,
      @NonNull MaterialButton botonSeleccionarImagen, @NonNull MaterialButton botonSiguiente,
      @NonNull TextInputEditText campoNombre, @NonNull TextInputEditText campoPrecio,
      @NonNull TextInputEditText campoStockInicial, @NonNull TextInputEditText campoStockMinimo,
      @NonNull TextInputEditText campoUnidadOtra, @NonNull ChipGroup chipsCategoria,
      @NonNull ChipGroup chipsUnidad, @NonNull LinearLayout contenedorAvanzado,
      @NonNull LinearLayout filaGuardar, @NonNull LinearLayout filaNavegacion,
      @NonNull ImageView imagenPreview, @NonNull TextInputLayout layoutNombre,
      @NonNull TextInputLayout layoutPrecio, @NonNull TextInputLayout layoutStock,
      @NonNull TextInputLayout layoutStockMinimo, @NonNull TextInputLayout layoutUnidadOtra,
      @NonNull LinearLayout paso1, @NonNull LinearLayout paso2, @NonNull ScrollView paso3,
      @NonNull LinearProgressIndicator progresoPasos,
      @NonNull MaterialCardView tarjetaConfirmacion, @NonNull TextView textoConfirmacion,
      @NonNull TextView textoPaso, @NonNull TextView textoResumen, @NonNull TextView tituloPaso2,
      @NonNull MaterialToolbar toolbar) {
    // Plain assignment with no checks or copies; the non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.appBar = appBar;
    this.barraInferior = barraInferior;
    this.botonAtras = botonAtras;
    this.botonAtrasFinal = botonAtrasFinal;
    this.botonAvanzado = botonAvanzado;
    this.botonGestionarCategorias = botonGestionarCategorias;
    this.botonGuardarOtro = botonGuardarOtro;
    this.botonGuardarSalir = botonGuardarSalir;
    this.botonQuitarImagen = botonQuitarImagen;
    this.botonSeleccionarImagen = botonSeleccionarImagen;
    this.botonSiguiente = botonSiguiente;
    this.campoNombre = campoNombre;
    this.campoPrecio = campoPrecio;
    this.campoStockInicial = campoStockInicial;
    this.campoStockMinimo = campoStockMinimo;
    this.campoUnidadOtra = campoUnidadOtra;
    this.chipsCategoria = chipsCategoria;
    this.chipsUnidad = chipsUnidad;
    this.contenedorAvanzado = contenedorAvanzado;
    this.filaGuardar = filaGuardar;
    this.filaNavegacion = filaNavegacion;
    this.imagenPreview = imagenPreview;
    this.layoutNombre = layoutNombre;
    this.layoutPrecio = layoutPrecio;
    this.layoutStock = layoutStock;
    this.layoutStockMinimo = layoutStockMinimo;
    this.layoutUnidadOtra = layoutUnidadOtra;
    this.paso1 = paso1;
    this.paso2 = paso2;
    this.paso3 = paso3;
    this.progresoPasos = progresoPasos;
    this.tarjetaConfirmacion = tarjetaConfirmacion;
    this.textoConfirmacion = textoConfirmacion;
    this.textoPaso = textoPaso;
    this.textoResumen = textoResumen;
    this.tituloPaso2 = tituloPaso2;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same instance on every call, namely the view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater cannot build
   * LayoutParams for the root, so the layout_width and layout_height of the root element take
   * effect only once a container later supplies params.
   */
  @NonNull
  public static FragmentNuevoProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent serves only to build the root's
   * LayoutParams. Attaching is done separately with addView. When attachToParent is true, parent
   * must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentNuevoProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nuevo_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the inflated root has already been added to
    // the parent and stays there.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block. The first null result
   * breaks out with id still holding that view's id, so the exception names only the first missing
   * view, and the ids after it are never checked. A view that exists but has another class fails
   * with ClassCastException at its cast, not with the missing-view message. rootView must itself
   * be a LinearLayout, because the final cast requires it.
   */
  @NonNull
  public static FragmentNuevoProductoBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and reaches getResourceName
    // below.
    int id;
    // A labeled block, not a loop: each break jumps straight to the error path after the block,
    // while a full run leaves through the return inside it.
    missingId: {
      id = R.id.appBar;
      LinearLayout appBar = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Example: if appBar is found but barraInferior is not, the break happens here with id equal
      // to R.id.barraInferior, and the thrown message names barraInferior.
      id = R.id.barraInferior;
      LinearLayout barraInferior = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (barraInferior == null) {
        break missingId;
      }

      id = R.id.botonAtras;
      MaterialButton botonAtras = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonAtras == null) {
        break missingId;
      }

      id = R.id.botonAtrasFinal;
      MaterialButton botonAtrasFinal = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonAtrasFinal == null) {
        break missingId;
      }

      id = R.id.botonAvanzado;
      MaterialButton botonAvanzado = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonAvanzado == null) {
        break missingId;
      }

      id = R.id.botonGestionarCategorias;
      MaterialButton botonGestionarCategorias = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonGestionarCategorias == null) {
        break missingId;
      }

      id = R.id.botonGuardarOtro;
      MaterialButton botonGuardarOtro = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonGuardarOtro == null) {
        break missingId;
      }

      id = R.id.botonGuardarSalir;
      MaterialButton botonGuardarSalir = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonGuardarSalir == null) {
        break missingId;
      }

      id = R.id.botonQuitarImagen;
      MaterialButton botonQuitarImagen = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonQuitarImagen == null) {
        break missingId;
      }

      id = R.id.botonSeleccionarImagen;
      MaterialButton botonSeleccionarImagen = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonSeleccionarImagen == null) {
        break missingId;
      }

      id = R.id.botonSiguiente;
      MaterialButton botonSiguiente = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (botonSiguiente == null) {
        break missingId;
      }

      id = R.id.campoNombre;
      TextInputEditText campoNombre = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoNombre == null) {
        break missingId;
      }

      id = R.id.campoPrecio;
      TextInputEditText campoPrecio = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoPrecio == null) {
        break missingId;
      }

      id = R.id.campoStockInicial;
      TextInputEditText campoStockInicial = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoStockInicial == null) {
        break missingId;
      }

      id = R.id.campoStockMinimo;
      TextInputEditText campoStockMinimo = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoStockMinimo == null) {
        break missingId;
      }

      id = R.id.campoUnidadOtra;
      TextInputEditText campoUnidadOtra = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoUnidadOtra == null) {
        break missingId;
      }

      id = R.id.chipsCategoria;
      ChipGroup chipsCategoria = (ChipGroup) ViewLookup.findChildViewById(rootView, id);
      if (chipsCategoria == null) {
        break missingId;
      }

      id = R.id.chipsUnidad;
      ChipGroup chipsUnidad = (ChipGroup) ViewLookup.findChildViewById(rootView, id);
      if (chipsUnidad == null) {
        break missingId;
      }

      id = R.id.contenedorAvanzado;
      LinearLayout contenedorAvanzado = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (contenedorAvanzado == null) {
        break missingId;
      }

      id = R.id.filaGuardar;
      LinearLayout filaGuardar = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (filaGuardar == null) {
        break missingId;
      }

      id = R.id.filaNavegacion;
      LinearLayout filaNavegacion = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (filaNavegacion == null) {
        break missingId;
      }

      id = R.id.imagenPreview;
      ImageView imagenPreview = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (imagenPreview == null) {
        break missingId;
      }

      id = R.id.layoutNombre;
      TextInputLayout layoutNombre = (TextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (layoutNombre == null) {
        break missingId;
      }

      id = R.id.layoutPrecio;
      TextInputLayout layoutPrecio = (TextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (layoutPrecio == null) {
        break missingId;
      }

      id = R.id.layoutStock;
      TextInputLayout layoutStock = (TextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (layoutStock == null) {
        break missingId;
      }

      id = R.id.layoutStockMinimo;
      TextInputLayout layoutStockMinimo = (TextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (layoutStockMinimo == null) {
        break missingId;
      }

      id = R.id.layoutUnidadOtra;
      TextInputLayout layoutUnidadOtra = (TextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (layoutUnidadOtra == null) {
        break missingId;
      }

      id = R.id.paso1;
      LinearLayout paso1 = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (paso1 == null) {
        break missingId;
      }

      id = R.id.paso2;
      LinearLayout paso2 = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (paso2 == null) {
        break missingId;
      }

      // Cast to ScrollView, unlike paso1 and paso2. The element type in the layout must stay in
      // step with this cast and with the field type.
      id = R.id.paso3;
      ScrollView paso3 = (ScrollView) ViewLookup.findChildViewById(rootView, id);
      if (paso3 == null) {
        break missingId;
      }

      id = R.id.progresoPasos;
      LinearProgressIndicator progresoPasos = (LinearProgressIndicator) ViewLookup.findChildViewById(rootView, id);
      if (progresoPasos == null) {
        break missingId;
      }

      id = R.id.tarjetaConfirmacion;
      MaterialCardView tarjetaConfirmacion = (MaterialCardView) ViewLookup.findChildViewById(rootView, id);
      if (tarjetaConfirmacion == null) {
        break missingId;
      }

      id = R.id.textoConfirmacion;
      TextView textoConfirmacion = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (textoConfirmacion == null) {
        break missingId;
      }

      id = R.id.textoPaso;
      TextView textoPaso = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (textoPaso == null) {
        break missingId;
      }

      id = R.id.textoResumen;
      TextView textoResumen = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (textoResumen == null) {
        break missingId;
      }

      id = R.id.tituloPaso2;
      TextView tituloPaso2 = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tituloPaso2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned a view. The root cast assumes the top
      // element of fragment_nuevo_producto is a LinearLayout.
      return new FragmentNuevoProductoBinding((LinearLayout) rootView, appBar, barraInferior,
          botonAtras, botonAtrasFinal, botonAvanzado, botonGestionarCategorias, botonGuardarOtro,
          botonGuardarSalir, botonQuitarImagen, botonSeleccionarImagen, botonSiguiente, campoNombre,
          campoPrecio, campoStockInicial, campoStockMinimo, campoUnidadOtra, chipsCategoria,
          chipsUnidad, contenedorAvanzado, filaGuardar, filaNavegacion, imagenPreview, layoutNombre,
          layoutPrecio, layoutStock, layoutStockMinimo, layoutUnidadOtra, paso1, paso2, paso3,
          progresoPasos, tarjetaConfirmacion, textoConfirmacion, textoPaso, textoResumen,
          tituloPaso2, toolbar);
    }
    // Turns the numeric id into its full resource name for the message. The local variable shares
    // its name with the label, which Java allows because labels and variables are kept in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
