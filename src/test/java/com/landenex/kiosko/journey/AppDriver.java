package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.MainActivity;
import com.landenex.kiosko.R;
import com.landenex.kiosko.TestSupport;
import com.landenex.kiosko.databinding.FragmentNuevoProductoBinding;
import com.landenex.kiosko.databinding.ItemConteoProductoBinding;
import com.landenex.kiosko.ui.inventario.InventarioFragment;
import com.landenex.kiosko.ui.terminos.TerminosActivity;
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment;
import com.landenex.kiosko.ui.venta.VentaFragment;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import unnamed.ProductoConCategoria;
import unnamed.NuevoProductoFragment;
import unnamed.ProductRow;
import unnamed.TicketSheet;

/**
 * Drives the app as a user does: a fresh install started through the terms screen into MainActivity,
 * then its screens through their own views. Journey tests run with a phone-sized window.
 */
final class AppDriver {
    final InventarioApp app = (InventarioApp) RuntimeEnvironment.getApplication();
    private final ActivityController<MainActivity> window;
    MainActivity main;

    /** Starts the app on a fresh install and accepts the terms. */
    AppDriver() {
        TestSupport.freshApp();
        forgetEarlierWindows();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<TerminosActivity> terms = Robolectric.buildActivity(TerminosActivity.class,
                shadowOf(first.get()).getNextStartedActivity()).setup();
        terms.get().binding.botonAcepto.performClick();
        window = Robolectric.buildActivity(MainActivity.class, shadowOf(terms.get()).getNextStartedActivity()).setup();
        main = window.get();
        // The system destroys the finished windows the user went past.
        for (ActivityController<?> done : new ActivityController<?>[]{first, terms}) {
            if (done.get().isFinishing()) {
                done.pause().stop().destroy();
            }
        }
        waitUntil("the opening screen", () -> screen() instanceof AperturaTurnoFragment);
    }

