// Replaces Sentry's IDebugMetaLoader (io.sentry.internal.debugmeta.IDebugMetaLoader).
package io.sentry.internal.debugmeta;

import java.util.List;

public interface IDebugMetaLoader {
    List loadDebugMeta();
}
