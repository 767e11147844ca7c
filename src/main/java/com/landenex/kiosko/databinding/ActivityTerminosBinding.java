/*
 * Binds the activity_terminos layout to five typed fields: three buttons, the LinearLayout holding
 * the decision buttons, and a web view. inflate builds the tree, and bind resolves the five views
 * in a fixed order under the root, which is cast to LinearLayout. Any missing view aborts with a
 * NullPointerException that names it, so a returned binding has every field non-null.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ViewLookup;

/**
 * Enlace de vista para el layout activity_terminos.
 */
public final class ActivityTerminosBinding {
    private final LinearLayout rootView;

    public final MaterialButton botonAcepto;

    public final MaterialButton botonCerrar;

    public final MaterialButton botonNoAcepto;

    /**
     * Typed as LinearLayout, like the root. The lookup result is cast to that type, so a view of
     * another type under this id fails with ClassCastException.
     */
    public final LinearLayout layoutBotonesDecision;

    public final WebView webViewTerminos;

    public static ActivityTerminosBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

    public View getRoot() {
            return getRootLayout();
        }

    /**
     * inflate always passes false for attachToRoot and attaches afterwards with parent.addView.
     * This way the view handed to bind is the inflated layout root, not the parent. If
     * attachToParent is true and parent is null, addView throws a NullPointerException.
     */
    public static ActivityTerminosBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                            View root = inflater.inflate(R.layout.activity_terminos, parent, false);
                            if (attachToParent) {
                                parent.addView(root);
                            }
                            return bind(root);
                        }

    public LinearLayout getRootLayout() {
                        return rootView;
                    }

    private ActivityTerminosBinding(LinearLayout rootView,
            MaterialButton botonAcepto, MaterialButton botonCerrar,
            MaterialButton botonNoAcepto, LinearLayout layoutBotonesDecision,
            WebView webViewTerminos) {
                    this.rootView = rootView;
                    this.botonAcepto = botonAcepto;
                    this.botonCerrar = botonCerrar;
                    this.botonNoAcepto = botonNoAcepto;
                    this.layoutBotonesDecision = layoutBotonesDecision;
                    this.webViewTerminos = webViewTerminos;
                }

    public static ActivityTerminosBinding bind(View rootView) {
                        int id;
                        // The checks run in this order: botonAcepto, botonCerrar, botonNoAcepto,
                        // layoutBotonesDecision, webViewTerminos. For example, if the first two
                        // are found but botonNoAcepto is missing, id still equals
                        // R.id.botonNoAcepto at the break. The remaining two views are never
                        // looked up, and that id's resource name goes into the exception.
                        missingId: {
                            id = R.id.botonAcepto;
                            MaterialButton botonAcepto = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
                            if (botonAcepto == null) {
                                break missingId;
                            }

                            id = R.id.botonCerrar;
                            MaterialButton botonCerrar = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
                            if (botonCerrar == null) {
                                break missingId;
                            }

                            id = R.id.botonNoAcepto;
                            MaterialButton botonNoAcepto = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
                            if (botonNoAcepto == null) {
                                break missingId;
                            }

                            id = R.id.layoutBotonesDecision;
                            LinearLayout layoutBotonesDecision = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                            if (layoutBotonesDecision == null) {
                                break missingId;
                            }

                            id = R.id.webViewTerminos;
                            WebView webViewTerminos = (WebView) ViewLookup.findChildViewById(rootView, id);
                            if (webViewTerminos == null) {
                                break missingId;
                            }

                            return new ActivityTerminosBinding((LinearLayout) rootView, botonAcepto,
                                    botonCerrar, botonNoAcepto, layoutBotonesDecision, webViewTerminos);
                        }
                        // Reached only through a break, so id holds the missing view's id here.
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
}
