// Replaces AndroidX ReportFragment.Companion (read only to load ReportFragment before it is injected).
package androidx.lifecycle;

public final class m0_2 {
    public static int i;
}
