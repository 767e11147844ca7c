/*
 * Binds the bottom_sheet_ticket layout to sixteen typed fields: two buttons, two text input
 * fields, a divider, a radio group and three radio buttons, two LinearLayout rows, a RecyclerView
 * and four text views. inflate creates the tree, and bind resolves the sixteen views one by one
 * under the root, which is cast to ConstraintLayout. A binding is built only after all sixteen are
 * found, so every public field is non-null once bind returns. Any missing view ends bind with a
 * NullPointerException that names it.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Enlace de vista para el layout bottom_sheet_ticket.
 */
public final class BottomSheetTicketBinding {
    /**
     * Kept private and typed as ConstraintLayout. getRootLayout exposes it with that type, and
     * getRoot exposes it as a plain View.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton botonCompletarVenta;

    public final MaterialButton botonVaciarTicket;

    /**
     * campoMontoEfectivo and campoMontoTransferencia are typed as TextInputEditText, so callers
     * get that subclass directly without a cast.
     */
    public final TextInputEditText campoMontoEfectivo;

    public final TextInputEditText campoMontoTransferencia;

    /**
     * divisorTicket is the only field typed as plain View. Its lookup result is stored without a
     * cast, so any view type under that id is accepted.
     */
    public final View divisorTicket;

    /**
     * grupoMetodoPago is a RadioGroup, while radioDividido, radioEfectivo and radioTransferencia
     * are separate MaterialRadioButton fields. The binding holds the group and each button as
     * independent references.
     */
    public final RadioGroup grupoMetodoPago;

    public final LinearLayout layoutBotonesTicket;

    public final LinearLayout layoutPagoDividido;

    public final MaterialRadioButton radioDividido;

    public final MaterialRadioButton radioEfectivo;

    public final MaterialRadioButton radioTransferencia;

    public final RecyclerView recyclerTicket;

    /**
     * textoRestanteDividido, textoTicketVacio, tituloTicket and totalTicket are all TextView
     * fields. They are looked up in that order, after recyclerTicket.
     */
    public final TextView textoRestanteDividido;

    public final TextView textoTicketVacio;

    public final TextView tituloTicket;

    public final TextView totalTicket;

    /**
     * Inflates with no parent and no attachment, so the returned root has no layout parameters
     * from a container.
     */
    public static BottomSheetTicketBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

    public View getRoot() {
            return getRootLayout();
        }

