// Replaces appcompat's MenuWrapperICS (a framework Menu over a SupportMenu).
package menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public class MenuWrapper implements Menu {
    public final SupportMenu menu;

    public MenuWrapper(Context context, SupportMenu menu) {
        this.menu = menu;
    }

    /**
     * Items and submenus are returned unwrapped here; appcompat wraps them in its own wrapper
     * types.
     */
    @Override public MenuItem add(CharSequence title) { return menu.add(title); }
    @Override public MenuItem add(int titleRes) { return menu.add(titleRes); }
    @Override public MenuItem add(int g, int id, int o, CharSequence title) { return menu.add(g, id, o, title); }
    @Override public MenuItem add(int g, int id, int o, int titleRes) { return menu.add(g, id, o, titleRes); }
    @Override public SubMenu addSubMenu(CharSequence title) { return menu.addSubMenu(title); }
    @Override public SubMenu addSubMenu(int titleRes) { return menu.addSubMenu(titleRes); }
    @Override public SubMenu addSubMenu(int g, int id, int o, CharSequence title) { return menu.addSubMenu(g, id, o, title); }
    @Override public SubMenu addSubMenu(int g, int id, int o, int titleRes) { return menu.addSubMenu(g, id, o, titleRes); }
    @Override public int addIntentOptions(int g, int id, int o, ComponentName c, Intent[] s, Intent i, int f, MenuItem[] out) {
        return menu.addIntentOptions(g, id, o, c, s, i, f, out);
    }
    @Override public void removeItem(int id) { menu.removeItem(id); }
    @Override public void removeGroup(int g) { menu.removeGroup(g); }
    @Override public void clear() { menu.clear(); }
    @Override public void setGroupCheckable(int g, boolean c, boolean e) { menu.setGroupCheckable(g, c, e); }
    @Override public void setGroupVisible(int g, boolean v) { menu.setGroupVisible(g, v); }
    @Override public void setGroupEnabled(int g, boolean e) { menu.setGroupEnabled(g, e); }
    @Override public boolean hasVisibleItems() { return menu.hasVisibleItems(); }
    @Override public MenuItem findItem(int id) { return menu.findItem(id); }
    @Override public int size() { return menu.size(); }
    @Override public MenuItem getItem(int index) { return menu.getItem(index); }
    @Override public void close() { menu.close(); }
    @Override public boolean performShortcut(int k, KeyEvent e, int f) { return menu.performShortcut(k, e, f); }
    @Override public boolean isShortcutKey(int k, KeyEvent e) { return menu.isShortcutKey(k, e); }
    @Override public boolean performIdentifierAction(int id, int f) { return menu.performIdentifierAction(id, f); }
    @Override public void setQwertyMode(boolean q) { menu.setQwertyMode(q); }
}
