// Replaces androidx.fragment's FragmentManager (the parent fragment, host callback and lifecycle-callbacks dispatcher).
package fragments;

public class FragmentHost {
    public HostedFragment parent;
    public HostCallback hostCallback;
    public io.sentry.internal.debugmeta.MultiPurposeDelegate dispatcher;
}
