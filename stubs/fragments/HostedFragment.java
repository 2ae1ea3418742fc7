// Replaces androidx.fragment's Fragment (getParentFragmentManager = getParentHost).
package fragments;

public class HostedFragment {
    public FragmentHost parentHost;

    public FragmentHost getParentHost() {
        if (parentHost == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return parentHost;
    }
}
