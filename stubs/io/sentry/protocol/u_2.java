// Replaces Sentry's SentryPackage (io.sentry.protocol.SentryPackage): an SDK package name and version.
package io.sentry.protocol;

import java.util.Objects;

public final class u_2 {
    public final String name;
    public final String version;

    public u_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof u_2 && Objects.equals(name, ((u_2) o).name) && Objects.equals(version, ((u_2) o).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
