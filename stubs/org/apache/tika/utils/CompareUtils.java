// Replaces Apache Tika's CompareUtils (service-loader ordering).
package org.apache.tika.utils;

public final class CompareUtils {
    private CompareUtils() {
    }

    /** Classes outside org.apache.tika come first (they override Tika's own); ties go by class name. */
    public static int compareClassName(Object first, Object second) {
        String firstName = first.getClass().getName();
        String secondName = second.getClass().getName();
        boolean firstTika = firstName.startsWith("org.apache.tika.");
        boolean secondTika = secondName.startsWith("org.apache.tika.");
        if (firstTika == secondTika) {
            return firstName.compareTo(secondName);
        }
        return firstTika ? 1 : -1;
    }
}
