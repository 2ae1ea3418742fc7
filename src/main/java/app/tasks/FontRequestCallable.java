/*
 * Callable that runs a synchronous font lookup through FontRequestLoader.getFontSync, with kind
 * choosing how the payload is read.
 */
package app.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class FontRequestCallable implements Callable<Object> {
    public final int kind;
    public final Context context;
    public final Object payload;
    public final String query;
    public final int style;

    public FontRequestCallable(String query, Context context, Object payload, int style, int kind) {
        this.kind = kind;

        this.query = query;
        this.context = context;
        this.payload = payload;
        this.style = style;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0: the payload is a single FontRequest, wrapped in an unmodifiable
                // one-element list. A null request fails with NullPointerException before any
                // load, and exceptions from the load reach the caller.
                Object[] requests = {(FontRequest) this.payload};
                ArrayList list = new ArrayList(1);
                Object request = requests[0];
                Objects.requireNonNull(request);
                list.add(request);
                return FontRequestLoader.getFontSync(this.query, this.context, Collections.unmodifiableList(list), this.style);
            default:
                // Other kinds: the payload is already a list of requests. Any Throwable from the
                // load becomes a result with code -3 instead of propagating.
                TypefaceResult result;
                try {
                    result = FontRequestLoader.getFontSync(this.query, this.context, (ArrayList) this.payload, this.style);
                } catch (Throwable th) {
                    result = new TypefaceResult(-3);
                }
                return result;
        }
    }
}
