// Replaces appcompat's androidx.appcompat.view.ActionMode (here a framework ActionMode itself).
package appview;

public abstract class SupportActionMode extends android.view.ActionMode {
}
