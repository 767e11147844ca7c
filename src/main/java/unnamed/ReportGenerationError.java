/*
 * Failure outcome of report generation that carries a message. Two instances are equal exactly
 * when their messages are equal, and the hash comes from the message alone, which keeps equals and
 * hashCode consistent.
 */
package unnamed;

public final class ReportGenerationError extends ReportOutcome {
    public final String message;

    public ReportGenerationError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportGenerationError)) {
            return false;
        }
        ReportGenerationError other = (ReportGenerationError) obj;
        if (!Checks.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is Spanish and differs from the class name.
        return TextUtil.complete(new StringBuilder("ErrorAlGenerarReporte(mensaje="), this.message, ")");
    }
}
