// Replaces Kotlin's Function0 as the app's background body (functions.Action, functions.Task point here).
package tasks;

public interface ResultTask {
    Object call() throws Exception;
}
