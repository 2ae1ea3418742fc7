// Replaces androidx.core's FontsContractCompat.FontFamilyResult (a status with its font lists).
package app.core;

public final class StatusResult {
    /** 0 ok, 1 wrong certificates, other values unexpected data. */
    public final int status;
    /** The fetched font lists (a List of FontInfo[]). */
    public final Object payload;

    public StatusResult(int status, Object payload) {
        this.status = status;
        this.payload = payload;
    }
}
