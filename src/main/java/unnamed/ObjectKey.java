/*
 * Wraps any non-null object as a Glide cache Key. Equality and hash follow the wrapped object, and
 * the disk cache key is the bytes of its toString() in Key.CHARSET. Two keys over equal objects
 * compare equal and hash alike, and on disk any two keys whose toString() texts match give the
 * same digest input.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(final Object object) {
        TypefaceConsumer.checkNotNull("Argument must not be null", object);
        value = object;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ObjectKey && this.value.equals(((ObjectKey) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ObjectKey{object=");
        sb.append(this.value);
        sb.append('}');
        return sb.toString();
    }
}
