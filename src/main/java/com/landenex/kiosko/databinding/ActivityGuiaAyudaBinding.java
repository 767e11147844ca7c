/*
 * Binds the activity_guia_ayuda layout to typed fields. inflate builds the view tree and hands it
 * to bind. bind looks up the close button and the web view under the given root and wraps them
 * together with the root, cast to LinearLayout. The fields are set once in the private
 * constructor, so a binding returned by bind never holds a null view.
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
 * Enlace de vista para el layout activity_guia_ayuda.
 */
public final class ActivityGuiaAyudaBinding {
    private final LinearLayout rootView;

    public final MaterialButton botonCerrar;

    public final WebView webViewAyuda;

    public static ActivityGuiaAyudaBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

    public View getRoot() {
            return getRootLayout();
        }

    /**
     * The layout is always inflated with attachToRoot false, which lets parent supply layout
     * parameters, and is added by hand when attachToParent is true. With attachToParent true and a
     * null parent, addView fails with a NullPointerException.
     */
    public static ActivityGuiaAyudaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
                            View root = inflater.inflate(R.layout.activity_guia_ayuda, parent, false);
                            if (attachToParent) {
                                parent.addView(root);
                            }
                            return bind(root);
                        }

    public LinearLayout getRootLayout() {
                        return rootView;
                    }

    private ActivityGuiaAyudaBinding(LinearLayout rootView,
            MaterialButton botonCerrar, WebView webViewAyuda) {
                    this.rootView = rootView;
                    this.botonCerrar = botonCerrar;
                    this.webViewAyuda = webViewAyuda;
                }

    public static ActivityGuiaAyudaBinding bind(View rootView) {
                        int id;
                        // id records the lookup being tried, so after a break it still holds the
                        // first missing id and the thrown message names that resource. For
                        // example, with botonCerrar present and webViewAyuda absent, the message
                        // names webViewAyuda.
                        missingId: {
                            id = R.id.botonCerrar;
                            MaterialButton botonCerrar = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
                            if (botonCerrar == null) {
                                break missingId;
                            }

                            id = R.id.webViewAyuda;
                            WebView webViewAyuda = (WebView) ViewLookup.findChildViewById(rootView, id);
                            if (webViewAyuda == null) {
                                break missingId;
                            }

                            return new ActivityGuiaAyudaBinding((LinearLayout) rootView, botonCerrar,
                                    webViewAyuda);
                        }
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
}
