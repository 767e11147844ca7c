/*
 * Holds one product count taken within a shift as an immutable value: the counted quantity next to
 * the quantity the system had before, plus the sale price, unit and product name stored on the
 * row. The constructor passes the five reference arguments through Checks.checkParameterNotNull
 * and stores all eight fields. equals and hashCode both cover every field, so two rows match only
 * when ids, quantities, price, unit and name all agree.
 */
package com.landenex.kiosko.data.model;

import java.math.BigDecimal;

import unnamed.Checks;

/**
 * Conteo de un producto dentro de un turno: cantidad contada y cantidad que
 * el sistema tenia antes del conteo.
 */
public final class TurnoConteoProducto {

	/**
	 * The three ids are primitives and accept any long, including 0 or negative values. Only the
	 * reference arguments are screened, and they are screened in the order listed, so when several
	 * are null the check on countedQuantity runs first.
	 */
	public TurnoConteoProducto(long id, long shiftId, long productId, BigDecimal countedQuantity, BigDecimal systemQuantityBefore, BigDecimal salePrice, String unit, String productName) {
		Checks.checkParameterNotNull("cantidadContada", countedQuantity);
		Checks.checkParameterNotNull("cantidadSistemaAntes", systemQuantityBefore);
		Checks.checkParameterNotNull("precioVenta", salePrice);
		Checks.checkParameterNotNull("unidadMedida", unit);
		Checks.checkParameterNotNull("nombreProducto", productName);
		this.id = id;
		this.shiftId = shiftId;
		this.productId = productId;
		this.countedQuantity = countedQuantity;
		this.systemQuantityBefore = systemQuantityBefore;
		this.salePrice = salePrice;
		this.unit = unit;
		this.productName = productName;
	}

	public final long id;
	public final long shiftId;
	public final long productId;
	public final BigDecimal countedQuantity;
	public final BigDecimal systemQuantityBefore;
	public final BigDecimal salePrice;
	public final String unit;
	public final String productName;

	/**
	 * This getter and getCantidadContada below return the same countedQuantity field under two
	 * names.
	 */
	public final BigDecimal getCountedQuantity() {
		return this.countedQuantity;
	}

	public final String getProductName() {
		return this.productName;
	}

	public final BigDecimal getSalePrice() {
		return this.salePrice;
	}

	public final String getUnit() {
		return this.unit;
	}

	// Kotlin callers read the rows under the column names.
	public final long getProductoId() {
		return this.productId;
	}

	public final BigDecimal getCantidadContada() {
		return this.countedQuantity;
	}

	/**
	 * Fields are compared in declaration order, and the first mismatch returns false. The cheap
	 * long comparisons on id, shiftId and productId run before the Checks.areEqual calls on the
	 * objects.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof TurnoConteoProducto)) {
				return false;
			} else {
				TurnoConteoProducto other = (TurnoConteoProducto) o;
				if (this.id != other.id) {
					return false;
				} else if (this.shiftId != other.shiftId) {
					return false;
				} else if (this.productId != other.productId) {
					return false;
				} else if (!Checks.areEqual(this.countedQuantity, other.countedQuantity)) {
					return false;
				} else if (!Checks.areEqual(this.systemQuantityBefore, other.systemQuantityBefore)) {
					return false;
				} else if (!Checks.areEqual(this.salePrice, other.salePrice)) {
					return false;
				} else if (!Checks.areEqual(this.unit, other.unit)) {
					return false;
				} else if (!Checks.areEqual(this.productName, other.productName)) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		int result = Long.hashCode(this.id);
		result = result * 31 + Long.hashCode(this.shiftId);
		result = result * 31 + Long.hashCode(this.productId);
		// These five hashCode calls have no null guard. They rely on the constructor having passed
		// countedQuantity, systemQuantityBefore, salePrice, unit and productName through its null
		// checks.
		result = result * 31 + this.countedQuantity.hashCode();
		result = result * 31 + this.systemQuantityBefore.hashCode();
		result = result * 31 + this.salePrice.hashCode();
		result = result * 31 + this.unit.hashCode();
		result = result * 31 + this.productName.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "TurnoConteoProducto(id=" + this.id + ", turnoId=" + this.shiftId + ", productoId=" + this.productId + ", cantidadContada=" + this.countedQuantity + ", cantidadSistemaAntes=" + this.systemQuantityBefore + ", precioVenta=" + this.salePrice + ", unidadMedida=" + this.unit + ", nombreProducto=" + this.productName + ")";
	}
}
