/*
 * An immutable progress snapshot holding a status text, current and total counts, and an
 * indeterminate flag. The constructor also assigns each value to an English-named alias field.
 * equals, hashCode and toString read only the four original fields, so the aliases never change
 * equality or printing.
 */
package unnamed;

public final class ProgressInfo {
   public final String estado;
   public final int actual;
   public final int total;
   public final boolean esIndeterminado;
   /** The same values under the names the progress dialogs read. */
   public final String message;
   public final String state;
   public final int current;
   public final boolean indeterminate;

   public ProgressInfo(String estado, int actual, int total, boolean esIndeterminado) {
      super();
      this.estado = estado;
      this.actual = actual;
      this.total = total;
      this.esIndeterminado = esIndeterminado;
      this.message = estado;
      this.state = estado;
      this.current = actual;
      this.indeterminate = esIndeterminado;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProgressInfo)) {
         return false;
      } else {
         ProgressInfo that = (ProgressInfo)other;
         if (!Checks.areEqual(this.estado, that.estado)) {
            return false;
         } else if (this.actual != that.actual) {
            return false;
         } else if (this.total != that.total) {
            return false;
         } else {
            return this.esIndeterminado == that.esIndeterminado;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields with multiplier 31, wrapping on overflow; e.g. estado hash h, actual
      // 2, total 5 and false give ((h*31+2)*31+5)*31+1237, because Boolean.hashCode is 1237 for
      // false and 1231 for true.
      int result = this.estado.hashCode();
      result = (result * 31 + Integer.hashCode(this.actual)) * 31 + Integer.hashCode(this.total);
      result = result * 31 + Boolean.hashCode(this.esIndeterminado);
      return result;
   }

   @Override
   public String toString() {
      return "ProgressInfo(estado=" + this.estado + ", actual=" + this.actual + ", total=" + this.total + ", esIndeterminado=" + this.esIndeterminado + ")";
   }
}
