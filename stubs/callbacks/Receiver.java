// Replaces Flutter's MethodChannel.Result.
package callbacks;

public interface Receiver {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
