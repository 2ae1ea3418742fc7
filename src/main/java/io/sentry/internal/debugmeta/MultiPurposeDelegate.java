package io.sentry.internal.debugmeta;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.MultiPurposeCallback;

import cache.CacheAccess;
import cache.CacheSource;

import app.handlers.MultiPurposeHandler;

import channels.DispatchTask;
import channels.KeyEventChannel;
import channels.PlatformViewsHandler;
import channels.SystemChromeStyle;
import channels.SystemUiOverlay;
import channels.ViewResizeRequest;
import channels.ViewTouch;

import collectors.MappingCollector;
import app.data.PreferenceFlow;

import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.f0_2;
import com.google.crypto.tink.internal.SmsCodeSession;
import com.google.crypto.tink.internal.PrimitiveConstructor;

import checks.Preconditions;

import kotlin.coroutines.Continuation;

import crypto.PseudoRandomFunction;

import enums.EnumOrdinals;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import fragments.FragmentHost;
import fragments.HostedFragment;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate;
import io.sentry.ILogger;
import io.sentry.android.core.SecurityExceptions;
import io.sentry.j3_2;
import io.sentry.SentryLevel;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.support.ResultListener;

import keyformats.FormatVariant;
import keyformats.KeyFormat;

import keyspecs.KeySpecParameters;
import keyspecs.SpecVariant;

import messages.BinaryHandler;
import channel.EventDispatcher;
import channel.JsonMethodCodec;
import channel.MessageCodec;
import messages.MessageReceiver;

import messaging.MessengerEndpoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platformviews.ViewFactoryRegistry;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import messaging.BinaryReplyCallback;

import results.CallResult;

import securestorage.AuthResultListener;
import securestorage.SecureStorage;

import sources.ChannelSource;

import support.CharCombiner;
import support.KeyResponder;
import support.SharedState;

import kotlin.Unit;

/**
 * One class serves several unrelated roles, chosen by kind. The types in i and j depend on that
 * kind, and each method casts them. Calling a method on an instance built for another kind fails
 * with ClassCastException.
 */
