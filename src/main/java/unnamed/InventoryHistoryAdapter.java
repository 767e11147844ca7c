package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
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

/**
 * One adapter for two lists, chosen by constructor. viewType 0 binds shift history events and
 * viewType 1 binds inventory products. The extra field holds a date format in the first case and a
 * second handler in the second.
 */
public final class InventoryHistoryAdapter extends BaseListAdapter {
    public final Object extra;
    public final int viewType;

    public final Function1 source;
    public static final DiffCallback HISTORY_DIFF = new DiffCallback(2);
    public static final DiffCallback PRODUCT_DIFF = new DiffCallback(3);

    public InventoryHistoryAdapter(VentaDetalleHandler ventaDetalleHandler) {
        super(HISTORY_DIFF);
        this.viewType = 0;
        this.source = ventaDetalleHandler;
        // Formats a 12-hour time whose day-period marker comes from the es-ES locale.
        // SimpleDateFormat is not thread-safe, so this shared instance suits binding on one thread
        // only.
        this.extra = new SimpleDateFormat("dd/MM/yyyy h:mm a", new Locale("es", "ES"));
    }

    public InventoryHistoryAdapter(ProductItemHandler handler, ProductItemHandler extraHandler) {
        super(PRODUCT_DIFF);
        this.viewType = 1;
        this.source = handler;
        this.extra = extraHandler;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // i starts as the view type. The product branch reuses it for the text color.
        int i = this.viewType;
        switch (i) {
            case 0:
                final HistoryEventViewHolder viewHolder = (HistoryEventViewHolder) holder;
                Object item = getItem(position);
                Checks.checkNotNullValue("getItem(...)", item);
                final TurnoEvent turnoEvent = (TurnoEvent) item;
                ItemHistorialEventoBinding itemHistorialEventoBinding = viewHolder.binding;
                TextView textView = itemHistorialEventoBinding.textoFechaEvento;
                final InventoryHistoryAdapter adapter = viewHolder.adapter;
                // The holder's adapter is this adapter, so this is the date format built in the
                // first constructor.
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) adapter.extra;
                textView.setText(simpleDateFormat.format(turnoEvent.getDate()));
                itemHistorialEventoBinding.textoTipoEvento.setText(turnoEvent.getTypeLabel());
                boolean z = turnoEvent instanceof SaleEvent;
                // The annulled color is the fallback. It covers annulled sales and stock ordinal
                // 2.
                int i2 = R.color.color_historial_anulado;
                if (z) {
                    if (!((SaleEvent) turnoEvent).venta.voided) {
                        i2 = R.color.color_historial_venta;
                    }
                } else if (turnoEvent instanceof StockEvent) {
                    // Colors are keyed by ordinal, so reordering or inserting MovementType
                    // constants silently changes colors. Any ordinal above 13 throws.
                    switch (((StockEvent) turnoEvent).movement.movimiento.tipo.ordinal()) {
                        case 0:
                            i2 = R.color.color_historial_entrada;
                            break;
                        case 1:
                            i2 = R.color.color_historial_merma;
                            break;
                        case 2:
                            break;
                        case 3:
                            i2 = R.color.color_historial_ajuste;
                            break;
                        case 4:
                            i2 = R.color.color_historial_inicio;
                            break;
                        case 5:
                        case 6:
                            i2 = R.color.color_historial_dinero;
                            break;
                        case 7:
                        case 9:
                        case 11:
                            i2 = R.color.color_historial_admin_alta;
                            break;
                        case 8:
                        case 10:
                        case 12:
                        case 13:
                            i2 = R.color.color_historial_admin_baja;
                            break;
                        default:
                            throw new NoWhenBranchException(0);
                    }
                } else {
                    // Only sale, stock and price events are known; any other subtype throws.
                    if (!(turnoEvent instanceof PriceChangeEvent)) {
                        throw new NoWhenBranchException(0);
                    }
                    i2 = R.color.color_historial_precio;
                }
                int colorA = ContextColors.getColor(itemHistorialEventoBinding.getRoot().getContext(), i2);
                itemHistorialEventoBinding.textoTipoEvento.setTextColor(colorA);
                itemHistorialEventoBinding.textoDetalleEvento.setTextColor(colorA);
                // Rows are recycled, so the background is reset on every bind.
                itemHistorialEventoBinding.getRoot().setBackgroundResource(android.R.color.transparent);
                if (z) {
                    Venta venta = ((SaleEvent) turnoEvent).venta;
                    // Ordinal 0 is cash, 1 is transfer and 2 is split, which lists both amounts.
                    // Any other value throws.
                    int iOrdinal = venta.paymentMethod.ordinal();
                    String string;
                    if (iOrdinal != 0) {
                        if (iOrdinal != 1) {
                            if (iOrdinal != 2) {
                                throw new NoWhenBranchException(0);
                            }
                            DecimalFormat decimalFormat = MoneyFormat.DECIMAL_FORMAT;
                            string = "Dividido (Ef: " + MoneyFormat.format(venta.cashAmount) + " / Tr: " + MoneyFormat.format(venta.transferAmount) + ")";
                        } else {
                            string = "Transferencia";
                        }
                    } else {
                        string = "Efectivo";
                    }
                    TextView textView2 = itemHistorialEventoBinding.textoDetalleEvento;
                    DecimalFormat decimalFormat = MoneyFormat.DECIMAL_FORMAT;
                    BigDecimal bigDecimal = venta.total;
                    textView2.setText("Total: " + MoneyFormat.format(bigDecimal) + " · " + string);
                    // Only sale rows are clickable. The other branches set a null listener so that
                    // a recycled row does not keep an old one.
                    itemHistorialEventoBinding.getRoot().setOnClickListener(new HistoryEventClickListener(adapter, turnoEvent, 1));
                } else if (turnoEvent instanceof StockEvent) {
                    MovementWithProduct movementWithProduct = ((StockEvent) turnoEvent).movement;
                    MovimientoStock movimientoStock = movementWithProduct.movimiento;
                    MovementType movementType = MovementType.AJUSTE_DINERO_EFECTIVO;
                    MovementType movementType2 = movimientoStock.tipo;
                    // z2 marks money adjustments, z3 product or category creation and deletion,
                    // and z4 shift opening and closing.
                    boolean z2 = movementType2 == movementType || movementType2 == MovementType.AJUSTE_DINERO_TRANSFERENCIA;
                    boolean z3 = movementType2 == MovementType.ALTA_PRODUCTO || movementType2 == MovementType.BAJA_PRODUCTO || movementType2 == MovementType.ALTA_CATEGORIA || movementType2 == MovementType.BAJA_CATEGORIA;
                    boolean z4 = movementType2 == MovementType.APERTURA_TURNO || movementType2 == MovementType.CIERRE_TURNO;
                    String str3 = "";
                    Producto producto = movementWithProduct.producto;
                    String str;
                    // Prefers the product name, then "ID " plus the product id, then an empty
                    // string. A blank result adds no prefix.
                    if (producto == null || (str = producto.nombre) == null) {
                        Long productoId = movimientoStock.productoId;
                        if (productoId != null) {
                            str = "ID " + productoId.longValue();
                        } else {
                            str = "";
                        }
                    }
                    String prefix = !StringUtils.isBlank(str) ? str.concat(" · ") : "";
                    String str2 = movimientoStock.observacion;
                    if (z3) {
                        if (str2 != null) {
                            // Strips the fixed prefixes so only the name remains: "Nuevo producto:
                            // Pan" becomes "Pan". Add or delete events without an observation show
                            // an empty detail.
                            str3 = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(str2, "Nueva categoría: ", ""), "Categoría eliminada: ", ""), "Nuevo producto: ", ""), "Producto eliminado: ", "");
                        }
                    } else {
                        BigDecimal bigDecimal2 = movimientoStock.cantidad;
                        if (z4) {
                            String strA = MoneyFormat.format(bigDecimal2);
                            if (movementType2 == MovementType.APERTURA_TURNO) {
                                str3 = ExceptionUtils.concat("Efectivo inicial: ", strA);
                            } else {
                                // A closing count shows "N/A" in place of the amount when the
                                // observation mentions "no contado".
                                str3 = ExceptionUtils.concat("Efectivo contado: ", str2 != null && StringUtils.contains(str2, "no contado", false) ? "N/A" : strA);
                            }
                        } else {
                            // Money adjustments are formatted as currency. Quantities use
                            // toPlainString, so 1E+3 prints as "1000" and not in exponent form.
                            String amount = z2 ? MoneyFormat.format(bigDecimal2) : bigDecimal2.toPlainString();
                            String label = z2 ? "Monto: " : "Cantidad: ";
                            if (str2 != null) {
                                str3 = " · ".concat(str2);
                            }
                            // Pan with quantity 3 and observation "caja" reads "Pan · Cantidad: 3
                            // · caja".
                            str3 = prefix + label + amount + str3;
                        }
                    }
                    itemHistorialEventoBinding.textoDetalleEvento.setText(str3);
                    itemHistorialEventoBinding.getRoot().setOnClickListener(null);
                } else {
                    if (!(turnoEvent instanceof PriceChangeEvent)) {
                        throw new NoWhenBranchException(0);
                    }
                    PriceChangeWithProduct priceChange = ((PriceChangeEvent) turnoEvent).priceChange;
                    HistorialPrecio historialPrecio = priceChange.historial;
                    Producto producto2 = priceChange.producto;
                    String str;
                    if (producto2 == null || (str = producto2.nombre) == null) {
                        // Price rows fall back to the raw product id; this branch has no
                        // empty-name case.
                        str = "ID " + historialPrecio.productoId;
                    }
                    TextView textView3 = itemHistorialEventoBinding.textoDetalleEvento;
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(": ");
                    DecimalFormat decimalFormat = MoneyFormat.DECIMAL_FORMAT;
                    BigDecimal bigDecimal3 = historialPrecio.precioAnterior;
                    sb.append(MoneyFormat.format(bigDecimal3));
                    sb.append(" → ");
                    BigDecimal bigDecimal4 = historialPrecio.precioNuevo;
                    sb.append(MoneyFormat.format(bigDecimal4));
                    sb.append(" (stock resultante: ");
                    sb.append(historialPrecio.stockResultante);
                    sb.append(")");
                    textView3.setText(sb.toString());
                    itemHistorialEventoBinding.getRoot().setOnClickListener(null);
                }
                break;
            default:
                final ProductoInventarioViewHolder productViewHolder = (ProductoInventarioViewHolder) holder;
                Object item2 = getItem(position);
                Checks.checkNotNullValue("getItem(...)", item2);
                // Product rows read only the producto of each entry.
                final ProductoConCategoria cacheEntry = (ProductoConCategoria) item2;
                ItemProductoInventarioBinding itemProductoInventarioBinding = productViewHolder.binding;
                TextView textView4 = itemProductoInventarioBinding.nombreProductoInv;
                Producto producto3 = cacheEntry.producto;
                textView4.setText(producto3.nombre);
                TextView textView5 = itemProductoInventarioBinding.detalleProductoInv;
                StringBuilder sb2 = new StringBuilder();
                BigDecimal bigDecimal5 = producto3.stockActual;
                sb2.append(bigDecimal5.toPlainString());
                sb2.append(" ");
                sb2.append(producto3.unidadMedida);
                sb2.append("  ···  ");
                DecimalFormat decimalFormat2 = MoneyFormat.DECIMAL_FORMAT;
                BigDecimal bigDecimal6 = producto3.precioVenta;
                sb2.append(MoneyFormat.format(bigDecimal6));
                textView5.setText(sb2.toString());
                // Zero or negative stock turns the name and detail red. Otherwise they use the
                // holder's default color.
                if (bigDecimal5.compareTo(BigDecimal.ZERO) <= 0) {
                    i = ContextColors.getColor(itemProductoInventarioBinding.getRoot().getContext(), R.color.rojo_sin_stock);
                } else {
                    i = ((Number) productViewHolder.defaultTextColor.getValue()).intValue();
                }
                itemProductoInventarioBinding.nombreProductoInv.setTextColor(i);
                itemProductoInventarioBinding.detalleProductoInv.setTextColor(i);
                // The low-stock mark shows when stock is at or below the minimum, so stock 5 with
                // minimum 5 shows it. 0 is VISIBLE and 8 is GONE.
                itemProductoInventarioBinding.indicadorStockBajo.setVisibility(bigDecimal5.compareTo(producto3.stockMinimo) <= 0 ? 0 : 8);
                Glide.with(itemProductoInventarioBinding.imagenProductoInv).load(producto3.imagenUri).centerCrop().into(itemProductoInventarioBinding.imagenProductoInv);
                // Loads the product image URI with crop scaling into the row's image view.
                InventoryHistoryAdapter holderAdapter = productViewHolder.adapter;
                // Both listeners are rebuilt on every bind so they capture the current entry, not
                // one from a recycled row.
                itemProductoInventarioBinding.getRoot().setOnClickListener(new ProductClickListener(productViewHolder, holderAdapter, cacheEntry, 0));
                itemProductoInventarioBinding.getRoot().setOnTouchListener(new ProductTouchListener(productViewHolder, holderAdapter, cacheEntry));
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                Checks.checkNotNullParameter("parent", viewGroup);
                // attachToParent is false because RecyclerView adds the row view itself.
                ItemHistorialEventoBinding itemHistorialEventoBindingInflate = ItemHistorialEventoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Checks.checkNotNullValue("inflate(...)", itemHistorialEventoBindingInflate);
                return new HistoryEventViewHolder(this, itemHistorialEventoBindingInflate);
            default:
                Checks.checkNotNullParameter("parent", viewGroup);
                ItemProductoInventarioBinding itemProductoInventarioBindingInflate = ItemProductoInventarioBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Checks.checkNotNullValue("inflate(...)", itemProductoInventarioBindingInflate);
                return new ProductoInventarioViewHolder(this, itemProductoInventarioBindingInflate);
        }
    }
}
