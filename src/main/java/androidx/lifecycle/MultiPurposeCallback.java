package androidx.lifecycle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import ciphers.AlternateStorageCipher;
import ciphers.DefaultStorageCipher;
import ciphers.StorageCipher;
import common.CipherOptions;
import compat.PackageInfoFlags;
import io.sentry.Scope;
import io.sentry.k2_2;
import io.sentry.s2_2;
import iofunction.IoConsumer;
import iofunction.IoFunction;
import iofunction.IoHandler;
import keys.KeyMaterial;
import legacy.LegacyStorageCipher;
import streams.ReaderResult;
import streams.StreamReader;

import java.io.IOException;

// The behaviour of each method is chosen by its kind.
public final class MultiPurposeCallback implements com.google.crypto.tink.internal.KeysetAccessor, IoConsumer, IoFunction, IoHandler, k2_2,
        io.sentry.ScopeCallback, io.sentry.util.Evaluator, io.sentry.transport.ICurrentDateProvider, io.sentry.android.core.util.AndroidEvaluator {
    public final int kind;

    public MultiPurposeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object payload) throws IOException {
        switch(this.kind) {
            case 5:
                StreamReader reader = (StreamReader) payload;
                // Kind 5 always fails, because data beyond Integer.MAX_VALUE bytes cannot fit one
                // array.
                throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.valueOf(Integer.MAX_VALUE)));
            default:
                // For other kinds the payload must be an IOException; any other type fails the
                // cast instead.
                throw (IOException)payload;
        }
    }

    /**
     * Each static helper below always throws, with the arguments appended to the message in order.
     */
    public static void throwNullSubfield(int subfield, Object value) {
        String message = "Source subfield " + subfield + " is present but null: " + value;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(Object first, Object second, String message) {
        throw new IllegalArgumentException(message.concat(String.valueOf(first)).concat(String.valueOf(second)));
    }

    public static void throwIllegalState(Object value, String message) {
        String message1 = message.concat(String.valueOf(value));
        throw new IllegalStateException(message1);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(message.concat(String.valueOf(first))
                .concat(String.valueOf(second))
                .concat(String.valueOf(third))
                .concat(String.valueOf(fourth)));
    }

    public static void throwRuntime(String message, Object value, Throwable cause) {
        throw new RuntimeException(message.concat(String.valueOf(value)), cause);
    }

    public static void throwIllegalArgument(Object value,
                         String message) {
        throw new IllegalArgumentException(message.concat(String.valueOf(value)));
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwSecurity(String message, Object value, Throwable cause) {
        throw new SecurityException(message.concat(String.valueOf(value)), cause);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public Object evaluate(Context context) {
        switch(this.kind) {
            case 27:
                try {
                    android.content.pm.ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int stringRes = applicationInfo.labelRes;
                    // A label resource wins, then the plain label, then the package manager; any
                    // failure gives null.
                    return stringRes == 0 ?
                            (applicationInfo.nonLocalizedLabel != null ?
                                    applicationInfo.nonLocalizedLabel.toString() : context.getPackageManager().getApplicationLabel(applicationInfo).toString()) : context.getString(stringRes);
                } catch (Throwable error) {
                    return null;
                }
            case 28:
                try {
                    // Lookup failure, such as an unknown package, gives null rather than an
                    // exception.
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageInfoFlags.applicationInfoFlags());
                } catch (Throwable error) {
                    return null;
                }
            default:
              try {
                    // GET_META_DATA is needed for the metaData bundle to be filled in.
                    return context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (Throwable error) {
                    return null;
                }
        }
    }

    @Override
    public final Object f() {
        return null;
    }

    @Override
    public final Object evaluate() {
        switch(this.kind) {
            case 23:
                return new s2_2();
            default:
                return new io.sentry.metrics.b_2();
        }
    }

    @Override
    public final Object apply(StreamReader reader) {
        return ReaderResult.DEFAULT;
    }

    @Override
    public final long getCurrentTimeMillis() {
        // Uptime excludes deep sleep, so the value suits durations but not wall clock time.
        return SystemClock.uptimeMillis();
    }

    @Override
    public final com.google.crypto.tink.internal.Keyset getKeyset(KeyMaterial keysetHandle) {
        com.google.crypto.tink.internal.Keyset keyset = ((com.google.crypto.tink.internal.KeysetHandle) keysetHandle).keyset;
        // The keyset goes through validateKeyset before it is returned.
        com.google.crypto.tink.internal.KeysetHandle.validateKeyset(keyset);
        return keyset;
    }

    public StorageCipher createStorageCipher(Context context, CipherOptions options) throws Exception {
        switch(this.kind) {
            case 8:
                // Kinds 8 and 9 pick fixed cipher types; any other kind uses the default cipher.
                return new LegacyStorageCipher(context, options);
            case 9:
                return new AlternateStorageCipher(context, options);
            default:
                return new DefaultStorageCipher(context, options);
        }
    }

    @Override
    public final void run(io.sentry.IScope target) {
        // Every field and collection of the scope is reset, leaving it empty for reuse.
        Scope scope = (Scope)target;
        scope.level = null;
        scope.user = null;
        scope.request = null;
        scope.fingerprint.clear();
        scope.clearBreadcrumbs();
        scope.tags.clear();
        scope.extra.clear();
        scope.eventProcessors.clear();
        scope.clearTransaction();
        scope.attachments.clear();
    }
}