public final class MultiPurposeDelegate implements IDebugMetaLoader, PseudoRandomFunction, Flow, AuthResultListener, PlatformViewsAccessibilityDelegate, PlatformViewsHandler,
        CacheAccess, KeyResponder, BinaryHandler {
    public static SharedState k;
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    public Object i;
    public Object j;

    /**
     * Kind 19 binds to the text input channel. Every other kind binds to the platform channel. i
     * is set before the handler is attached, so incoming calls find the dispatcher already stored.
     */
    public MultiPurposeDelegate(MessengerEndpoint messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                {
                    DispatchTask task = new DispatchTask(this, 15);
                    EventDispatcher dispatcher = new EventDispatcher(messenger, "flutter/textinput", JsonMethodCodec.INSTANCE);
                    i = dispatcher;
                    dispatcher.setHandler(task);
                    return;
                }
            default:
                {
                    DispatchTask task = new DispatchTask(this, 2);
                    EventDispatcher dispatcher = new EventDispatcher(messenger, "flutter/platform", JsonMethodCodec.INSTANCE);
                    i = dispatcher;
                    dispatcher.setHandler(task);
                    return;
                }
        }
    }

    /**
     * The keys are the exact names the text editing state uses. Offsets are stored boxed and
     * unchanged.
     */
    public static HashMap createEditingStateJSON(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap map = new HashMap<>();
        map.put("text", text);
        map.put("selectionBase", selectionBase);
        map.put("selectionExtent", selectionExtent);
        map.put("composingBase", composingBase);
        map.put("composingExtent", composingExtent);
        return map;
    }

    // Returns the Android screen orientation for the given Flutter orientations, or -1 when none are given.
    public static int decodeOrientations(MultiPurposeDelegate owner, JSONArray array) {
        try {
            int landscape = 0;
            int index = 0;
            int mask = 0;
            int firstMask = 0;
            // Each entry must name a known orientation, or a NoSuchFieldException escapes
            // unchecked through rethrow. Duplicate names only set the same bit again.
            nextName: while (index < array.length()) {
                String string = array.getString(index);
                for (int value : EnumOrdinals.values(4)) {
                    String name;
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                if (value != 4) {
                                    throw null;
                                }
                                name = "DeviceOrientation.landscapeRight";
                            } else {
                                name = "DeviceOrientation.landscapeLeft";
                            }
                        } else {
                            name = "DeviceOrientation.portraitDown";
                        }
                    } else {
                        name = "DeviceOrientation.portraitUp";
                    }
                    if (name.equals(string)) {
                        // The bit comes from the ordinal: 0 sets 1, 1 sets 4, 2 sets 2 and 3 sets
                        // 8. For example, ordinals 0 and 1 give mask 5.
                        int ordinal = EnumOrdinals.ordinal(value);
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        mask |= 8;
                                    }
                                } else {
                                    mask |= 2;
                                }
                            } else {
                                mask |= 4;
                            }
                        } else {
                            mask |= 1;
                        }
                        // This is set only once, after the first recognised entry, so it holds
                        // that entry's single bit before any later bits are ORed in.
                        if (firstMask == 0) {
                            firstMask = mask;
                        }
                        index++;
                        continue nextName;
                    }
                }
                throw new NoSuchFieldException(androidx.datastore.preferences.protobuf.c_2.u("No such DeviceOrientation: ",
                        string));
            }
            // Single bits and some pairs map straight to a value. For example, mask 5 returns 12
            // and all four bits (mask 15) return 13.
            if (mask != 0) {
                switch (mask) {
                    case 2:
                        return landscape;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // Combinations with no value of their own follow the first listed
                        // orientation. A first bit of 1 breaks out and returns 1.
                        if (firstMask != 2) {
                            if (firstMask != 4) {
                                if (firstMask != 8) {
                                    break;
                                }
                                return 8;
                            }
                            return 9;
                        }
                        return landscape;
                    case 4:
                        return 9;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                    default:
                        break;
                }
                return 1;
            }
            // An empty array leaves the mask at zero and returns -1.
            return -1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Overlay names are kept in input order, and a repeated name adds a second entry. An unknown
     * name throws NoSuchFieldException.
     */
    public static ArrayList decodeSystemUiOverlays(MultiPurposeDelegate owner, JSONArray array) throws NoSuchFieldException, JSONException {
        ArrayList list = new ArrayList<>();
        int index = 0;
        nextName: while (index < array.length()) {
            String string = array.getString(index);
            for (SystemUiOverlay overlay : SystemUiOverlay.values()) {
                if (overlay.encodedName.equals(string)) {
                    int ordinal = overlay.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            list.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                        }
                    } else {
                        list.add(SystemUiOverlay.TOP_OVERLAYS);
                    }
                    index++;
                    continue nextName;
                }
            }
            throw new NoSuchFieldException(androidx.datastore.preferences.protobuf.c_2.u("No such SystemUiOverlay: ",
                    string));
        }
        return list;
    }

    /**
     * Returns 1 to 4 by the matched mode's ordinal. An unknown mode throws NoSuchFieldException
     * unchecked.
     */
    public static int decodeSystemUiMode(MultiPurposeDelegate owner, String mode) {
        try {
            for (int value : EnumOrdinals.values(4)) {
                String name;
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            if (value != 4) {
                                throw null;
                            }
                            name = "SystemUiMode.edgeToEdge";
                        } else {
                            name = "SystemUiMode.immersiveSticky";
                        }
                    } else {
                        name = "SystemUiMode.immersive";
                    }
                } else {
                    name = "SystemUiMode.leanBack";
                }
                if (name.equals(mode)) {
                    int ordinal = EnumOrdinals.ordinal(value);
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                return 4;
                            }
                            return 3;
                        }
                        return 2;
                    }
                    return 1;
                }
            }
            throw new NoSuchFieldException(androidx.datastore.preferences.protobuf.c_2.u("No such SystemUiMode: ", mode));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A missing key or a JSON null becomes null for colours and contrast flags, and 0 for icon
     * brightness.
     */
    public static SystemChromeStyle decodeSystemChromeStyle(MultiPurposeDelegate owner, JSONObject object) throws JSONException {
        Integer statusColor = !object.isNull("statusBarColor") ? Integer.valueOf(object.getInt("statusBarColor")) : null;
        int statusIcon = !object.isNull("statusBarIconBrightness")
                ? androidx.datastore.preferences.protobuf.c_2.b(object.getString("statusBarIconBrightness")) : 0;
        Boolean statusContrast = !object.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer navColor = !object.isNull("systemNavigationBarColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarColor")) : null;
        int navIcon = !object.isNull("systemNavigationBarIconBrightness")
                ? androidx.datastore.preferences.protobuf.c_2.b(object.getString("systemNavigationBarIconBrightness"))
                : 0;
        Integer navDividerColor = !object.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarDividerColor")) : null;
        Boolean navContrast = !object.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced")) : null;
        return new SystemChromeStyle(statusColor, statusIcon, statusContrast, navColor, navIcon, navDividerColor, navContrast);
    }

    /**
     * Kind 4 maps each value through the key mapper. Every other kind collects via PreferenceFlow.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 4:
                {
                    Object result = ((Flow) i).collect(new MappingCollector(collector, (Function2) j, 1), continuation);
                    // When upstream suspends, the suspension marker is returned so the caller
                    // suspends too. Otherwise collection has finished and Unit is returned.
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            default:
                {
                    Ref.BooleanRef holder = new Ref.BooleanRef();
                    Object result = ((Flow) i).collect(new PreferenceFlow(holder, collector, (Function2) j), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
        }
    }

    /**
     * Returns false when no FlutterJNI is attached.
     */
    @Override
    public boolean isSurfaceControlEnabled() {
        FlutterJNI jni = ((io.flutter.plugin.platform.PlatformViewsController2) j).flutterJNI;
        if (jni == null) {
            return false;
        }
        return jni.IsSurfaceControlEnabled();
    }

    /**
     * Ancestor hosts are told first, always with recursive set to true, before the listeners
     * registered on this host.
     */
    public void dispatchOnFragmentActivityCreated(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentActivityCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    /**
     * This follows the same order as dispatchOnFragmentActivityCreated: the parent host's dispatcher first, then the local
     * listeners.
     */
    public void dispatchOnFragmentAttached(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentHost host = (FragmentHost) i;
        Context context = host.hostCallback.context;
        HostedFragment parent = host.parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentCreated(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentDestroyed(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentDetached(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentDetached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentPaused(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentPaused(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    /**
     * This follows the same order as dispatchOnFragmentActivityCreated: the parent host's dispatcher first, then the local
     * listeners.
     */
    public void dispatchOnFragmentPreAttached(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentHost host = (FragmentHost) i;
        Context context = host.hostCallback.context;
        HostedFragment parent = host.parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentPreAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentPreCreated(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentPreCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentResumed(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentResumed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    /**
     * The bundle is passed unchanged to the parent host's dispatcher.
     */
    public void dispatchOnFragmentSaveInstanceState(HostedFragment fragment, Bundle bundle, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentStarted(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentStarted(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentStopped(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentStopped(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    /**
     * The view must not be null. It is passed unchanged to the parent host's dispatcher.
     */
    public void dispatchOnFragmentViewCreated(HostedFragment fragment, View view, boolean recursive) {
        fragment.getClass();
        view.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentViewCreated(fragment, view, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    public void dispatchOnFragmentViewDestroyed(HostedFragment fragment, boolean recursive) {
        fragment.getClass();
        HostedFragment parent = ((FragmentHost) i).parent;
        if (parent != null) {
            parent.getParentHost().dispatcher.dispatchOnFragmentViewDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) j).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallResult.fail();
        }
    }

    // Loads the bytes lazily from the supplier and caches them.
    public byte[] getBytes() throws Exception {
        if ((byte[]) i == null) {
            i = (byte[]) ((Callable) j).call();
        }
        byte[] bytes = (byte[]) i;
        if (bytes != null) {
            return bytes;
        }
        // Callers always get an array and never null. Empty stands for no data.
        return new byte[0];
    }

    /**
     * Registers a constructor under a key made from its key and primitive classes. Registering an equal
     * constructor again does nothing.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
        HashMap constructors = (HashMap) i;
        if (constructor != null) {
            com.google.crypto.tink.internal.PrimitiveConstructorIndex key = new com.google.crypto.tink.internal.PrimitiveConstructorIndex(constructor.keyClass, constructor.primitiveClass);
            if (constructors.containsKey(key)) {
                PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(key);
                // Equality is checked in both directions, so an asymmetric equals cannot let a
                // different object pass.
                if (existing.equals(constructor) && constructor.equals(existing)) {
                    return;
                }
                // A different constructor for an existing key is reported and not stored, so the
                // first registration stays.
                SecurityExceptions.throwWithValue(key,
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
                return;
            }
            constructors.put(key, constructor);
            return;
        }
        MultiPurposeCallback.throwNullPointer("primitive constructor must be non-null");
    }

    /**
     * Kind 15 accepts 16- or 32-byte keys. Other kinds accept 32, 48 or 64 bytes. The size is
     * boxed into i, where buildKeyFormat() and buildKeySpecParameters() read it as an Integer.
     */
    public void setKeySizeBytes(int keySize) throws InvalidAlgorithmParameterException {
        switch (kind) {
            case 15:
                if (keySize != 16 && keySize != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                            Integer.valueOf(keySize)));
                }
                i = keySize;
                return;
            default:
                if (keySize != 32 && keySize != 48 && keySize != 64) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                            Integer.valueOf(keySize)));
                }
                i = keySize;
                return;
        }
    }

    @Override
    public void createForPlatformViewLayer(io.sentry.android.core.internal.threaddump.PlatformViewCreationRequest request) {
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.createForPlatformViewLayer(request);
        throw null;
    }

    @Override
    public void attachAccessibilityBridge(io.flutter.view.AccessibilityBridge delegate) {
        ((io.flutter.plugin.platform.PlatformViewsController) i).accessibilityEventsDelegate.accessibilityBridge = delegate;
        ((io.flutter.plugin.platform.PlatformViewsController2) j).accessibilityEventsDelegate.accessibilityBridge = delegate;
    }

    @Override
    public boolean usesVirtualDisplay(int viewId) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(viewId);
        return ((io.flutter.plugin.platform.PlatformViewsController) i).usesVirtualDisplay(viewId);
    }

    @Override
    public void resize(ViewResizeRequest request, CallResult result) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(request.viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.resize(request, result);
    }

    @Override
    public void synchronizeToNativeViewHierarchy(boolean enabled) {
        ((io.flutter.plugin.platform.PlatformViewsController) ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.controller).synchronizeToNativeViewHierarchy = enabled;
    }

    /**
     * Kind 0 reads every classpath resource with this name. Any other kind reads one asset file.
     * Both return null rather than an empty list.
     */
    @Override
    public List loadDebugMeta() {
        switch (kind) {
            case 0:
                {
                    ILogger logger = (ILogger) i;
                    ArrayList list = new ArrayList<>();
                    try {
                        Enumeration<URL> resources = ((ClassLoader) j).getResources("sentry-debug-meta.properties");
                        while (resources.hasMoreElements()) {
                            URL url = resources.nextElement();
                            // Each file is loaded on its own, so one malformed file is logged and
                            // skipped while the others are still returned.
                            try (InputStream stream = url.openStream()) {
                                Properties properties = new Properties();
                                properties.load(stream);
                                list.add(properties);
                                logger.log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", url);
                            } catch (RuntimeException e) {
                                logger.log(SentryLevel.ERROR, e, "%s file is malformed.", url);
                            }
                        }
                    } catch (IOException e) {
                        logger.log(SentryLevel.ERROR, e, "Failed to load %s", "sentry-debug-meta.properties");
                    }
                    if (list.isEmpty()) {
                        logger.log(SentryLevel.INFO, "No %s file was found.", "sentry-debug-meta.properties");
                        // No readable file is reported as null, not as an empty list.
                        list = null;
                    }
                    return list;
                }
            default:
                {
                    ILogger logger = (ILogger) i;
                    AssetManager assets = ((Context) j).getAssets();
                    try {
                        try (InputStream stream = new BufferedInputStream(assets.open("sentry-debug-meta.properties"))) {
                            Properties properties = new Properties();
                            properties.load(stream);
                            return Collections.singletonList(properties);
                        }
                    } catch (FileNotFoundException e) {
                        logger.log(SentryLevel.INFO, e, "%s file was not found.", "sentry-debug-meta.properties");
                    } catch (IOException e) {
                        logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e);
                    } catch (RuntimeException e) {
                        logger.log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties");
                    }
                    return null;
                }
        }
    }

    @Override
    public void onTouch(ViewTouch touch) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(touch.viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.onTouch(touch);
    }

    /**
     * Fails at once for a view type with no registered factory.
     */
    @Override
    public void createPlatformView(io.sentry.android.core.internal.threaddump.PlatformViewCreationRequest request) {
        ViewFactoryRegistry registry = ((io.flutter.plugin.platform.PlatformViewsController2) ((io.flutter.plugin.platform.PlatformViewsController2) j).channelHandler.controller).registry;
        String viewType = (String) request.viewType;
        if (registry.factories.get(viewType) == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        throw new ClassCastException();
    }

    @Override
    public void offset(int viewId, double top, double left) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.offset(viewId, top, left);
    }

    @Override
    public void setDirection(int viewId, int direction) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.setDirection(viewId, direction);
    }

    @Override
    public void getPlatformViewById(int viewId) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) i).getPlatformViewById(viewId);
    }

    @Override
    public void detachAccessibilityBridge() {
        ((io.flutter.plugin.platform.PlatformViewsController) i).detachAccessibilityBridge();
        ((io.flutter.plugin.platform.PlatformViewsController2) j).detachAccessibilityBridge();
    }

    /**
     * Only key down (0) and key up (1) are sent to the framework. Any other action is reported as
     * unhandled at once.
     */
    @Override
    public void handleEvent(KeyEvent event, ResultListener callback) {
        int action = event.getAction();
        int up = 1;
        if (action != 0 && action != 1) {
            callback.onResult(false);
            return;
        }
        // The character is combined on both down and up events, so any combining state the
        // combiner holds sees every event in order.
        Character character = ((CharCombiner) j).combine(event.getUnicodeChar());
        int type = action == 0 ? 0 : up;
        KeyEventChannel keyChannel = (KeyEventChannel) i;
        MultiPurposeHandler wrapped = new MultiPurposeHandler(callback, 15);
        SmsCodeSession channel = keyChannel.channel;
        HashMap map = new HashMap<>();
        map.put("type", type != 0 ? "keyup" : "keydown");
        map.put("keymap", "android");
        map.put("flags", event.getFlags());
        map.put("plainCodePoint", event.getUnicodeChar(0));
        map.put("codePoint", event.getUnicodeChar());
        map.put("keyCode", event.getKeyCode());
        map.put("scanCode", event.getScanCode());
        map.put("metaState", event.getMetaState());
        map.put("character", character.toString());
        map.put("source", event.getSource());
        map.put("deviceId", event.getDeviceId());
        map.put("repeatCount", event.getRepeatCount());
        channel.send(map, new MultiPurposeHandler(wrapped, 19));
    }

    /**
     * The storage cipher is rebuilt from the cipher unlocked by authentication. A failure is
     * logged and passed to the listener instead of the success.
     */
    @Override
    public void onSuccess(Object resultObject) {
        BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) resultObject;
        AuthResultListener listener = (AuthResultListener) i;
        try {
            SecureStorage storage = (SecureStorage) j;
            storage.storageCipher = storage.cipherFactory.createStorageCipher(storage.applicationContext,
                    result.getCryptoObject().getCipher());
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
        } catch (Exception e) {
            Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e);
            listener.onError(e);
            return;
        }
        listener.onSuccess(null);
    }

    @Override
    public void onError(Exception error) {
        ((AuthResultListener) i).onError(error);
    }

    /**
     * Computes an AES-CMAC tag with the key in i and the provider in j, cut to outputLength. For
     * example, outputLength 10 returns the first 10 bytes of the tag. A negative length fails in
     * Arrays.copyOf.
     */
    @Override
    public byte[] compute(byte[] data, int outputLength) {
        try {
            // Values above 16 are rejected here because a tag cannot be lengthened by truncation.
            if (outputLength > 16) {
                throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
            }
            Mac mac = Mac.getInstance("AESCMAC", (Provider) j);
            mac.init((SecretKeySpec) i);
            byte[] tag = mac.doFinal(data);
            if (outputLength == tag.length) {
                return tag;
            }
            return Arrays.copyOf(tag, outputLength);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void clearFocus(int viewId) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.clearFocus(viewId);
    }

    /**
     * Decodes the message with the channel's codec and hands it to the receiver along with a reply
     * wrapper.
     */
    @Override
    public void onMessage(ByteBuffer buffer, BinaryReplyCallback callback) {
        SmsCodeSession channel = (SmsCodeSession) j;
        try {
            ((MessageReceiver) i).onMessage(((MessageCodec) channel.k).decodeMessage(buffer), new j3_2(this, 16, callback));
            return;
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + (String) channel.j, "Failed to handle message", e);
            callback.reply(null);
            return;
        }
    }

    @Override
    public long createForTextureLayer(io.sentry.android.core.internal.threaddump.PlatformViewCreationRequest request) {
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.createForTextureLayer(request);
        throw null;
    }

    /**
     * Both the key size in i and the variant in j must be set. If either is missing, the failure
     * is reported and null is returned.
     */
    public KeyFormat buildKeyFormat() {
        Integer keySize = (Integer) i;
        if (keySize != null) {
            if ((FormatVariant) j != null) {
                return new KeyFormat(keySize, (FormatVariant) j);
            }
            SecurityExceptions.throwUnchecked("Variant is not set");
        } else {
            SecurityExceptions.throwUnchecked("Key size is not set");
        }
        return null;
    }

    @Override
    public void dispose(int viewId) {
        ((io.flutter.plugin.platform.PlatformViewsController2) j).getPlatformViewById(viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) i).channelHandler.dispose(viewId);
    }

    /**
     * Both the key size in i and the variant in j must be set. If either is missing, the failure
     * is reported and null is returned.
     */
    public KeySpecParameters buildKeySpecParameters() {
        Integer keySize = (Integer) i;
        if (keySize != null) {
            if ((SpecVariant) j != null) {
                return new KeySpecParameters(keySize, (SpecVariant) j);
            }
            SecurityExceptions.throwUnchecked("Variant is not set");
        } else {
            SecurityExceptions.throwUnchecked("Key size is not set");
        }
        return null;
    }

    public MultiPurposeDelegate(Object secondary, int kind) {
        this.kind = kind;
        j = secondary;
    }

    public MultiPurposeDelegate(Object secondary, int kind, Object primary) {
        this.kind = kind;
        j = secondary;
        i = primary;
    }

    public MultiPurposeDelegate(Object primary, Object secondary, int kind, boolean unused) {
        this.kind = kind;
        i = primary;
        j = secondary;
    }

    /**
     * A missing url is rejected. Bad syntax makes URI.create throw IllegalArgumentException. A URI
     * that cannot become a URL is wrapped in IllegalArgumentException as well.
     */
    public MultiPurposeDelegate(String url, HashMap headers) {
        kind = 8;
        Preconditions.requireNonNull(url, "url is required");
        try {
            i = URI.create(url).toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
        }
        j = headers;
    }

    /**
     * The task's delegate points back at this instance, so the task can call into it.
     */
    public MultiPurposeDelegate(ChannelSource source, DispatchTask task) {
        kind = 22;
        i = source;
        j = task;
        task.delegate = new DispatchTask(this, 20);
    }

    /**
     * The listener list is copy-on-write, so the dispatch loops iterate a snapshot while listeners
     * change.
     */
    public MultiPurposeDelegate(FragmentHost host) {
        kind = 16;
        i = host;
        j = new CopyOnWriteArrayList<>();
    }

    public MultiPurposeDelegate(ILogger logger) {
        kind = 0;
        // getClassLoader returns null for classes loaded by the bootstrap loader. The system
        // loader is used then.
        ClassLoader classLoader = MultiPurposeDelegate.class.getClassLoader();
        i = logger;
        j = classLoader == null ? ClassLoader.getSystemClassLoader() : classLoader;
    }

    public MultiPurposeDelegate(KeyEventChannel keyChannel) {
        kind = 12;
        j = new CharCombiner();
        i = keyChannel;
    }

    public MultiPurposeDelegate(Context context, ILogger logger) {
        kind = 10;
        // The application context is kept when there is one, so this instance does not hold a
        // shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        j = applicationContext != null ? applicationContext : context;
        i = logger;
    }

    public MultiPurposeDelegate(CacheSource source) {
        kind = 11;
        // The backing store is a kind-6 instance, which pairs a lock with an insertion-ordered
        // map.
        MultiPurposeDelegate store = new MultiPurposeDelegate(6);
        i = source;
        j = store;
    }

    public MultiPurposeDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            // The LinkedHashMap keeps entries in insertion order. i holds the lock that guards it.
            case 6:
                i = new ReentrantLock();
                j = new LinkedHashMap<>();
                return;
            default:
                i = new HashMap<>();
                j = new HashMap<>();
                return;
        }
    }

    /**
     * Both maps are copied, so later registrations through registerPrimitiveConstructor do not change the registry passed in.
     */
    public MultiPurposeDelegate(PrimitiveRegistry registry) {
        kind = 3;
        i = new HashMap<>(registry.primitiveConstructorMap);
        j = new HashMap<>(registry.primitiveWrapperMap);
    }

    public MultiPurposeDelegate(byte[] keyValue, Provider provider) {
        kind = 2;
        // The key is not built when this check fails.
        if (!androidx.datastore.preferences.protobuf.c_2.c(1)) {
            SecurityExceptions.throwUnchecked("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        i = new SecretKeySpec(keyValue, "AES");
        j = provider;
    }

    public MultiPurposeDelegate(int kind, boolean unused) {
        this.kind = kind;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
