// Replaces Sentry's vendored gson JsonWriter (io.sentry.vendor.gson.stream.JsonWriter); j3_2 drives its internals.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Arrays;

/** Streaming JSON writer. Stack codes: 1 empty array, 2 array, 3 empty object, 4 dangling name, 5 object, 6 empty document, 7 document. */
public class JsonWriter {
    public final Writer out;
    public int[] stack = new int[32];
    public int stackSize = 0;
    public boolean lenient;
    public String deferredName;

    public JsonWriter(Writer out) {
        if (out == null) {
            throw new NullPointerException("out == null");
        }
        this.out = out;
        push(6);
    }

    private void push(int code) {
        if (stackSize == stack.length) {
            stack = Arrays.copyOf(stack, stackSize * 2);
        }
        stack[stackSize++] = code;
    }

    private int peek() {
        if (stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        return stack[stackSize - 1];
    }

    private void write(String s) {
        try {
            out.write(s);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        writeDeferredName();
        beforeValue();
        push(1);
        write("[");
    }

    public void endArray() {
        close(1, 2, ']');
    }

    /** Closes the current scope: it must be the given empty or non-empty kind, with no name pending. */
    public void close(int empty, int nonempty, char closeBracket) {
        int context = peek();
        if (context != nonempty && context != empty) {
            throw new IllegalStateException("Nesting problem.");
        }
        if (deferredName != null) {
            throw new IllegalStateException("Dangling name: " + deferredName);
        }
        stackSize--;
        write(String.valueOf(closeBracket));
    }

    public void writeDeferredName() {
        if (deferredName != null) {
            int context = peek();
            if (context == 5) {
                write(",");
            } else if (context != 3) {
                throw new IllegalStateException("Nesting problem.");
            }
            stack[stackSize - 1] = 4;
            string(deferredName);
            deferredName = null;
        }
    }

    public void nullValue() {
        writeDeferredName();
        beforeValue();
        write("null");
    }

    /** Writes the separator the next value needs and updates the scope. */
    public void beforeValue() {
        switch (peek()) {
            case 7:
                if (!lenient) {
                    throw new IllegalStateException("JSON must have only one top-level value.");
                }
                // fall through
            case 6:
                stack[stackSize - 1] = 7;
                break;
            case 1:
                stack[stackSize - 1] = 2;
                break;
            case 2:
                write(",");
                break;
            case 4:
                write(":");
                stack[stackSize - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    /** Writes a quoted, escaped JSON string. */
    public void string(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        write(sb.append('"').toString());
    }
}
