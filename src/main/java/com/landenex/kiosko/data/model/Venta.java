/*
 * Holds one sale as an immutable value: when it happened, the payment method, the total split into
 * cash and transfer amounts, whether and when it was voided, and an optional shift id. The
 * constructor screens only dateTime, cashAmount and transferAmount. paymentMethod, total, voidDate
 * and shiftId may arrive null, and equals, hashCode and toString accept null for each of them.
 */
package com.landenex.kiosko.data.model;

import java.math.BigDecimal;
import java.util.Date;

import unnamed.Checks;
import unnamed.MetodoPago;

/**
 * Representa una venta.
 */
public final class Venta {
   public final long id;
   public final Date dateTime;
   public final MetodoPago paymentMethod;
   public final BigDecimal total;
   public final BigDecimal cashAmount;
   public final BigDecimal transferAmount;
   public final boolean voided;
   public final Date voidDate;
   /**
    * Boxed Long, so unlike the primitive id this field can hold null.
    */
   public final Long shiftId;

   /**
    * Only three arguments are screened, in the order dateTime, cashAmount, transferAmount. The id
    * is primitive and accepts any long, and voided and voidDate are stored as given.
    */
   public Venta(long id, Date dateTime, MetodoPago paymentMethod, BigDecimal total, BigDecimal cashAmount, BigDecimal transferAmount, boolean voided, Date voidDate, Long shiftId) {
      Checks.checkParameterNotNull("fechaHora", dateTime);
      Checks.checkParameterNotNull("montoEfectivo", cashAmount);
      Checks.checkParameterNotNull("montoTransferencia", transferAmount);
      this.id = id;
      this.dateTime = dateTime;
      this.paymentMethod = paymentMethod;
      this.total = total;
      this.cashAmount = cashAmount;
      this.transferAmount = transferAmount;
      this.voided = voided;
      this.voidDate = voidDate;
      this.shiftId = shiftId;
   }

   public final MetodoPago getPaymentMethod() {
      return this.paymentMethod;
   }

   public final BigDecimal getTotal() {
      return this.total;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof Venta)) {
            return false;
         } else {
            Venta other = (Venta)o;
            if (this.id != other.id) {
               return false;
            } else if (!Checks.areEqual(this.dateTime, other.dateTime)) {
               return false;
            } else if (this.paymentMethod != other.paymentMethod) {
               return false;
            } else if (!Checks.areEqual(this.total, other.total)) {
               return false;
            } else if (!Checks.areEqual(this.cashAmount, other.cashAmount)) {
               return false;
            } else if (!Checks.areEqual(this.transferAmount, other.transferAmount)) {
               return false;
            } else if (this.voided != other.voided) {
               return false;
            } else if (!Checks.areEqual(this.voidDate, other.voidDate)) {
               // shiftId goes through Checks.areEqual instead of !=. On two boxed Long values, !=
               // compares object identity, so two equal ids held in distinct Long objects would
               // otherwise count as different.
               return false;
            } else if (!Checks.areEqual(this.shiftId, other.shiftId)) {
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
      // The hash covers the same fields as equals. Payment method, total, voidDate and shiftId may
      // be null and contribute 0.
      int result = Long.hashCode(this.id);
      // dateTime, cashAmount and transferAmount are hashed without a null guard, relying on the
      // constructor's checks for those three arguments.
      result = result * 31 + this.dateTime.hashCode();
      result = result * 31 + (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode());
      result = result * 31 + (this.total == null ? 0 : this.total.hashCode());
      result = result * 31 + this.cashAmount.hashCode();
      result = result * 31 + this.transferAmount.hashCode();
      result = result * 31 + Boolean.hashCode(this.voided);
      result = result * 31 + (this.voidDate == null ? 0 : this.voidDate.hashCode());
      result = result * 31 + (this.shiftId == null ? 0 : this.shiftId.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "Venta(id=" + this.id + ", fechaHora=" + this.dateTime + ", metodoPago=" + this.paymentMethod + ", total=" + this.total + ", montoEfectivo=" + this.cashAmount + ", montoTransferencia=" + this.transferAmount + ", anulada=" + this.voided + ", fechaAnulacion=" + this.voidDate + ", turnoId=" + this.shiftId + ")";
   }
}
