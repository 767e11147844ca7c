/*
 * Shows a help page bundled in the app's assets inside a WebView and wires a close button.
 * onCreate inflates the binding and sets it as the content view. It then configures zoom and file
 * access on the WebView, loads the page and attaches the click listener. Before each use, the
 * public binding field is read again and checked for null.
 */
package com.landenex.kiosko.ui.ayuda;

import android.os.Bundle;
import android.webkit.WebView;

import com.landenex.kiosko.databinding.ActivityGuiaAyudaBinding;

import unnamed.Checks;
import unnamed.ClickHandler;
import unnamed.BaseActivity;

public final class GuiaAyudaActivity extends BaseActivity {
   public static final int DEFAULT_FLAG = 0;

   public ActivityGuiaAyudaBinding binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityGuiaAyudaBinding inflated = ActivityGuiaAyudaBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      // If the binding were null here, the check routine is called, and the following throw null
      // ensures execution never continues with an unset binding.
      if (inflated == null) {
         Checks.throwUninitialized("binding");
         throw null;
      } else {
         this.setContentView(inflated.getRoot());
         // The field is read again rather than the local, because binding is public and the code
         // checks the current field value before each use.
         if (this.binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         } else {
            WebView webViewAyuda = this.binding.webViewAyuda;
            Checks.checkNotNullExpressionValue("webViewAyuda", webViewAyuda);
            // Enables zoom gestures while hiding the on-screen zoom buttons.
            webViewAyuda.getSettings().setBuiltInZoomControls(true);
            webViewAyuda.getSettings().setDisplayZoomControls(false);
            webViewAyuda.getSettings().setAllowFileAccess(true);
            if (this.binding == null) {
               Checks.throwUninitialized("binding");
               throw null;
            } else {
               this.binding.webViewAyuda.loadUrl("file:///android_asset/guia_ayuda.html");
               if (this.binding == null) {
                  Checks.throwUninitialized("binding");
                  throw null;
               } else {
                  // The handler receives the number 3 along with this activity. Its behaviour
                  // depends on ClickHandler, which is defined outside this class.
                  this.binding.botonCerrar.setOnClickListener(new ClickHandler(3, this));
               }
            }
         }
      }
   }
}
