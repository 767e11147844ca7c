/*
 * An immutable pair of two Uri values, ipvUri and plantillaUri, compared by value.
 */
package unnamed;

import android.net.Uri;

public final class IpvTemplateUris {
    public final Uri ipvUri;
    public final Uri plantillaUri;

    public IpvTemplateUris(Uri ipvUri, Uri plantillaUri) {
        this.ipvUri = ipvUri;
        this.plantillaUri = plantillaUri;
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
        // Equal only when both Uri fields match under Checks.areEqual.
        if (!Checks.areEqual(this.ipvUri, other.ipvUri) || !Checks.areEqual(this.plantillaUri, other.plantillaUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Uri ipvUri = this.ipvUri;
        int plantillaHash = 0;
        // Combines as 31 * hash(ipvUri) + hash(plantillaUri), with a null field counting as 0; for
        // example a null ipvUri and a plantillaUri hashing to 7 gives 7.
        int ipvHash = (ipvUri == null ? 0 : ipvUri.hashCode()) * 31;
        Uri plantillaUri = this.plantillaUri;
        if (plantillaUri != null) {
            plantillaHash = plantillaUri.hashCode();
        }
        return ipvHash + plantillaHash;
    }

    @Override
    public final String toString() {
        return "TurnoCerrado(ipvUri=" + this.ipvUri + ", plantillaUri=" + this.plantillaUri + ")";
    }
}