    /**
     * The inflater always receives false for attachToRoot, so it returns the layout's own root,
     * which bind needs to cast to ConstraintLayout; passing true would return the parent instead.
     * When attachToParent is true, the root is added with parent.addView after inflation, and a
     * null parent then throws NullPointerException.
     */
    public static BottomSheetTicketBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                            View root = inflater.inflate(R.layout.bottom_sheet_ticket, parent, false);
                            if (attachToParent) {
                                parent.addView(root);
                            }
                            return bind(root);
                        }

    public ConstraintLayout getRootLayout() {
                        return rootView;
                    }

    /**
     * Private, so instances come only from bind, which passes the root followed by the sixteen
     * views in the same alphabetical order as the fields. Several parameters share a type (two
     * TextInputEditText, three MaterialRadioButton, four TextView), so swapping two of them at the
     * call would still compile.
     */
    private BottomSheetTicketBinding(ConstraintLayout rootView,
            MaterialButton botonCompletarVenta, MaterialButton botonVaciarTicket,
            TextInputEditText campoMontoEfectivo,
            TextInputEditText campoMontoTransferencia, View divisorTicket,
            RadioGroup grupoMetodoPago, LinearLayout layoutBotonesTicket,
            LinearLayout layoutPagoDividido, MaterialRadioButton radioDividido,
            MaterialRadioButton radioEfectivo,
            MaterialRadioButton radioTransferencia, RecyclerView recyclerTicket,
            TextView textoRestanteDividido, TextView textoTicketVacio,
            TextView tituloTicket, TextView totalTicket) {
                    this.rootView = rootView;
                    this.botonCompletarVenta = botonCompletarVenta;
                    this.botonVaciarTicket = botonVaciarTicket;
                    this.campoMontoEfectivo = campoMontoEfectivo;
                    this.campoMontoTransferencia = campoMontoTransferencia;
                    this.divisorTicket = divisorTicket;
                    this.grupoMetodoPago = grupoMetodoPago;
                    this.layoutBotonesTicket = layoutBotonesTicket;
                    this.layoutPagoDividido = layoutPagoDividido;
                    this.radioDividido = radioDividido;
                    this.radioEfectivo = radioEfectivo;
                    this.radioTransferencia = radioTransferencia;
                    this.recyclerTicket = recyclerTicket;
                    this.textoRestanteDividido = textoRestanteDividido;
                    this.textoTicketVacio = textoTicketVacio;
                    this.tituloTicket = tituloTicket;
                    this.totalTicket = totalTicket;
                }

    public static BottomSheetTicketBinding bind(View rootView) {
                        int id;
                        // Lookups follow field order, and id is reassigned before each one, so a
                        // break leaves it at the first missing id. For example, with the first
                        // eight views found and radioDividido absent, id equals
                        // R.id.radioDividido. The last seven lookups never run, and the exception
                        // names radioDividido.
                        missingId: {
                            id = R.id.botonCompletarVenta;
                            MaterialButton botonCompletarVenta = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
                            if (botonCompletarVenta == null) {
                                break missingId;
                            }

                            id = R.id.botonVaciarTicket;
                            MaterialButton botonVaciarTicket = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
                            if (botonVaciarTicket == null) {
                                break missingId;
                            }

                            id = R.id.campoMontoEfectivo;
                            TextInputEditText campoMontoEfectivo = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
                            if (campoMontoEfectivo == null) {
                                break missingId;
                            }

                            id = R.id.campoMontoTransferencia;
                            TextInputEditText campoMontoTransferencia = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
                            if (campoMontoTransferencia == null) {
                                break missingId;
                            }

                            id = R.id.divisorTicket;
                            View divisorTicket = ViewLookup.findChildViewById(rootView, id);
                            if (divisorTicket == null) {
                                break missingId;
                            }

                            id = R.id.grupoMetodoPago;
                            RadioGroup grupoMetodoPago = (RadioGroup) ViewLookup.findChildViewById(rootView, id);
                            if (grupoMetodoPago == null) {
                                break missingId;
                            }

                            id = R.id.layoutBotonesTicket;
                            LinearLayout layoutBotonesTicket = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                            if (layoutBotonesTicket == null) {
                                break missingId;
                            }

                            id = R.id.layoutPagoDividido;
                            LinearLayout layoutPagoDividido = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                            if (layoutPagoDividido == null) {
                                break missingId;
                            }

                            id = R.id.radioDividido;
                            MaterialRadioButton radioDividido = (MaterialRadioButton) ViewLookup.findChildViewById(rootView, id);
                            if (radioDividido == null) {
                                break missingId;
                            }

                            id = R.id.radioEfectivo;
                            MaterialRadioButton radioEfectivo = (MaterialRadioButton) ViewLookup.findChildViewById(rootView, id);
                            if (radioEfectivo == null) {
                                break missingId;
                            }

                            id = R.id.radioTransferencia;
                            MaterialRadioButton radioTransferencia = (MaterialRadioButton) ViewLookup.findChildViewById(rootView, id);
                            if (radioTransferencia == null) {
                                break missingId;
                            }

                            id = R.id.recyclerTicket;
                            RecyclerView recyclerTicket = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
                            if (recyclerTicket == null) {
                                break missingId;
                            }

                            id = R.id.textoRestanteDividido;
                            TextView textoRestanteDividido = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (textoRestanteDividido == null) {
                                break missingId;
                            }

                            id = R.id.textoTicketVacio;
                            TextView textoTicketVacio = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (textoTicketVacio == null) {
                                break missingId;
                            }

                            id = R.id.tituloTicket;
                            TextView tituloTicket = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (tituloTicket == null) {
                                break missingId;
                            }

                            id = R.id.totalTicket;
                            TextView totalTicket = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (totalTicket == null) {
                                break missingId;
                            }

                            // The cast of rootView to ConstraintLayout happens only after all
                            // sixteen lookups succeed. A root of another type with all its
                            // children present therefore fails here with ClassCastException, not
                            // with the missing-view exception.
                            return new BottomSheetTicketBinding((ConstraintLayout) rootView,
                                    botonCompletarVenta, botonVaciarTicket, campoMontoEfectivo,
                                    campoMontoTransferencia, divisorTicket, grupoMetodoPago,
                                    layoutBotonesTicket, layoutPagoDividido, radioDividido, radioEfectivo,
                                    radioTransferencia, recyclerTicket, textoRestanteDividido,
                                    textoTicketVacio, tituloTicket, totalTicket);
                        }
                        // Reached only through a break out of the labeled block. getResourceName
                        // turns the numeric id into its resource name for the message.
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
}
