// Replaces androidx.core's SupportMenu (a framework Menu).
package menu;

public interface SupportMenu extends android.view.Menu {
}
