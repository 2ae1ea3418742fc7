package io.sentry.flutter;

import kotlin.jvm.functions.Function1;

/** The app's join transforms: kind 1 gives an SQL placeholder per item, kind 2 a byte as two lower-case hex digits. */
public final class JoinTransform implements Function1 {
    public final int kind;

    public JoinTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.kind) {
            case 1:
                return "?";
            default:
                return String.format("%02x", Byte.valueOf(((Number) item).byteValue()));
        }
    }
}