    /**
     * A fresh device holds no windows of earlier tests, but AppCompat's static list still does, and a
     * night-mode change would recreate each of them, one inside the other.
     */
    private static void forgetEarlierWindows() {
        try {
            java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Recreates the main window as a configuration change does, with its saved state. */
    void recreate() {
        main = window.recreate().get();
        idle();
    }

    /** The screen the navigation host shows. */
    Fragment screen() {
        // The window's current activity: a theme change recreates it.
        NavHostFragment host = (NavHostFragment) window.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    int destination() {
        return NavHostFragment.findNavController(screen()).getCurrentDestination().getId();
    }

    /** Taps an item of the bottom bar (its ids are the destinations') and waits for the screen. */
    <F extends Fragment> F go(int itemId, Class<F> screenClass) {
        window.get().findViewById(itemId).performClick();
        waitUntil("the screen " + screenClass.getSimpleName(), () -> screenClass.isInstance(screen()) && screen().isResumed());
        return screenClass.cast(screen());
    }

    <V extends View> V view(int id) {
        return screen().requireView().findViewById(id);
    }

    void type(int id, String text) {
        EditText field = view(id);
        field.requestFocus();
        field.setText(text);
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    /** A file the system picker hands back: these bytes under a content uri. */
    Uri picked(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://test/" + name);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static void positive(AlertDialog dialog) {
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view whose text is exactly this, under root. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- Opening screen ----

    AperturaTurnoFragment opening() {
        return (AperturaTurnoFragment) screen();
    }

    /** Opens the new-product wizard from the opening screen with the search text as its name. */
    NuevoProductoFragment openWizard(String search) {
        type(R.id.campoBusquedaApertura, search);
        click(R.id.botonCrearProductoApertura);
        NuevoProductoFragment wizard = (NuevoProductoFragment) opening().getChildFragmentManager().findFragmentByTag("NuevoProductoDialog");
        waitUntil("the wizard", () -> wizard != null && wizard.binding != null);
        return wizard;
    }

    static Chip chip(ViewGroup chips, String text) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            if (text.contentEquals(chip.getText())) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + text);
    }

    /** Fills steps 1 and 2 of the wizard (name as given by the search), ending on step 3. */
    static void wizardSteps(NuevoProductoFragment wizard, String price, String stock) {
        FragmentNuevoProductoBinding b = wizard.binding;
        b.botonSiguiente.performClick();
        b.campoPrecio.setText(price);
        b.campoStockInicial.setText(stock);
        b.botonSiguiente.performClick();
        idle();
    }

    /** Creates a product through the opening screen's wizard with the default unit and no category. */
    void createProduct(String name, String price, String stock) {
        NuevoProductoFragment wizard = openWizard(name);
        wizardSteps(wizard, price, stock);
        wizard.binding.botonGuardarSalir.performClick();
        waitUntil("the wizard to close", () -> !wizard.isAdded());
        type(R.id.campoBusquedaApertura, "");
        waitUntil("the product in the count list", () -> countRow(name) != null);
    }

    /** The count row of a product on the opening screen as the list now binds it, or null. */
    ItemConteoProductoBinding countRow(String name) {
        RecyclerView list = view(R.id.recyclerConteoProductos);
        List<?> rows = opening().adapter == null ? new ArrayList<>() : opening().adapter.getCurrentList();
        for (int i = 0; i < rows.size(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (name.equals(((ProductRow) rows.get(i)).producto.nombre) && holder != null) {
                return ItemConteoProductoBinding.bind(holder.itemView);
            }
        }
        return null;
    }

    /** Enters the initial cash and starts the shift; waits for the sale screen. */
    void openShift(String cash) {
        type(R.id.campoEfectivoInicial, cash);
        click(R.id.botonIniciarTurno);
        waitUntil("the sale screen", () -> destination() == R.id.ventaFragment && screen() != null && screen().isResumed());
    }

    /** A fresh app with these products (name, price, stock) created in the wizard and the shift opened. */
    static AppDriver withOpenShift(String[]... products) {
        AppDriver app = new AppDriver();
        for (String[] p : products) {
            app.createProduct(p[0], p[1], p[2]);
        }
        app.openShift("100");
        return app;
    }

    // ---- Inventory and waste screens ----

    /** The inventory row of a product as the list now binds it, or null. */
    View inventoryRow(String name) {
        InventarioFragment screen = (InventarioFragment) screen();
        RecyclerView list = view(R.id.recyclerInventario);
        List<?> rows = screen.adapter.getCurrentList();
        for (int i = 0; i < rows.size(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (name.equals(((ProductoConCategoria) rows.get(i)).producto.nombre) && holder != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The names the inventory list shows, in order. */
    List<String> inventoryNames() {
        List<String> names = new ArrayList<>();
        for (Object row : ((InventarioFragment) screen()).adapter.getCurrentList()) {
            names.add(((ProductoConCategoria) row).producto.nombre);
        }
        return names;
    }

    /** Presses a view for longer than the long-press timeout, through its touch handling. */
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** Opens a dropdown field and taps the entry with this text. */
    void choose(int id, String text) {
        AutoCompleteTextView field = view(id);
        waitUntil("the entry " + text, () -> indexOf(field.getAdapter(), text) >= 0);
        field.showDropDown();
        idle();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        int position = indexOf(field.getAdapter(), text);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    private static int indexOf(ListAdapter adapter, String text) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    // ---- Sale screen (VentaFragment and its ticket sheet) ----

    VentaFragment sale() {
        return (VentaFragment) screen();
    }

    /** Creates a product through the opening screen's wizard in a category created there. */
    void createProductInNewCategory(String name, String price, String stock, String category) {
        NuevoProductoFragment wizard = openWizard(name);
        wizardSteps(wizard, price, stock);
        FragmentNuevoProductoBinding b = wizard.binding;
        waitUntil("the category chips", () -> b.chipsCategoria.getChildCount() > 0);
        chip(b.chipsCategoria, "Nueva categoría").performClick();
        AlertDialog nueva = dialog();
        findEditText(nueva.getWindow().getDecorView()).setText(category);
        positive(nueva);
        waitUntil("the new category chosen", () -> {
            for (int i = 0; i < b.chipsCategoria.getChildCount(); i++) {
                Chip chip = (Chip) b.chipsCategoria.getChildAt(i);
                if (category.contentEquals(chip.getText()) && chip.isChecked()) {
                    return true;
                }
            }
            return false;
        });
        b.botonGuardarSalir.performClick();
        waitUntil("the wizard to close", () -> !wizard.isAdded());
        type(R.id.campoBusquedaApertura, "");
        waitUntil("the product in the count list", () -> countRow(name) != null);
    }

    /** The row a list now binds whose text view textId reads text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text.contentEquals(((TextView) holder.itemView.findViewById(textId)).getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The texts of view textId in the rows a list now binds, in order. */
    static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? null : ((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The grid cell of a product on the sale screen. */
    View cell(String name) {
        waitUntil("the cell " + name, () -> row(view(R.id.recyclerProductos), R.id.nombreProducto, name) != null);
        return row(view(R.id.recyclerProductos), R.id.nombreProducto, name);
    }

    /** The product names the grid shows. */
    List<String> grid() {
        return texts(view(R.id.recyclerProductos), R.id.nombreProducto);
    }

    /** Taps a product of the grid. */
    void tap(String name) {
        cell(name).findViewById(R.id.contenedorProducto).performClick();
        idle();
    }

    /** Long-presses a product, types the quantity in the dialog and closes it. */
    void setQuantity(String name, String quantity) {
        cell(name).findViewById(R.id.contenedorProducto).performLongClick();
        idle();
        AlertDialog dialog = dialog();
        findEditText(dialog.getWindow().getDecorView()).setText(quantity);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

    /** Taps the ticket button and waits for the sheet. */
    TicketSheet openTicket() {
        click(R.id.fabTicket);
        TicketSheet sheet = (TicketSheet) sale().getChildFragmentManager().findFragmentByTag("ticket");
        waitUntil("the ticket sheet", () -> sheet != null && sheet.binding != null);
        return sheet;
    }

    /** Closes the sheet as the back key does. */
    static void closeTicket(TicketSheet sheet) {
        sheet.requireDialog().cancel();
        waitUntil("the sheet to close", () -> !sheet.isAdded());
    }

    static View ticketLine(TicketSheet sheet, String name) {
        waitUntil("the ticket line " + name, () -> row(sheet.binding.recyclerTicket, R.id.nombreProductoTicket, name) != null);
        return row(sheet.binding.recyclerTicket, R.id.nombreProductoTicket, name);
    }

    /**
     * Sells on the sale screen: each pair is a product and a quantity (tapped when "1", else set by
     * long-press); the payment is the radio button given; for a split payment the cash and transfer
     * amounts are typed. Waits for the cart to empty and closes the sheet.
     */
    void sell(int paymentId, String cash, String transfer, String... nameQuantity) {
        for (int i = 0; i < nameQuantity.length; i += 2) {
            if (nameQuantity[i + 1].equals("1")) {
                tap(nameQuantity[i]);
            } else {
                setQuantity(nameQuantity[i], nameQuantity[i + 1]);
            }
        }
        TicketSheet sheet = openTicket();
        sheet.binding.grupoMetodoPago.findViewById(paymentId).performClick();
        if (paymentId == R.id.radioDividido) {
            sheet.binding.campoMontoEfectivo.setText(cash);
            sheet.binding.campoMontoTransferencia.setText(transfer);
        }
        sheet.binding.botonCompletarVenta.performClick();
        waitUntil("the cart to empty", () -> view(R.id.fabTicket).getVisibility() == View.GONE);
        closeTicket(sheet);
    }
}
