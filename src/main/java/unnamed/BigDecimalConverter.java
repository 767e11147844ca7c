package unnamed;

/** The database's column converter under the name the product readers use; see Converters. */
public class BigDecimalConverter extends Converters {

    public BigDecimalConverter(int kind) {
        super(kind);
    }
}
