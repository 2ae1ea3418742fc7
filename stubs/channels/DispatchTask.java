// Replaces Flutter's method handlers of TextInputChannel (kind 15), PlatformChannel (kind 2) and MouseCursorPlugin (kind 20), and MouseCursorChannel itself (kind 21).
package channels;

import android.view.PointerIcon;

import callbacks.Receiver;
import channel.CallHandler;
import channel.EventDispatcher;
import channel.MethodInvocation;
import io.sentry.internal.debugmeta.MultiPurposeDelegate;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DispatchTask implements CallHandler {
    public final int kind;
    public final Object owner;
    /** MouseCursorChannel role: the method handler (a kind-20 task). */
    public Object delegate;

    public DispatchTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** MouseCursorChannel: flutter/mousecursor with the standard codec. */
    public DispatchTask(messaging.MessengerEndpoint messenger) {
        this(null, 21);
        new EventDispatcher(messenger, "flutter/mousecursor").setHandler(this);
    }

    @Override
    public void onMethodCall(MethodInvocation call, Receiver result) throws Exception {
        switch (kind) {
            case 15:
                textInput(call, result);
                return;
            case 2:
                platform(call, result);
                return;
            case 21:
                // Without a handler the call is not answered, as in the engine.
                if (delegate == null) {
                    return;
                }
                if ("activateSystemCursor".equals(call.method)) {
                    try {
                        ((DispatchTask) delegate).activateSystemCursor((String) ((Map) call.arguments).get("kind"));
                        result.success(true);
                    } catch (Exception e) {
                        result.error("error", "Error when setting cursors: " + e.getMessage(), null);
                    }
                    return;
                }
                result.notImplemented();
                return;
            default:
                result.notImplemented();
        }
    }

    /** Kind 20 (MouseCursorPlugin): the view delegate shows the system icon of that kind. */
    public void activateSystemCursor(String kind) {
        sources.ChannelSource view = (sources.ChannelSource) ((MultiPurposeDelegate) owner).i;
        view.setPointerIcon(view.getSystemPointerIcon(pointerType(kind)));
    }

    private static int pointerType(String kind) {
        switch (kind) {
            case "none": return PointerIcon.TYPE_NULL;
            case "click": return PointerIcon.TYPE_HAND;
            case "text": return PointerIcon.TYPE_TEXT;
            case "grab": return PointerIcon.TYPE_GRAB;
            case "grabbing": return PointerIcon.TYPE_GRABBING;
            case "forbidden": return PointerIcon.TYPE_NO_DROP;
            case "wait": return PointerIcon.TYPE_WAIT;
            case "precise": return PointerIcon.TYPE_CROSSHAIR;
            // Kinds such as help or move fall back to the arrow here; Flutter's MouseCursorPlugin
            // gives them their own icons.
            default: return PointerIcon.TYPE_ARROW;
        }
    }

    private void textInput(MethodInvocation call, Receiver result) throws Exception {
        TextInputHandler handler = (TextInputHandler) ((MultiPurposeDelegate) owner).j;
        // Without a handler the call is not answered, as in the engine.
        if (handler == null) {
            return;
        }
        // Only these four calls are served; Flutter's text input channel also serves setClient and
        // others, which get notImplemented here.
        switch (call.method) {
            case "TextInput.show":
                handler.show();
                break;
            case "TextInput.hide":
                handler.hide();
                break;
            case "TextInput.clearClient":
                handler.clearClient();
                break;
            case "TextInput.setEditingState": {
                JSONObject state = (JSONObject) call.arguments;
                handler.setEditingState(state.getString("text"), state.getInt("selectionBase"),
                        state.getInt("selectionExtent"), state.getInt("composingBase"), state.getInt("composingExtent"));
                break;
            }
            default:
                result.notImplemented();
                return;
        }
        result.success(null);
    }

    private void platform(MethodInvocation call, Receiver result) {
        MultiPurposeDelegate channel = (MultiPurposeDelegate) owner;
        PlatformMessageHandler handler = (PlatformMessageHandler) channel.j;
        // Without a handler the call is not answered, as in the engine.
        if (handler == null) {
            return;
        }
        try {
            // Only the system-chrome calls are served; Flutter's platform channel also serves
            // clipboard, sound and haptic calls.
            switch (call.method) {
                case "SystemChrome.setPreferredOrientations":
                    handler.setPreferredOrientations(MultiPurposeDelegate.decodeOrientations(channel, (JSONArray) call.arguments));
                    break;
                case "SystemChrome.setEnabledSystemUIOverlays":
                    handler.showSystemOverlays(MultiPurposeDelegate.decodeSystemUiOverlays(channel, (JSONArray) call.arguments));
                    break;
                case "SystemChrome.setEnabledSystemUIMode":
                    handler.showSystemUiMode(MultiPurposeDelegate.decodeSystemUiMode(channel, (String) call.arguments));
                    break;
                case "SystemChrome.setSystemUIOverlayStyle":
                    handler.setSystemUiOverlayStyle(MultiPurposeDelegate.decodeSystemChromeStyle(channel, (JSONObject) call.arguments));
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (Exception e) {
            // An unknown name (NoSuchFieldException) or bad JSON is answered as an error.
            result.error("error", e.getMessage(), null);
        }
    }
}
