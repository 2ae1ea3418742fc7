package storage;

import app.solvetra.solvetra.MainActivity;
import app.solvetra.tasks.TaskRunnable;

import bridge.BackupErrorTask;

import callbacks.Receiver;

import java.io.File;
import java.io.FileOutputStream;

import util.ContextUtils;

/**
 * saveBackup (kind 4): writes the bytes as files/backups/<name> (the name's last path part, written
 * through a temporary file so a failed write leaves no half backup) and answers its path on the UI
 * thread; a failure answers BACKUP with the message.
 */
public final class StorageTask implements Runnable {
    public final MainActivity activity;
    public final String name;
    public final byte[] bytes;
    public final Receiver result;

    public StorageTask(MainActivity activity, String name, byte[] bytes, Receiver result, int kind) {
        this.activity = activity;
        this.name = name;
        this.bytes = bytes;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            // getName keeps only the last path part, so the file always lands directly in the
            // backup folder; empty, "." and ".." name no file and are refused.
            String fileName = new File(this.name).getName();
            if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
                throw new IllegalArgumentException("Invalid backup name");
            }
            File dir = ContextUtils.backupDir(this.activity);
            // An existing folder is accepted as is; only a missing folder that mkdirs can't create
            // fails.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("Unable to create " + dir);
            }
            File file = new File(dir, fileName);
            File temp = new File(dir, fileName + ".tmp");
            FileOutputStream stream = new FileOutputStream(temp);
            try {
                stream.write(this.bytes);
                // The bytes reach the disk before the rename, so a file under the final name is
                // never partly written.
                stream.getFD().sync();
            } catch (Throwable t) {
                io.sentry.config.a_2.c(stream, t);
                temp.delete();
                throw t;
            }
            stream.close();
            // The backup gets its final name only after a complete write; a failed rename removes
            // the temp file too.
            if (!temp.renameTo(file)) {
                temp.delete();
                throw new IllegalStateException("Unable to write " + file);
            }
            this.activity.runOnUiThread(new TaskRunnable(this.result, 27, file.getAbsolutePath()));
        } catch (Exception e) {
            this.activity.runOnUiThread(new BackupErrorTask(this.result, e, 1));
        } catch (Throwable t) {
            // Errors that are not Exceptions are wrapped so BackupErrorTask always receives an
            // exception.
            this.activity.runOnUiThread(new BackupErrorTask(this.result, new RuntimeException(t), 1));
        }
    }
}
