/*
 * Binds one of two list kinds chosen by constructor: a shift history of sale, stock movement and
 * price change events, or a product inventory list. Each bind reads the item, writes formatted
 * text, colours and visibility into the row's view binding, and attaches listeners built from the
 * holder's adapter and the item. History rows format their dates with the SimpleDateFormat kept in
 * extra, and product rows load their image with Glide.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landenex.kiosko.R;
import com.landenex.kiosko.data.model.HistorialPrecio;
import com.landenex.kiosko.data.model.MovimientoStock;
import com.landenex.kiosko.data.model.Producto;
import com.landenex.kiosko.data.model.Venta;
import com.landenex.kiosko.databinding.ItemHistorialEventoBinding;
import com.landenex.kiosko.databinding.ItemProductoInventarioBinding;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

public final class InventoryHistoryAdapter extends BaseListAdapter {
    /**
     * Holds a SimpleDateFormat in history mode and the second ProductItemHandler in product mode;
     * the bind code casts it to match viewType.
     */
    public final Object extra;
    /**
     * 0 selects history rows and 1 product rows, in both binding and view holder creation.
     */
    public final int viewType;

    public final Function1 source;
    public static final DiffCallback HISTORY_DIFF = new DiffCallback(2);
    public static final DiffCallback PRODUCT_DIFF = new DiffCallback(3);

    /**
     * History mode, with dates formatted as day/month/year and 12-hour time using a Spanish
     * locale.
     */
    public InventoryHistoryAdapter(VentaDetalleHandler ventaDetalleHandler) {
        super(HISTORY_DIFF);
        this.viewType = 0;
        this.source = ventaDetalleHandler;
        this.extra = new SimpleDateFormat("dd/MM/yyyy h:mm a", new Locale("es", "ES"));
    }

    /**
     * Product mode; both handlers are kept, the second in extra.
     */
    public InventoryHistoryAdapter(ProductItemHandler handler, ProductItemHandler extraHandler) {
        super(PRODUCT_DIFF);
        this.viewType = 1;
        this.source = handler;
        this.extra = extraHandler;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // i starts as the view type and in the product branch is reused for the text colour.
        int i = this.viewType;
        switch (i) {
            case 0:
                final HistoryEventViewHolder viewHolder = (HistoryEventViewHolder) holder;
                Object item = getItem(position);
                Checks.checkNotNullValue("getItem(...)", item);
                final TurnoEvent turnoEvent = (TurnoEvent) item;
                ItemHistorialEventoBinding binding = viewHolder.binding;
                TextView fechaView = binding.textoFechaEvento;
                final InventoryHistoryAdapter adapter = viewHolder.adapter;
                // The format comes from the holder's adapter, which in history mode holds the
                // SimpleDateFormat.
                SimpleDateFormat dateFormat = (SimpleDateFormat) adapter.extra;
                fechaView.setText(dateFormat.format(turnoEvent.getDate()));
                binding.textoTipoEvento.setText(turnoEvent.getTypeLabel());
                // isSale is kept for the detail branch below, which reuses the same type test.
                boolean isSale = turnoEvent instanceof SaleEvent;
                // The voided colour is the starting value, kept by voided sales and by stock
                // movements of ordinal 2.
                int colorRes = R.color.color_historial_anulado;
                if (isSale) {
                    if (!((SaleEvent) turnoEvent).venta.voided) {
                        colorRes = R.color.color_historial_venta;
                    }
                } else if (turnoEvent instanceof StockEvent) {
                    // Maps the movement type's ordinal to a colour; ordinals above 13 throw, so
                    // new enum values need a case here.
                    switch (((StockEvent) turnoEvent).movement.movimiento.tipo.ordinal()) {
                        case 0:
                            colorRes = R.color.color_historial_entrada;
                            break;
                        case 1:
                            colorRes = R.color.color_historial_merma;
                            break;
                        case 2:
                            break;
                        case 3:
                            colorRes = R.color.color_historial_ajuste;
                            break;
                        case 4:
                            colorRes = R.color.color_historial_inicio;
                            break;
                        case 5:
                        case 6:
                            colorRes = R.color.color_historial_dinero;
                            break;
                        case 7:
                        case 9:
                        case 11:
                            colorRes = R.color.color_historial_admin_alta;
                            break;
                        case 8:
                        case 10:
                        case 12:
                        case 13:
                            colorRes = R.color.color_historial_admin_baja;
                            break;
                        default:
                            throw new NoWhenBranchException(0);
                    }
                } else {
                    // Only sale, stock and price change events are handled; any other event type
                    // throws.
                    if (!(turnoEvent instanceof PriceChangeEvent)) {
                        throw new NoWhenBranchException(0);
                    }
                    colorRes = R.color.color_historial_precio;
                }
                // The same resolved colour goes to the type and the detail text.
                int color = ContextCompat.getColor(binding.getRoot().getContext(), colorRes);
                binding.textoTipoEvento.setTextColor(color);
                binding.textoDetalleEvento.setTextColor(color);
                binding.getRoot().setBackgroundResource(android.R.color.transparent);
                if (isSale) {
                    Venta venta = ((SaleEvent) turnoEvent).venta;
                    // Ordinal 0 reads Efectivo, 1 Transferencia, 2 a split label with the cash and
                    // transfer amounts, and any other throws.
                    int iOrdinal = venta.paymentMethod.ordinal();
                    String paymentLabel;
                    if (iOrdinal != 0) {
                        if (iOrdinal != 1) {
                            if (iOrdinal != 2) {
                                throw new NoWhenBranchException(0);
                            }
                            DecimalFormat decimalFormat = MoneyFormat.DECIMAL_FORMAT;
                            // The split label reads Dividido (Ef: cash / Tr: transfer), each
                            // amount formatted as money.
                            paymentLabel = "Dividido (Ef: " + MoneyFormat.format(venta.cashAmount) + " / Tr: " + MoneyFormat.format(venta.transferAmount) + ")";
                        } else {
                            paymentLabel = "Transferencia";
                        }
                    } else {
                        paymentLabel = "Efectivo";
                    }
                    TextView detalleView = binding.textoDetalleEvento;
                    DecimalFormat decimalFormat = MoneyFormat.DECIMAL_FORMAT;
                    BigDecimal total = venta.total;
                    detalleView.setText("Total: " + MoneyFormat.format(total) + " · " + paymentLabel);
                    // Only sale rows get a click listener; the other branches set null so a row
                    // bound earlier as a sale does not keep it.
                    binding.getRoot().setOnClickListener(new HistoryEventClickListener(adapter, turnoEvent, 1));
                } else if (turnoEvent instanceof StockEvent) {
                    MovementWithProduct movement = ((StockEvent) turnoEvent).movement;
                    MovimientoStock movimiento = movement.movimiento;
                    // movementType is just the cash money adjustment type, compared alongside the
                    // transfer one below.
                    MovementType movementType = MovementType.AJUSTE_DINERO_EFECTIVO;
                    MovementType tipo = movimiento.tipo;
                    // isMoneyAdjustment marks money adjustments, isCatalogChange product or category
                    // creation and deletion, and isShiftEvent shift opening and closing.
                    boolean isMoneyAdjustment = tipo == movementType || tipo == MovementType.AJUSTE_DINERO_TRANSFERENCIA;
                    boolean isCatalogChange = tipo == MovementType.ALTA_PRODUCTO || tipo == MovementType.BAJA_PRODUCTO || tipo == MovementType.ALTA_CATEGORIA || tipo == MovementType.BAJA_CATEGORIA;
                    boolean isShiftEvent = tipo == MovementType.APERTURA_TURNO || tipo == MovementType.CIERRE_TURNO;
                    String detail = "";
                    Producto producto = movement.producto;
                    String productName;
                    // The name falls back to ID and the movement's product id, as ID 42, then to
                    // an empty string when there is no id.
                    if (producto == null || (productName = producto.nombre) == null) {
                        Long productoId = movimiento.productoId;
                        if (productoId != null) {
                            productName = "ID " + productoId.longValue();
                        } else {
                            productName = "";
                        }
                    }
                    // A blank name gives no prefix; Leche gives Leche · .
                    String prefix = !StringUtils.isBlank(productName) ? productName.concat(" · ") : "";
                    String observacion = movimiento.observacion;
                    // Catalog changes show only the observation with its four creation and
                    // deletion prefixes removed, so Nuevo producto: Leche becomes Leche; a null
                    // observation leaves the detail empty.
                    if (isCatalogChange) {
                        if (observacion != null) {
                            detail = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(observacion, "Nueva categoría: ", ""), "Categoría eliminada: ", ""), "Nuevo producto: ", ""), "Producto eliminado: ", "");
                        }
                    } else {
                        BigDecimal cantidad = movimiento.cantidad;
                        // Shift rows show only a money amount and no product prefix.
                        if (isShiftEvent) {
                            // The amount is formatted before the type check because both opening
                            // and closing rows may show it.
                            String formattedAmount = MoneyFormat.format(cantidad);
                            if (tipo == MovementType.APERTURA_TURNO) {
                                detail = ExceptionUtils.concat("Efectivo inicial: ", formattedAmount);
                            } else {
                                // A closing whose observation contains no contado shows N/A
                                // instead of the counted amount.
                                detail = ExceptionUtils.concat("Efectivo contado: ", observacion != null && StringUtils.contains(observacion, "no contado", false) ? "N/A" : formattedAmount);
                            }
                        } else {
                            // Money adjustments format the amount as money, while other movements
                            // print the quantity in plain digits, so 1E+3 prints as 1000.
                            String amount = isMoneyAdjustment ? MoneyFormat.format(cantidad) : cantidad.toPlainString();
                            String label = isMoneyAdjustment ? "Monto: " : "Cantidad: ";
                            // The observation is joined first so it lands last: Leche, quantity 3
                            // and observation rota give Leche · Cantidad: 3 · rota.
                            if (observacion != null) {
                                detail = " · ".concat(observacion);
                            }
                            detail = prefix + label + amount + detail;
                        }
                    }
                    binding.textoDetalleEvento.setText(detail);
                    binding.getRoot().setOnClickListener(null);
                } else {
                    if (!(turnoEvent instanceof PriceChangeEvent)) {
                        throw new NoWhenBranchException(0);
                    }
                    PriceChangeWithProduct priceChange = ((PriceChangeEvent) turnoEvent).priceChange;
                    HistorialPrecio historialPrecio = priceChange.historial;
                    Producto producto = priceChange.producto;
                    String productName;
                    // Unlike stock rows there is no empty fallback: a missing name always shows ID
                    // and productoId.
                    if (producto == null || (productName = producto.nombre) == null) {
                        productName = "ID " + historialPrecio.productoId;
                    }
                    TextView detalleView = binding.textoDetalleEvento;
                    // Builds text like Leche: old price → new price (stock resultante: 12), with
                    // both prices formatted as money.
                    StringBuilder sb = new StringBuilder();
                    sb.append(productName);
                    sb.append(": ");
                    DecimalFormat decimalFormat = MoneyFormat.DECIMAL_FORMAT;
                    BigDecimal precioAnterior = historialPrecio.precioAnterior;
                    sb.append(MoneyFormat.format(precioAnterior));
                    sb.append(" → ");
                    BigDecimal precioNuevo = historialPrecio.precioNuevo;
                    sb.append(MoneyFormat.format(precioNuevo));
                    sb.append(" (stock resultante: ");
                    // stockResultante is appended as is, with no money formatting.
                    sb.append(historialPrecio.stockResultante);
                    sb.append(")");
                    detalleView.setText(sb.toString());
                    binding.getRoot().setOnClickListener(null);
                }
                break;
            default:
                // Product mode; the default branch serves every viewType other than 0.
                final ProductoInventarioViewHolder productViewHolder = (ProductoInventarioViewHolder) holder;
                Object productItem = getItem(position);
                Checks.checkNotNullValue("getItem(...)", productItem);
                // Each item is a product with its category; only its product part is read here.
                final ProductoConCategoria cacheEntry = (ProductoConCategoria) productItem;
                ItemProductoInventarioBinding productBinding = productViewHolder.binding;
                TextView nombreView = productBinding.nombreProductoInv;
                Producto producto = cacheEntry.producto;
                nombreView.setText(producto.nombre);
                TextView detalleView = productBinding.detalleProductoInv;
                // The detail reads stock, unit, a separator and the sale price, as 2.5 kg  ···
                // followed by the formatted price.
                StringBuilder sb = new StringBuilder();
                BigDecimal stock = producto.stockActual;
                // toPlainString keeps the stock in plain digits, without exponent notation.
                sb.append(stock.toPlainString());
                sb.append(" ");
                sb.append(producto.unidadMedida);
                sb.append("  ···  ");
                DecimalFormat decimalFormat = MoneyFormat.DECIMAL_FORMAT;
                BigDecimal precioVenta = producto.precioVenta;
                sb.append(MoneyFormat.format(precioVenta));
                detalleView.setText(sb.toString());
                // Stock at or below zero turns the name and detail red; otherwise the holder's
                // default text colour is used.
                if (stock.compareTo(BigDecimal.ZERO) <= 0) {
                    i = ContextCompat.getColor(productBinding.getRoot().getContext(), R.color.rojo_sin_stock);
                } else {
                    i = ((Number) productViewHolder.defaultTextColor.getValue()).intValue();
                }
                productBinding.nombreProductoInv.setTextColor(i);
                productBinding.detalleProductoInv.setTextColor(i);
                // The low-stock mark shows when stock is at or below the minimum, so stock 5 with
                // minimum 5 shows it.
                productBinding.indicadorStockBajo.setVisibility(stock.compareTo(producto.stockMinimo) <= 0 ? View.VISIBLE : View.GONE);
                // Glide loads imagenUri centre-cropped into the row's image view on each bind.
                Glide.with(productBinding.imagenProductoInv).load(producto.imagenUri).centerCrop().into(productBinding.imagenProductoInv);
                InventoryHistoryAdapter holderAdapter = productViewHolder.adapter;
                // Click and touch listeners each capture this holder, its adapter and the bound
                // entry.
                productBinding.getRoot().setOnClickListener(new ProductClickListener(productViewHolder, holderAdapter, cacheEntry, 0));
                productBinding.getRoot().setOnTouchListener(new ProductTouchListener(productViewHolder, holderAdapter, cacheEntry));
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates the row layout for viewType with the parent for layout parameters but without
        // attaching, as RecyclerView adds the view itself; any viewType other than 0 gets a
        // product row.
        switch (this.viewType) {
            case 0:
                Checks.checkNotNullParameter("parent", parent);
                ItemHistorialEventoBinding binding = ItemHistorialEventoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Checks.checkNotNullValue("inflate(...)", binding);
                return new HistoryEventViewHolder(this, binding);
            default:
                Checks.checkNotNullParameter("parent", parent);
                ItemProductoInventarioBinding productBinding = ItemProductoInventarioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Checks.checkNotNullValue("inflate(...)", productBinding);
                return new ProductoInventarioViewHolder(this, productBinding);
        }
    }
}
