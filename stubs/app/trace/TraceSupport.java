// Replaces androidx.tracing's TraceCompat (initState: the class-init read before each section).
package app.trace;

public class TraceSupport {
    public static int initState;
}
