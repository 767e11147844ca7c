/*
 * Builds a shift inventory report as an .xlsx workbook with three sheets and returns the Uri of
 * the new file. The workbook has a per-product stock and sales sheet ("IPV"), a cash
 * reconciliation sheet ("Caja") and a shift timeline ("Cronología del turno"). It runs as a
 * coroutine lambda: invoke calls create to make a fresh instance bound to the continuation, then
 * runs invokeSuspend on it. invokeSuspend has no suspension points, so one call does all the work.
 * It creates the file through ReportFiles, joins products, shift counts, stock movements, sale
 * lines and shift events by product or sale id, and reports progress through the supplied callback
 * while writing.
 */
package unnamed;

import android.net.Uri;

import com.landenex.kiosko.data.model.HistorialPrecio;
import com.landenex.kiosko.data.model.MovimientoStock;
import com.landenex.kiosko.data.model.Producto;
import com.landenex.kiosko.data.model.Turno;
import com.landenex.kiosko.data.model.TurnoConteoProducto;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ShiftEvent.MovementEvent;
import unnamed.ShiftEvent.PriceChangeEvent;
import unnamed.ShiftEvent.SaleEvent;

/**
 * Each constructor argument is kept in a final field so that create can copy the whole capture set
 * into a new instance for another continuation.
 */
