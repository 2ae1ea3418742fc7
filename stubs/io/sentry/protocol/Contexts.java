// Replaces Sentry's Contexts (io.sentry.protocol.Contexts).
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public final class Contexts extends ConcurrentHashMap<String, Object> {
    /** The entry under key when it has the given type, else null. */
    public <T> T toContextType(Class<T> type, String key) {
        Object value = get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public void setApp(App app) {
        put("app", app);
    }
}
