// Replaces Flutter's MethodChannel.MethodCallHandler.
package channel;

public interface CallHandler {
    void onMethodCall(MethodInvocation call, callbacks.Receiver result) throws Exception;
}
