/*
 * Base for value transforms; toString gives class name plus hex address.
 */
package unnamed;

public abstract class ValueTransform {
    public abstract Object transform(Object value);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
}
