// Replaces Flutter's TextInputChannel.TextInputMethodHandler (the calls Dart makes on flutter/textinput).
package channels;

public interface TextInputHandler {
    void show();

    void hide();

    void clearClient();

    void setEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent);
}
