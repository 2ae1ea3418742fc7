/*
 * Comparator whose kind picks the ordering: byte arrays, spans, files by modification time, or
 * objects by class name through CompareUtils.
 */
package app.tasks;

import io.sentry.ISpan;

import java.io.File;
import java.util.Comparator;

import org.apache.tika.language.detect.LanguageDetector;
import org.apache.tika.language.translate.Translator;
import org.apache.tika.utils.CompareUtils;

public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    // Byte arrays: shorter first, then element by element.
                    byte[] left = (byte[]) first;
                    byte[] right = (byte[]) second;
                    if (left.length == right.length) {
                        for (int i = 0; i < left.length; i++) {
                            byte leftByte = left[i];
                            byte rightByte = right[i];
                            if (leftByte != rightByte) {
                                return leftByte - rightByte;
                            }
                        }
                        return 0;
                    }
                    // Arrays of different lengths are ordered by length alone, so {9} sorts before
                    // {1,2}. Equal lengths compare signed bytes, so (byte)0x80 sorts before 0x01.
                    return left.length - right.length;
                }
            case 1:
                {
                    ISpan left = (ISpan) first;
                    ISpan right = (ISpan) second;
                    int order = left.getStartDate().compareTo(right.getStartDate());
                    // Ties on start date are broken by comparing span id values.
                    return order == 0 ? left.getSpanContext().spanId.value.compareTo(right.getSpanContext().spanId.value) : order;
                }
            case 2:
                {
                    File leftFile = (File) first;
                    File rightFile = (File) second;
                    // Long.compare avoids turning a long difference into an int. A file that does
                    // not exist reports 0, so it sorts first.
                    return Long.compare(leftFile.lastModified(), rightFile.lastModified());
                }
            case 3:
                // Kinds 3, 4 and any other value share the same class-name comparison. The casts
                // only check argument types and throw ClassCastException on a mismatch.
                return CompareUtils.compareClassName((Translator) first, (Translator) second);
            case 4:
                return CompareUtils.compareClassName((LanguageDetector) first, (LanguageDetector) second);
            default:
                return CompareUtils.compareClassName(first, second);
        }
    }
}
