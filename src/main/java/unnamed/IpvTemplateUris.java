package unnamed;

import android.net.Uri;

public final class IpvTemplateUris {
    public final Uri ipvUri;
    public final Uri plantillaUri;

    public IpvTemplateUris(Uri uri, Uri uri2) {
        this.ipvUri = uri;
        this.plantillaUri = uri2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpvTemplateUris)) {
            return false;
        }
        IpvTemplateUris other = (IpvTemplateUris) obj;
        if (!NullChecks.areEqual(this.ipvUri, other.ipvUri) || !NullChecks.areEqual(this.plantillaUri, other.plantillaUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Uri uri = this.ipvUri;
        int i = 0;
        // The hash is 31 times the first URI's hash plus the second's, with null counting as 0.
        // Two null URIs give 0.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        Uri uri2 = this.plantillaUri;
        if (uri2 != null) {
            i = uri2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "TurnoCerrado(ipvUri=" + this.ipvUri + ", plantillaUri=" + this.plantillaUri + ")";
    }
}