public final class ShiftInventoryReport extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the output file, the date formats, the summary header row and the timeline header
     * row for the sheets.
     */
    public final ReportFiles exporter;
    public final Turno shift;
    /**
     * Catalog products, looked up by id to fill names, units, prices, minimum stock and the active
     * flag.
     */
    public final List products;
    /**
     * Per-product counts taken for the shift; the counted quantity becomes the opening stock of a
     * product.
     */
    public final List shiftCounts;
    /**
     * Every movement read for the shift: stock movements feed the IPV columns, and money
     * adjustments feed the Caja sheet.
     */
    public final List stockMovements;
    /**
     * Sale detail lines, used for per-price sale totals and for the item rows under each sale in
     * the timeline.
     */
    public final List saleLines;
    public final String cashierName;
    /**
     * Called with (processed, totalSteps) as boxed ints after each product row group and again
     * before the Caja and timeline sheets.
     */
    public final Function2 progress;
    /**
     * ShiftEvent values (sales, movements and price changes) in the order they will be listed in
     * the timeline.
     */
    public final List saleEvents;

    public ShiftInventoryReport(ReportFiles exporter, Turno shift, List products, List shiftCounts, List stockMovements, List saleLines, String cashierName, Function2 progress, List saleEvents, Continuation completion) {
        super(2, completion);
        this.exporter = exporter;
        this.shift = shift;
        this.products = products;
        this.shiftCounts = shiftCounts;
        this.stockMovements = stockMovements;
        this.saleLines = saleLines;
        this.cashierName = cashierName;
        this.progress = progress;
        this.saleEvents = saleEvents;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Function2 progress = this.progress;
        List saleEvents = this.saleEvents;
        return new ShiftInventoryReport(this.exporter, this.shift, this.products, this.shiftCounts, this.stockMovements, this.saleLines, this.cashierName, progress, saleEvents, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((ShiftInventoryReport) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; after that the body runs to the
        // end without suspending.
        ResultKt.throwOnFailure(result);
        ReportFiles exporter = this.exporter;
        // The file name uses its own date format from newDateFormat, while the sheet cells use
        // exporter.dateFormat.
        DateFormat fileDateFormat = ReportFiles.newDateFormat(exporter);
        Turno shift = this.shift;
        Date closedAt = shift.closedAt;
        BigDecimal initialCash = shift.initialCash;
        Date openedAt = shift.openedAt;
        // An open shift has no closedAt, so the current time dates the file name; createFile
        // returns the new file's Uri paired with a stream to write into.
        Pair filePair = ReportFiles.createFile(exporter, "IPV Turno " + fileDateFormat.format(closedAt == null ? new Date() : closedAt) + ".xlsx");
        Uri uri = (Uri) filePair.getFirst();
        OutputStream outputStream = (OutputStream) filePair.getSecond();

        Iterable products = this.products;
        // Presizes the id map from the list size (10 when the size is unknown), with a floor of 16
        // buckets.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(products, 10));
        LinkedHashMap productMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object product : products) {
            // Keyed by boxed id; if two products share an id, the later one wins.
            productMap.put(Boxing.boxLong(((Producto) product).getId()), product);
        }

        Iterable shiftCounts = this.shiftCounts;
        ArrayList countedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shiftCounts, 10));
        for (Object element : shiftCounts) {
            countedIds.add(Boxing.boxLong(((TurnoConteoProducto) element).productId));
        }

        // Movements without a product id, such as money adjustments, add no product to the report.
        ArrayList movedIds = new ArrayList<>();
        Iterable stockMovements = this.stockMovements;
        for (Object element : stockMovements) {
            Long movementProductId = ((MovimientoStock) element).productoId;
            if (movementProductId != null) {
                movedIds.add(movementProductId);
            }
        }

        Iterable saleLines = this.saleLines;
        ArrayList soldIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(saleLines, 10));
        for (Object element : saleLines) {
            soldIds.add(Boxing.boxLong(((SaleLine) element).getDetail().productId));
        }

        // Every product that was counted, moved or sold during the shift, without repeats
        List affectedProducts = CollectionsKt.toList(CollectionsKt.toMutableSet(
                CollectionsKt.plus(CollectionsKt.plus(countedIds, movedIds), soldIds)));
        // One step per affected product plus three more; the final three steps are meant for the
        // total row and the Caja and timeline sheets.
        int totalSteps = affectedProducts.size() + 3;
        Iterable saleEvents = this.saleEvents;
        Function2 progress = this.progress;

        // Holds the error thrown inside the try so that closeFinally can pair it with any error
        // from closing the stream.
        Throwable failure = null;
        try {
            WorkbookWriter workbook = new WorkbookWriter(outputStream);
            SheetWriter sheetWriter = workbook.addSheet("IPV");
            sheetWriter.writeText(0, 0, "REPORTE DE INVENTARIO - PRODUCTOS Y VENTAS (IPV)");
            CellStyleSetter titleStyle = sheetWriter.styleAt(0, 0);
            titleStyle.bold();
            titleStyle.set();
            String cashierName = this.cashierName;
            sheetWriter.writeText(1, 0, "Dependiente: " + (cashierName != null ? cashierName : "No configurado"));
            // Cast to SimpleDateFormat, so exporter.dateFormat must hold one or this line throws
            // ClassCastException.
            DateFormat dateFormat = (SimpleDateFormat) exporter.dateFormat;
            Date shiftEnd = shift.closedAt;
            String closedText = null;
            if (shiftEnd != null) {
                closedText = dateFormat.format(shiftEnd);
            }
            // Both a missing closing time and a null result from format fall back to the
            // open-shift label.
            if (closedText == null) {
                closedText = "Turno Abierto";
            }
            sheetWriter.writeText(2, 0, "Per\u00edodo: " + dateFormat.format(openedAt) + " - " + closedText);
            // The summary writer fills the rows between the period line and row 5, where product
            // rows start.
            ReportFiles.writeSummary(exporter, sheetWriter);

            BigDecimal totalSales = BigDecimal.ZERO;
            // processed counts only the products that produce rows, and it drives the progress
            // callback.
            int processed = 0;
            int row = 5;
            Iterator iterator = affectedProducts.iterator();
            while (iterator.hasNext()) {
                long productId = ((Number) iterator.next()).longValue();
                TurnoConteoProducto countProj = null;
                // Takes the first count whose productId matches; any later duplicate counts for
                // the same product are ignored.
                for (Object element : shiftCounts) {
                    if (((TurnoConteoProducto) element).productId == productId) {
                        countProj = (TurnoConteoProducto) element;
                        break;
                    }
                }
                Producto product = (Producto) productMap.get(Boxing.boxLong(productId));
                // An id that is referenced only by a movement or a sale, and has neither a count
                // nor a catalog product, gets no row and does not advance processed.
                if (countProj == null && product == null) {
                    continue;
                }

                String productName;
                // The count snapshot name wins, then the catalog name, then "ID n"; unit and
                // catalog price below follow the same order, with "u" and zero as the last
                // fallbacks.
                if (countProj == null || (productName = countProj.getProductName()) == null) {
                    if (product != null) {
                        productName = product.nombre;
                    } else {
                        productName = "ID " + productId;
                    }
                }
                String unit;
                if (countProj == null || (unit = countProj.getUnit()) == null) {
                    if (product != null) {
                        unit = product.getUnidadMedida();
                    } else {
                        unit = "u";
                    }
                }
                BigDecimal catalogPrice;
                if (countProj == null || (catalogPrice = countProj.getSalePrice()) == null) {
                    if (product != null) {
                        catalogPrice = product.precioVenta;
                    } else {
                        catalogPrice = BigDecimal.ZERO;
                    }
                }

                ArrayList movements = new ArrayList<>();
                for (Object element : stockMovements) {
                    Long movementProductId = ((MovimientoStock) element).productoId;
                    if (movementProductId != null && movementProductId.longValue() == productId) {
                        movements.add(element);
                    }
                }
                // All sale lines for this product at any price; they are later split by unit
                // price, and their total quantity feeds the final stock.
                ArrayList prodSales = new ArrayList<>();
                for (Object element : saleLines) {
                    if (((SaleLine) element).getDetail().productId == productId) {
                        prodSales.add(element);
                    }
                }
                // Groups by unit price with BigDecimal.equals, so 2.5 and 2.50 form separate
                // groups and separate rows.
                LinkedHashMap salesByPrice = new LinkedHashMap<>();
                for (Object element : prodSales) {
                    BigDecimal unitPrice = ((SaleLine) element).getDetail().getUnitPrice();
                    Object group = salesByPrice.get(unitPrice);
                    if (group == null) {
                        group = new ArrayList<>();
                        salesByPrice.put(unitPrice, group);
                    }
                    ((List) group).add(element);
                }
                BigDecimal price;
                // The live catalog price outranks the count snapshot price, which is only used
                // when the product is missing or has no price.
                if (product == null || (price = product.precioVenta) == null) {
                    price = catalogPrice;
                }

                // One row per sold price; stock columns only on the current catalog price row
                List sortedPrices = CollectionsKt.sorted(CollectionsKt.toList(
                        CollectionsKt.toMutableSet(SetsKt.plus(salesByPrice.keySet(), price))));
                // Prices ascend; for example, sales at 10 and 12 with a catalog price of 11 give
                // rows 10, 11, 12, and only the 11 row carries stock figures.
                for (Object priceElement : sortedPrices) {
                    BigDecimal variantPrice = (BigDecimal) priceElement;
                    // Uses equals, so a sold price that differs from the catalog price only in
                    // scale is not treated as the catalog row.
                    boolean isCatalogPrice = Intrinsics.areEqual(variantPrice, price);
                    Iterable variantSales = (List) salesByPrice.get(variantPrice);
                    // The catalog price row may have no sales, and then it shows zero sold
                    // quantity and zero amount.
                    if (variantSales == null) {
                        variantSales = EmptyList.INSTANCE;
                    }
                    BigDecimal soldQuantity = BigDecimal.valueOf(0L);
                    for (Object element : variantSales) {
                        soldQuantity = soldQuantity.add(((SaleLine) element).getDetail().quantity);
                    }
                    BigDecimal salesAmount = BigDecimal.valueOf(0L);
                    for (Object element : variantSales) {
                        salesAmount = salesAmount.add(((SaleLine) element).getDetail().subtotal);
                    }
                    sheetWriter.writeText(row, 0, productName);
                    sheetWriter.writeText(row, 1, unit);
                    if (isCatalogPrice) {
                        // Entries add both incoming stock and the quantity recorded when a product
                        // is created.
                        BigDecimal entries = BigDecimal.valueOf(0L);
                        for (Object element : movements) {
                            MovimientoStock movement = (MovimientoStock) element;
                            if (movement.getTipo() == MovementType.ENTRADA || movement.getTipo() == MovementType.ALTA_PRODUCTO) {
                                entries = entries.add(movement.getCantidad());
                            }
                        }
                        BigDecimal adjustments = BigDecimal.valueOf(0L);
                        for (Object element : movements) {
                            MovimientoStock movement = (MovimientoStock) element;
                            if (movement.getTipo() == MovementType.AJUSTE_PRODUCTO) {
                                adjustments = adjustments.add(movement.getCantidad());
                            }
                        }
                        BigDecimal losses = BigDecimal.valueOf(0L);
                        for (Object element : movements) {
                            MovimientoStock movement = (MovimientoStock) element;
                            if (movement.getTipo() == MovementType.MERMA || movement.getTipo() == MovementType.BAJA_PRODUCTO) {
                                losses = losses.add(movement.getCantidad());
                            }
                        }
                        // Sums the quantity over every price group, so the single stock row
                        // accounts for all units sold at any price.
                        BigDecimal soldTotal = BigDecimal.valueOf(0L);
                        for (Object element : prodSales) {
                            soldTotal = soldTotal.add(((SaleLine) element).getDetail().quantity);
                        }
                        BigDecimal initialStock;
                        // With no count, or a count without a quantity, opening stock is treated
                        // as zero.
                        if (countProj == null || (initialStock = countProj.getCountedQuantity()) == null) {
                            initialStock = BigDecimal.ZERO;
                        }
                        // For example, a count of 20, entries of 5, adjustments of 2, losses of 1
                        // and sales of 7 give 20 + 5 - 2 - 1 - 7 = 15; adjustments are always
                        // subtracted, so their stored sign sets which way they move stock.
                        BigDecimal finalStock = initialStock.add(entries).subtract(adjustments).subtract(losses).subtract(soldTotal);
                        sheetWriter.writeNumber(row, 2, Boxing.boxDouble(initialStock.doubleValue()));
                        sheetWriter.writeNumber(row, 3, Boxing.boxDouble(entries.doubleValue()));
                        sheetWriter.writeNumber(row, 4, Boxing.boxDouble(adjustments.doubleValue()));
                        sheetWriter.writeNumber(row, 5, Boxing.boxDouble(losses.doubleValue()));
                        sheetWriter.writeNumber(row, 8, Boxing.boxDouble(finalStock.doubleValue()));
                        BigDecimal minimum;
                        // A product that is missing, or has no minimum stock, uses a minimum of
                        // zero, so only a final stock of zero or below turns red.
                        if (product == null || (minimum = product.getStockMinimo()) == null) {
                            minimum = BigDecimal.ZERO;
                        }
                        // The final stock cell turns red when it is at or below the minimum;
                        // inactive catalog products are never flagged, while ids with no catalog
                        // product always can be.
                        if (finalStock.compareTo(minimum) <= 0 && (product == null || product.getActivo())) {
                            CellStyleSetter lowStockStyle = sheetWriter.styleAt(row, 8);
                            lowStockStyle.color = "FFFF0000";
                            lowStockStyle.set();
                        }
                    } else {
                        // Non-catalog price rows get empty text in the stock columns, so the stock
                        // figures appear once per product.
                        sheetWriter.writeText(row, 2, "");
                        sheetWriter.writeText(row, 3, "");
                        sheetWriter.writeText(row, 4, "");
                        sheetWriter.writeText(row, 5, "");
                        sheetWriter.writeText(row, 8, "");
                    }
                    // Column 6 holds the units sold at this price, column 7 the price and column 9
                    // the summed subtotals.
                    sheetWriter.writeNumber(row, 6, Boxing.boxDouble(soldQuantity.doubleValue()));
                    sheetWriter.writeNumber(row, 7, Boxing.boxDouble(variantPrice.doubleValue()));
                    sheetWriter.writeNumber(row, 9, Boxing.boxDouble(salesAmount.doubleValue()));
                    // The grand total adds every price row of every product, which covers all
                    // subtotals of the included sale lines.
                    totalSales = totalSales.add(salesAmount);
                    row++;
                }
                processed++;
                progress.invoke(Boxing.boxInt(processed), Boxing.boxInt(totalSteps));
            }

            // Leaves one blank row between the last product row and the total; with no product
            // rows the total lands on row 6.
            int totalRow = row + 1;
            sheetWriter.writeText(totalRow, 7, "TOTAL VENTAS:");
            sheetWriter.writeNumber(totalRow, 9, Boxing.boxDouble(totalSales.doubleValue()));
            CellStyleSetter totalLabelStyle = sheetWriter.styleAt(totalRow, 7);
            totalLabelStyle.bold();
            totalLabelStyle.set();
            CellStyleSetter totalValueStyle = sheetWriter.styleAt(totalRow, 9);
            totalValueStyle.bold();
            totalValueStyle.set();

            SheetWriter cashSheet = workbook.addSheet("Caja");
            // Reported as each sheet is added, so progress ends at processed + 2 out of
            // totalSteps.
            progress.invoke(Boxing.boxInt(processed + 1), Boxing.boxInt(totalSteps));
            cashSheet.writeText(0, 0, "Dependiente:");
            cashSheet.writeText(0, 1, cashierName == null ? "No configurado" : cashierName);
            CellStyleSetter cashierStyle = cashSheet.styleAt(0, 0);
            cashierStyle.bold();
            cashierStyle.set();
            cashSheet.writeText(2, 0, "Apertura de turno");
            CellStyleSetter openingStyle = cashSheet.styleAt(2, 0);
            openingStyle.bold();
            openingStyle.set();
            cashSheet.writeText(3, 0, "Fecha apertura");
            cashSheet.writeText(3, 1, dateFormat.format(openedAt));
            cashSheet.writeText(4, 0, "Efectivo inicial contado");
            cashSheet.writeNumber(4, 1, Boxing.boxDouble(initialCash.doubleValue()));

            ArrayList cashSaleEvents = new ArrayList<>();
            // Only SaleEvent entries count, and the cancelled check below drops voided sales
            // before the cash amounts are summed.
            for (Object element : saleEvents) {
                if (element instanceof SaleEvent) {
                    cashSaleEvents.add(element);
                }
            }
            ArrayList validCashSales = new ArrayList<>();
            for (Object element : cashSaleEvents) {
                if (!((SaleEvent) element).getSale().cancelled) {
                    validCashSales.add(element);
                }
            }
            BigDecimal cashSales = BigDecimal.valueOf(0L);
            for (Object element : validCashSales) {
                // Uses each sale's cash part, so a split payment adds only its cash portion here.
                cashSales = cashSales.add(((SaleEvent) element).getSale().cashAmount);
            }
            // Repeats the same sale filtering, this time to sum the transfer parts of the sales
            // that are not cancelled.
            ArrayList transferSaleEvents = new ArrayList<>();
            for (Object element : saleEvents) {
                if (element instanceof SaleEvent) {
                    transferSaleEvents.add(element);
                }
            }
            ArrayList validTransferSales = new ArrayList<>();
            for (Object element : transferSaleEvents) {
                if (!((SaleEvent) element).getSale().cancelled) {
                    validTransferSales.add(element);
                }
            }
            BigDecimal transferSales = BigDecimal.valueOf(0L);
            for (Object element : validTransferSales) {
                transferSales = transferSales.add(((SaleEvent) element).getSale().transferAmount);
            }
            ArrayList cashAdjustments = new ArrayList<>();
            // Cash withdrawals are read from the movement list by their money adjustment type and
            // not from the shift events.
            for (Object element : stockMovements) {
                if (((MovimientoStock) element).getTipo() == MovementType.AJUSTE_DINERO_EFECTIVO) {
                    cashAdjustments.add(element);
                }
            }
            BigDecimal cashOut = BigDecimal.valueOf(0L);
            for (Object element : cashAdjustments) {
                cashOut = cashOut.add(((MovimientoStock) element).getCantidad());
            }
            ArrayList transferAdjustments = new ArrayList<>();
            for (Object element : stockMovements) {
                if (((MovimientoStock) element).getTipo() == MovementType.AJUSTE_DINERO_TRANSFERENCIA) {
                    transferAdjustments.add(element);
                }
            }
            BigDecimal transferOut = BigDecimal.valueOf(0L);
            for (Object element : transferAdjustments) {
                transferOut = transferOut.add(((MovimientoStock) element).getCantidad());
            }

            cashSheet.writeText(6, 0, "Ventas en efectivo");
            cashSheet.writeNumber(6, 1, Boxing.boxDouble(cashSales.doubleValue()));
            cashSheet.writeText(7, 0, "Ventas por transferencia");
            cashSheet.writeNumber(7, 1, Boxing.boxDouble(transferSales.doubleValue()));
            cashSheet.writeText(8, 0, "Salidas de efectivo (Ajustes)");
            cashSheet.writeNumber(8, 1, Boxing.boxDouble(cashOut.doubleValue()));
            cashSheet.writeText(9, 0, "Salidas de transferencia (Ajustes)");
            cashSheet.writeNumber(9, 1, Boxing.boxDouble(transferOut.doubleValue()));
            // For example, 100 opening cash, 250 in cash sales and 30 in cash adjustments give 100
            // + 250 - 30 = 320 expected in the drawer.
            BigDecimal expectedCash = initialCash.add(cashSales).subtract(cashOut);
            cashSheet.writeText(10, 0, "Efectivo esperado en caja");
            cashSheet.writeNumber(10, 1, Boxing.boxDouble(expectedCash.doubleValue()));
            CellStyleSetter expectedLabelStyle = cashSheet.styleAt(10, 0);
            expectedLabelStyle.bold();
            expectedLabelStyle.set();
            CellStyleSetter expectedValueStyle = cashSheet.styleAt(10, 1);
            expectedValueStyle.bold();
            expectedValueStyle.set();
            // The account starts at zero, so the expected account balance is the transfer sales
            // minus the transfer adjustments.
            BigDecimal expectedAccount = transferSales.subtract(transferOut);
            cashSheet.writeText(11, 0, "Dinero esperado en cuenta");
            cashSheet.writeNumber(11, 1, Boxing.boxDouble(expectedAccount.doubleValue()));
            cashSheet.writeText(13, 0, "Cierre de turno");
            CellStyleSetter closingStyle = cashSheet.styleAt(13, 0);
            closingStyle.bold();
            closingStyle.set();
            cashSheet.writeText(14, 0, "Fecha cierre");
            String closingDate;
            // An open shift leaves the closing date blank instead of showing the "Turno Abierto"
            // text used on the IPV sheet.
            if (shiftEnd != null) {
                closingDate = dateFormat.format(shiftEnd);
                if (closingDate == null) {
                    closingDate = "";
                }
            } else {
                closingDate = "";
            }
            cashSheet.writeText(14, 1, closingDate);
            cashSheet.writeText(15, 0, "Efectivo final contado");
            BigDecimal finalCash = shift.countedFinalCash;
            // Without a counted final cash, both the value cell and the whole difference row are
            // left empty.
            if (finalCash != null) {
                cashSheet.writeNumber(15, 1, Boxing.boxDouble(finalCash.doubleValue()));
            }
            if (finalCash != null) {
                // For example, 310 counted against 320 expected gives -10, so both cells of the
                // row turn red; zero or a surplus stays unstyled.
                BigDecimal difference = finalCash.subtract(expectedCash);
                cashSheet.writeText(16, 0, "Diferencia (contado - esperado)");
                cashSheet.writeNumber(16, 1, Boxing.boxDouble(difference.doubleValue()));
                if (difference.compareTo(BigDecimal.ZERO) < 0) {
                    CellStyleSetter differenceLabelStyle = cashSheet.styleAt(16, 0);
                    differenceLabelStyle.color = "FFFF0000";
                    differenceLabelStyle.set();
                    CellStyleSetter differenceValueStyle = cashSheet.styleAt(16, 1);
                    differenceValueStyle.color = "FFFF0000";
                    differenceValueStyle.set();
                }
            }

            SheetWriter timelineSheet = workbook.addSheet("Cronolog\u00eda del turno");
            progress.invoke(Boxing.boxInt(processed + 2), Boxing.boxInt(totalSteps));
            ReportFiles.writeTimelineHeader(exporter, timelineSheet);
            ArrayList sales = new ArrayList<>();
            for (Object element : saleEvents) {
                if (element instanceof SaleEvent) {
                    sales.add(element);
                }
            }
            // Sale numbers follow the position of each sale in the sorted list, starting at 1
            Iterable numberedSales = CollectionsKt.withIndex(CollectionsKt.sortedWith(sales, new ShiftEventTimeComparator(2)));
            int numberCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(numberedSales, 10));
            // Maps the sale id to its number; if two sale events share an id, the later position
            // overwrites the earlier one.
            LinkedHashMap saleNumbers = new LinkedHashMap<>(numberCapacity < 16 ? 16 : numberCapacity);
            for (Object element : numberedSales) {
                IndexedValue indexed = (IndexedValue) element;
                Pair entry = TuplesKt.to(Boxing.boxLong(((SaleEvent) indexed.getValue()).getSale().id), Boxing.boxInt(indexed.getIndex() + 1));
                saleNumbers.put(entry.getFirst(), entry.getSecond());
            }
            ArrayList timelineEntries = new ArrayList<>();
            for (Object element : saleEvents) {
                ShiftEvent event = (ShiftEvent) element;
                // Movements of type INICIO are left out of the timeline; every other event keeps
                // its original order from saleEvents.
                if (event instanceof MovementEvent && ((MovementEvent) event).item.movement.getTipo() == MovementType.INICIO) {
                    continue;
                }
                timelineEntries.add(element);
            }

            // Timeline rows start at 1, so this loop never writes row 0, which is used by the
            // header call above.
            int timelineRow = 1;
            for (Object element : timelineEntries) {
                ShiftEvent event = (ShiftEvent) element;
                String timestamp = dateFormat.format(event.getTimestamp());
                if (event instanceof SaleEvent) {
                    SaleEvent saleEvent = (SaleEvent) event;
                    ArrayList lines = new ArrayList<>();
                    for (Object line : saleLines) {
                        // Collects the detail lines of this sale by matching their saleId against
                        // the sale's id.
                        if (((SaleLine) line).getDetail().getSaleId() == saleEvent.getSale().id) {
                            lines.add(line);
                        }
                    }
                    // Maps the payment method by enum position: 0 is cash, 1 is transfer and 2 is
                    // split, which lists both amounts; any other position throws.
                    int ordinal = saleEvent.getSale().getPaymentMethod().ordinal();
                    String paymentText;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            paymentText = "Dividido (Ef: " + MoneyFormatter.format(saleEvent.getSale().cashAmount)
                                    + " / Tr: " + MoneyFormatter.format(saleEvent.getSale().transferAmount) + ")";
                        } else {
                            paymentText = "Transferencia";
                        }
                    } else {
                        paymentText = "Efectivo";
                    }
                    Integer number = (Integer) saleNumbers.get(Boxing.boxLong(saleEvent.getSale().id));
                    // A sale that is missing from the number map shows as #0.
                    int saleNumber = number != null ? number : 0;
                    StringBuilder builder = new StringBuilder();
                    builder.append("VENTA #");
                    builder.append(saleNumber);
                    if (saleEvent.getSale().cancelled) {
                        builder.append(" (ANULADA)");
                    }
                    String saleTitle = builder.toString();
                    timelineSheet.writeText(timelineRow, 0, timestamp);
                    timelineSheet.writeText(timelineRow, 1, saleTitle);
                    timelineSheet.writeText(timelineRow, 4, "TOTAL: " + MoneyFormatter.format(saleEvent.getSale().getTotal()));
                    timelineSheet.writeText(timelineRow, 5, paymentText);
                    CellStyleSetter saleTitleStyle = timelineSheet.styleAt(timelineRow, 1);
                    saleTitleStyle.bold();
                    saleTitleStyle.set();
                    CellStyleSetter saleTotalStyle = timelineSheet.styleAt(timelineRow, 4);
                    saleTotalStyle.bold();
                    saleTotalStyle.set();
                    // Each sale line gets its own row under the heading row, with name, quantity
                    // and subtotal in columns 2 to 4.
                    int lineRow = timelineRow + 1;
                    for (Object line : lines) {
                        SaleLine saleLine = (SaleLine) line;
                        Producto lineProduct = saleLine.getProducto();
                        String lineName;
                        if (lineProduct == null || (lineName = lineProduct.nombre) == null) {
                            lineName = "ID " + saleLine.getDetail().productId;
                        }
                        timelineSheet.writeText(lineRow, 2, " > " + lineName);
                        timelineSheet.writeNumber(lineRow, 3, Boxing.boxDouble(saleLine.getDetail().quantity.doubleValue()));
                        timelineSheet.writeNumber(lineRow, 4, Boxing.boxDouble(saleLine.getDetail().subtotal.doubleValue()));
                        lineRow++;
                    }
                    // Skips one blank row after each sale block, so a sale with two lines uses
                    // four rows in all.
                    timelineRow = lineRow + 1;
                } else if (event instanceof MovementEvent) {
                    MovimientoStock movement = ((MovementEvent) event).item.movement;
                    Producto movementProduct = ((MovementEvent) event).item.getProducto();
                    timelineSheet.writeText(timelineRow, 0, timestamp);
                    timelineSheet.writeText(timelineRow, 1, ((MovementEvent) event).getTitle());
                    String movementName;
                    // Shift open and close movements have no product, so they show "---"; other
                    // movements fall back to "ID n", or "N/A" with no product id.
                    if (movement.getTipo() != MovementType.APERTURA_TURNO && movement.getTipo() != MovementType.CIERRE_TURNO) {
                        if (movementProduct == null || (movementName = movementProduct.nombre) == null) {
                            Long movementProductId = movement.productoId;
                            if (movementProductId != null) {
                                movementName = "ID " + movementProductId.longValue();
                            } else {
                                movementName = "N/A";
                            }
                        }
                    } else {
                        movementName = "---";
                    }
                    timelineSheet.writeText(timelineRow, 2, movementName);
                    timelineSheet.writeNumber(timelineRow, 3, Boxing.boxDouble(movement.getCantidad().doubleValue()));
                    String note = movement.getObservacion();
                    if (note == null) {
                        note = "";
                    }
                    timelineSheet.writeText(timelineRow, 4, note);
                    timelineRow++;
                } else {
                    // Anything that is not a sale, a movement or a price change throws, so each
                    // ShiftEvent subtype must have a branch here.
                    if (!(event instanceof PriceChangeEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    HistorialPrecio history = ((PriceChangeEvent) event).item.getHistorial();
                    Producto changedProduct = ((PriceChangeEvent) event).item.getProducto();
                    timelineSheet.writeText(timelineRow, 0, timestamp);
                    timelineSheet.writeText(timelineRow, 1, "CAMBIO DE PRECIO");
                    String changedName;
                    if (changedProduct == null || (changedName = changedProduct.nombre) == null) {
                        changedName = "ID " + history.getProductoId();
                    }
                    timelineSheet.writeText(timelineRow, 2, changedName);
                    // Shows the old and new prices as "old -> new" text in column 4 instead of
                    // numeric cells.
                    timelineSheet.writeText(timelineRow, 4,
                            MoneyFormatter.format(history.getPrecioAnterior()) + " -> " + MoneyFormatter.format(history.getPrecioNuevo()));
                    timelineRow++;
                }
            }
            // Finishes the workbook inside the try, so an error here still reaches closeFinally
            // with the failure recorded.
            workbook.finish();
        } catch (Throwable error) {
            // Records the error before rethrowing it, so that an error from closing the stream is
            // attached to it and does not replace it.
            failure = error;
            throw error;
        } finally {
            // Closes the output stream on success and on failure alike.
            CloseableKt.closeFinally(outputStream, failure);
        }
        // Returns the Uri that createFile made, which refers to the workbook just written.
        return uri;
    }
}
