// Replaces datastore-core's FileStorage (its set of active files, lock, and connection).
package datastore;

import androidx.datastore.core.FileStorageConnection;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.Storage;
import androidx.datastore.core.StorageConnection;
import androidx.lifecycle.s0_2;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** File storage of a DataStore: at most one open connection per file in the process; closing frees the file (s0_2 kind 5). */
public final class FileRegistry<T> implements Storage<T> {
    public static final Object lock = new Object();
    public static final Set<String> activePaths = new LinkedHashSet<>();

    private final Serializer<T> serializer;
    private final Function0<?> produceFile;

    public FileRegistry(Serializer<T> serializer, Function0<?> produceFile) {
        this.serializer = serializer;
        this.produceFile = produceFile;
    }

    @Override
    @SuppressWarnings("unchecked")
    public StorageConnection<T> createConnection() {
        File file = ((File) produceFile.invoke()).getAbsoluteFile();
        synchronized (lock) {
            if (!activePaths.add(file.getAbsolutePath())) {
                throw new IllegalStateException("There are multiple DataStores active for the same file: " + file
                        + ". You should either maintain your DataStore as a singleton or confirm that there is no two"
                        + " DataStore's active on the same file (by confirming that the scope is cancelled).");
            }
        }
        return new FileStorageConnection<>(file, serializer, InterProcessCoordinator_jvmKt.createSingleProcessCoordinator(file),
                new s0_2(file, 5));
    }
}
