// Replaces androidx.core's Consumer (androidx.core.util.Consumer); function.ValueConsumer is pointed here.
package app.callback;

public interface ResultListener {
    void accept(Object value);
}
