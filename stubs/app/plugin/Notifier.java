// Replaces flutter_secure_storage's MethodResultWrapper: answers Dart's call on the main thread.
package app.plugin;

import android.os.Handler;
import android.os.Looper;

import callbacks.Receiver;

public class Notifier implements Receiver {
    private final Receiver result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Notifier(Receiver result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        handler.post(() -> result.success(value));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> result.error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }
}
