/*
 * A zero-argument function object that carries out one of nine small tasks, chosen by an integer
 * kind fixed at construction and applied to a single payload. The tasks are: fetching the
 * saved-state view model, checking a window-extensions class loader by reflection, packing a
 * version triple into a BigInteger, building a video MediaFormat for an encoder, sending a store
 * intent, unregistering a file path under a lock, reporting a missing purchase intent, and
 * locating or validating a preferences file. Kind 7 yields a File that the default branch can
 * consume through another Function0. Every throwable escapes unchecked through rethrow.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import billing.BazaarConnection;
import common.EncoderState;
import kotlin.Unit;
import datastore.FileRegistry;
import kotlin.jvm.functions.Function0;
import io.sentry.SentryOptions;
import io.sentry.SentryLevel;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import payment.ActivityCompanion;
import payment.ErrorHandler;
import preferences.StoreCallback;
import purchase.PurchaseCallbacks;
import kotlin.jvm.internal.Lambda;
import version.VersionCode;
import windowext.ExtensionLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;

public final class s0_2 extends Lambda implements Function0 {
    // The work done depends on the kind stored in i; j holds its input.
    @Override
    public final Object invoke() {

        try {
            // Any kind outside 0 to 7, including negative values, falls to the default branch.
            switch(this.i) {
                case 0:
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner)this.j);
                case 1:
                    // Returns true only if the provider declares getWindowExtensions as public and
                    // its return type is exactly WindowExtensions. A missing class or method
                    // throws into the outer catch and is rethrown rather than returning false.
                    Class extensionProviderClass =
                            ((ExtensionLoader)this.j).classLoader
                                    .loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getExtensionsMethod = extensionProviderClass.getDeclaredMethod("getWindowExtensions");
                    Class extensionClass =
                            ((ExtensionLoader)this.j).classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    return (!getExtensionsMethod.getReturnType().equals(extensionClass)
                            || !Modifier.isPublic(getExtensionsMethod.getModifiers())) ? false : true;
                case 2:
                    VersionCode version = (VersionCode)this.j;
                    // Puts major above bit 64, minor in bits 32 to 63 and patch in the low 32
                    // bits; for example, 1.2.3 gives 2^64 + 2·2^32 + 3.
                    return BigInteger.valueOf((long)version.major)
                            .shiftLeft(32)
                            .or(BigInteger.valueOf((long)version.minor))
                            .shiftLeft(32)
                            .or(BigInteger.valueOf((long)version.patch));
                case 3:
                    EncoderState state = (EncoderState)this.j;
                    io.sentry.android.replay.video.MuxerConfig config = (io.sentry.android.replay.video.MuxerConfig) state.config;
                    SentryOptions hub = (SentryOptions) state.options;
                    String mimeType = config.mimeType;
                    int bitRate = config.bitRate;
                    // If querying capabilities fails, the failure is only logged and the
                    // configured bitRate is kept unchanged.
                    try {
                        MediaCodecInfo.VideoCapabilities capabilities =
                                ((MediaCodec) state.codec).getCodecInfo().getCapabilitiesForType(mimeType).getVideoCapabilities();
                        if (!capabilities.getBitrateRange().contains(Integer.valueOf(bitRate))) {
                            hub.getLogger().log(SentryLevel.DEBUG, "Encoder doesn't support the provided bitRate: " + config.bitRate + ", the value will be clamped to the closest one");
                            // Moves an out-of-range rate to the nearest bound; for example, a
                            // range of 64000 to 10000000 turns a request of 20000000 into
                            // 10000000.
                            Object clamped = capabilities.getBitrateRange().clamp(bitRate);

                            bitRate = ((Number)clamped).intValue();
                        }
                    } catch (Throwable error) {
                        hub.getLogger().log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", error);
                    }

                    // The format is built whether or not the capability check succeeded, so
                    // bitRate is either the clamped or the original value.
                    MediaFormat format = MediaFormat.createVideoFormat(mimeType, config.width, config.height);
                    format.setInteger("color-format", 2130708361);
                    format.setInteger("bitrate", bitRate);
                    format.setFloat("frame-rate", config.frameRate);
                    // The I-frame interval key is measured in seconds, so a key frame is requested
                    // every 6 seconds.
                    format.setInteger("i-frame-interval", 6);
                    return format;
                case 4:
                    BazaarConnection finallyCallBack = (BazaarConnection)this.j;
                    Intent intent = finallyCallBack.newIntent();
                    intent.setAction("com.farsitel.bazaar.checkTrialSubscription");
                    finallyCallBack.send(intent);
                    return Unit.INSTANCE;
                case 5:
                    File file = (File)this.j;
                    Object lock = FileRegistry.lock;
                    // Holding the shared lock keeps removals consistent with other users of
                    // activePaths; returning inside the block still releases the lock.
                    synchronized (lock) {
                        FileRegistry.activePaths.remove(file.getAbsolutePath());
                        return Unit.INSTANCE;
                    }
                case 6:
                    PaymentActivity activity = ((PurchaseCallbacks)this.j).owner.activity;
                    ActivityCompanion list = PaymentActivity.B;
                    // The failure goes to ErrorHandler rather than being thrown, so invoke still
                    // returns Unit.
                    new ErrorHandler(activity, 3).handle(new IllegalStateException("Couldn\'t receive buy intent from Bazaar"));
                    return Unit.INSTANCE;
                case 7:
                    Context context = (Context)this.j;
                    // Resolves to filesDir/datastore/FlutterSharedPreferences.preferences_pb under
                    // the application context.
                    return new File(context.getApplicationContext().getFilesDir(), ("datastore/" + "FlutterSharedPreferences") + ".preferences_pb");
                default:
                    // j is the file producer (an s0_2 of kind 7 here), whose invoke must yield the preferences File.
                    File preferencesFile = (File)((Function0)this.j).invoke();
                    String name = preferencesFile.getName();
                    // The text after the last dot is taken as the extension; "x.preferences_pb"
                    // passes, while a name without a dot yields "" and throws.
                    int lastIndexOf = name.lastIndexOf('.', name.length() - 1);
                    String extension = lastIndexOf != -1 ? name.substring(lastIndexOf + 1, name.length()) : "";
                    if (!"preferences_pb".equals(extension))
                        throw new IllegalStateException(("File extension for file: " + preferencesFile + " does not match required extension for Preferences file: " + "preferences_pb").toString());
                    else {
                        File absoluteFile = preferencesFile.getAbsoluteFile();
                        return absoluteFile;
                    }
            }
        } catch (Throwable error) {
            // rethrow never returns normally, and the null return only satisfies the compiler; the
            // extension IllegalStateException also passes through here unchanged.
            rethrow(error);
            return null;
        }
    }

    public s0_2(Object payload, int kind) {
        super(0);
        this.i = kind;
        this.j = payload;
    }

    public final Object j;
    public final int i;

    /**
     * The callback is ignored; this constructor always builds a kind-7 file producer for the given
     * context.
     */
    public s0_2(Context context, StoreCallback creationCallback) {
        super(0);
        this.i = 7;
        this.j = context;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, which lets checked exceptions
        // escape without being declared.
        throw (T) thrown;
    }
}
