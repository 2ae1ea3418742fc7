// Replaces androidx.core's FontProvider (getFontFamilyResult): finds the request's provider, checks its certificates, queries it.
package app.tasks;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.StatusResult;
import fonts.FontProviderHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontProviderQuery {
    public static StatusResult fetch(Context context, List requests) throws PackageManager.NameNotFoundException {
        ArrayList<FontInfo[]> families = new ArrayList<>();
        for (Object item : requests) {
            FontRequest request = (FontRequest) item;
            if (!FontProviderHost.AUTHORITY.equals(request.providerAuthority)) {
                throw new PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
            }
            if (!FontProviderHost.PACKAGE.equals(request.providerPackage)) {
                throw new PackageManager.NameNotFoundException("Found content provider " + request.providerAuthority
                        + ", but package was not " + request.providerPackage);
            }
            if (!signatureMatches(request.certificates)) {
                return new StatusResult(1, null);
            }
            families.add(FontProviderHost.query(context, request.query));
        }
        return new StatusResult(0, families);
    }

    /** Some certificate set of the request equals the provider's (both sorted with the byte-array order). */
    private static boolean signatureMatches(List<List<byte[]>> certificateSets) {
        // The provider's certificate list is this one fixed certificate; androidx reads the
        // installed package's signatures.
        List<byte[]> provider = new ArrayList<>();
        provider.add(FontProviderHost.CERTIFICATE);
        provider.sort(new SortComparator(0));
        for (List<byte[]> set : certificateSets) {
            List<byte[]> sorted = new ArrayList<>(set);
            sorted.sort(new SortComparator(0));
            if (sorted.size() == provider.size()) {
                boolean equal = true;
                for (int i = 0; i < sorted.size(); i++) {
                    equal &= Arrays.equals(sorted.get(i), provider.get(i));
                }
                if (equal) {
                    return true;
                }
            }
        }
        return false;
    }
}
