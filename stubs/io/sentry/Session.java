// Replaces Sentry's Session (io.sentry.Session): the part holding the start time.
package io.sentry;

import java.util.Date;

public final class Session {
    public Date started;

    public Session(Date started) {
        this.started = started;
    }
}
