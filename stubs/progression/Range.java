// Replaces kotlin.ranges.IntRange (renamed Kotlin helper; `a until b` is new Range(a, b - 1, 1)).
package progression;

public final class Range extends Progression {
    public Range(int first, int last, int step) {
        super(first, last, step);
    }
}
