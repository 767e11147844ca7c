/*
 * Feeds three kinds of list rows from one adapter, the kind fixed by the constructor used:
 * viewType 0 shows products in a grid, 1 shows ticket lines with quantity and subtotal, and 2
 * shows count rows with editable quantity and sale price. viewType picks the diff callback, the
 * holder createItemHolder inflates, and the branch that bindItem and bindItemPayloads take, so
 * holders and items must match that kind. The three source fields hold the handlers that
 * constructor received, and the count-row edit methods pass edits on to them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landenex.kiosko.databinding.ItemConteoProductoBinding;
import com.landenex.kiosko.databinding.ItemProductoGridBinding;
import com.landenex.kiosko.databinding.ItemTicketBinding;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public final class KioskoItemAdapter extends BaseListAdapter {
    /**
     * Shared callbacks for the product and ticket lists; the count constructor builds a fresh one
     * of its own.
     */
    public static final ItemDiffCallback PRODUCT_DIFF = new ItemDiffCallback(4);
    public static final ItemDiffCallback TICKET_DIFF = new ItemDiffCallback(5);
    public final ItemAction firstSource;
    public final ItemAction secondSource;
    /**
     * Holds an empty map for the product list and a handler for ticket and count lists.
     */
    public Object thirdSource;
    /**
     * 0 for the product grid, 1 for ticket lines, 2 for count rows; fixed at construction.
     */
    public final int viewType;

    public KioskoItemAdapter(VentaActionHandler firstSource, VentaActionHandler secondSource) {
        super(PRODUCT_DIFF);
        this.viewType = 0;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        // The product list has no third source, so it holds an empty map.
        this.thirdSource = Collections.emptyMap();
    }

    public KioskoItemAdapter(VentaDetalleHandler firstSource, VentaDetalleHandler secondSource, VentaDetalleHandler thirdSource) {
        super(TICKET_DIFF);
        this.viewType = 1;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    public KioskoItemAdapter(ConteoEditHandler firstSource, ConteoEditHandler secondSource, ConteoCallback thirdSource) {
        super(new ItemDiffCallback(0));
        this.viewType = 2;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    /** A count row's quantity was edited (viewType 2). */
    public final void onStockChange(long productId, BigDecimal cantidad) {
        ((ConteoEditHandler) firstSource).invoke(productId, cantidad);
    }

    /** A count row's sale price was edited (viewType 2). */
    public final void onPriceChange(long productId, BigDecimal precio) {
        ((ConteoEditHandler) secondSource).invoke(productId, precio);
    }

    /** A count row was removed (viewType 2). */
    public final void onRemove(Object producto) {
        ((ConteoCallback) thirdSource).invoke(producto);
    }

    @Override
    public final void bindItem(ListItemHolder viewHolder, int position) {
        // The holder and item are cast to the types of the current viewType, so a mismatched
        // holder or item throws ClassCastException.
        switch (this.viewType) {
            case 0:
                ProductoGridViewHolder productHolder = (ProductoGridViewHolder) viewHolder;
                Object item = getItem(position);
                Intrinsics.checkNotNullExpressionValue("getItem(...)", item);
                ProductoConCategoria cacheEntry = (ProductoConCategoria) item;
                ItemProductoGridBinding itemProductoGridBinding = productHolder.binding;
                itemProductoGridBinding.nombreProducto.setText(cacheEntry.producto.nombre);
                itemProductoGridBinding.precioProducto.setText(MoneyFormat.format(cacheEntry.producto.precioVenta));
                // The quantity is drawn by the holder, the same call the payload path uses on its
                // own.
                productHolder.bindQuantity(cacheEntry);
                // Glide loads imagenUri, cropped to fill the view, into the image view, replacing
                // whatever a recycled holder still showed.
                Glide.with(itemProductoGridBinding.imagenProducto).load(cacheEntry.producto.imagenUri).centerCrop().into(itemProductoGridBinding.imagenProducto);
                // Listeners are rebuilt on every bind, so they carry this row's item and not one a
                // recycled view showed before.
                itemProductoGridBinding.contenedorProducto.setOnClickListener(new ItemClickListener(productHolder.adapter, cacheEntry, 2));
                itemProductoGridBinding.contenedorProducto.setOnLongClickListener(new ItemLongClickListener(productHolder.adapter, cacheEntry));
                return;
            case 1:
                TicketViewHolder ticketHolder = (TicketViewHolder) viewHolder;
                Object ticketItem = getItem(position);
                Intrinsics.checkNotNullExpressionValue("getItem(...)", ticketItem);
                CartLine cartLine = (CartLine) ticketItem;
                ItemTicketBinding itemTicketBinding = ticketHolder.binding;
                itemTicketBinding.nombreProductoTicket.setText(cartLine.nombre);
                BigDecimal quantity = cartLine.quantity;
                itemTicketBinding.cantidadTicket.setText(quantity.toPlainString());
                TextView subtotalView = itemTicketBinding.subtotalTicket;
                // The subtotal is an exact BigDecimal product, e.g. 3 × 2.50 gives 7.50, then
                // formatted through MoneyFormat.
                BigDecimal subtotal = quantity.multiply(cartLine.unitPrice);
                Intrinsics.checkNotNullExpressionValue("multiply(...)", subtotal);
                subtotalView.setText(MoneyFormat.format(subtotal));
                // The three buttons share one listener class, told apart by 0, 1 and 2, each bound
                // to the current line.
                itemTicketBinding.botonAumentar.setOnClickListener(new TicketLineClickListener(ticketHolder.adapter, cartLine, 0));
                itemTicketBinding.botonDisminuir.setOnClickListener(new TicketLineClickListener(ticketHolder.adapter, cartLine, 1));
                itemTicketBinding.botonEliminarLinea.setOnClickListener(new TicketLineClickListener(ticketHolder.adapter, cartLine, 2));
                return;
            default:
                ConteoViewHolder conteoHolder = (ConteoViewHolder) viewHolder;
                Object rowItem = getItem(position);
                Intrinsics.checkNotNullExpressionValue("getItem(...)", rowItem);
                ProductRow productRow = (ProductRow) rowItem;
                ItemConteoProductoBinding itemConteoProductoBinding = conteoHolder.binding;
                itemConteoProductoBinding.nombreProductoConteo.setText(productRow.product.nombre);
                // Reads like "Sistema: 12.5 kg", the stored stock with its unit; toPlainString
                // avoids exponent forms such as 1E+1.
                itemConteoProductoBinding.detalleProductoConteo.setText("Sistema: " + productRow.product.stockActual.toPlainString() + " " + productRow.product.unidadMedida);
                // The focus listeners still attached belong to this view's previous row; they are
                // detached first and replaced only after both fields hold this row's values.
                itemConteoProductoBinding.campoCantidadContada.setOnFocusChangeListener(null);
                itemConteoProductoBinding.campoPrecioVentaConteo.setOnFocusChangeListener(null);
                String quantityText = productRow.quantity.toPlainString();
                Editable shownQuantity = itemConteoProductoBinding.campoCantidadContada.getText();
                // Text is replaced only when it differs, so rebinding an unchanged value leaves
                // the field and its cursor as the user left them; null text counts as different.
                if (!Intrinsics.areEqual(shownQuantity != null ? shownQuantity.toString() : null, quantityText)) {
                    itemConteoProductoBinding.campoCantidadContada.setText(quantityText);
                }
                String priceText = productRow.price.toPlainString();
                Editable shownPrice = itemConteoProductoBinding.campoPrecioVentaConteo.getText();
                if (!Intrinsics.areEqual(shownPrice != null ? shownPrice.toString() : null, priceText)) {
                    itemConteoProductoBinding.campoPrecioVentaConteo.setText(priceText);
                }
                // The trailing 0 marks the quantity field and 1 the price field; each listener
                // gets the row and its product.
                itemConteoProductoBinding.campoCantidadContada.setOnFocusChangeListener(new PriceFieldFocusListener(productRow, conteoHolder.adapter, productRow.product, 0));
                itemConteoProductoBinding.campoPrecioVentaConteo.setOnFocusChangeListener(new PriceFieldFocusListener(productRow, conteoHolder.adapter, productRow.product, 1));
                // The remove button passes the row's product to the shared click listener class.
                itemConteoProductoBinding.botonEliminarProductoConteo.setOnClickListener(new ItemClickListener(conteoHolder.adapter, productRow.product, 0));
                return;
        }
    }

    @Override // unnamed.BaseListAdapter
    public void bindItemPayloads(ListItemHolder viewHolder, int position, List list) {
        // For products, a payload list holding "payload_cantidad" redraws only the quantity and
        // keeps name, price, image and listeners; any other list, empty included, runs a full
        // bindItem. Other kinds defer to the base class.
        switch (this.viewType) {
            case 0:
                ProductoGridViewHolder productHolder = (ProductoGridViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter("payloads", list);
                if (!list.contains("payload_cantidad")) {
                    bindItem(productHolder, position);
                    return;
                }
                Object item = getItem(position);
                Intrinsics.checkNotNullExpressionValue("getItem(...)", item);
                productHolder.bindQuantity((ProductoConCategoria) item);
                return;
            default:
                super.bindItemPayloads(viewHolder, position, list);
                return;
        }
    }

    @Override
    public final ListItemHolder createItemHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                // Inflated against the parent so layout params resolve, but not attached to it.
                ItemProductoGridBinding productBinding = ItemProductoGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue("inflate(...)", productBinding);
                return new ProductoGridViewHolder(this, productBinding);
            case 1:
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                ItemTicketBinding ticketBinding = ItemTicketBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue("inflate(...)", ticketBinding);
                return new TicketViewHolder(this, ticketBinding);
            default:
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                ItemConteoProductoBinding conteoBinding = ItemConteoProductoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue("inflate(...)", conteoBinding);
                return new ConteoViewHolder(this, conteoBinding);
        }
    }
}
