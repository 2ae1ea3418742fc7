// Replaces Sentry's SentryPackage (io.sentry.protocol.SentryPackage): an SDK package name and version.
package io.sentry.protocol;

import java.util.Objects;

public final class SentryPackage {
    public final String name;
    public final String version;

    public SentryPackage(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryPackage && Objects.equals(name, ((SentryPackage) o).name) && Objects.equals(version, ((SentryPackage) o).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
