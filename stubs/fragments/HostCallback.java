// Replaces androidx.fragment's FragmentHostCallback (its context).
package fragments;

public class HostCallback {
    public android.content.Context context;
}
