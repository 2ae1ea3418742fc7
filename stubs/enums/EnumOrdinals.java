// Replaces unboxed-enum helpers: an enum of n constants is the ints 1..n; ordinal is value - 1.
package enums;

public class EnumOrdinals {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
