// Replaces Play services' OnCompleteListener (com.google.android.gms.tasks.OnCompleteListener).
package listeners;

public interface ResultListener {
    void onResult(tasks.Task task);
}
