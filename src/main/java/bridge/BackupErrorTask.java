/*
 * Sends a backup failure back to a channel caller: run() reports error code BACKUP with the stored
 * exception's message and no details to the receiver. Both switch branches do the same thing, so
 * mode changes nothing.
 */
package bridge;

import app.solvetra.solvetra.MainActivity;

import callbacks.Receiver;

public final class BackupErrorTask implements Runnable {
    public final int mode;
    public final Receiver result;
    public final Exception exception;

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                Receiver r = this.result;
                // getClass() throws NullPointerException if the shared executor field is null, and
                // the error is then never sent.
                MainActivity.executor.getClass();
                r.error("BACKUP", this.exception.getMessage(), null);
                return;
            }
            default: {
                Receiver r2 = this.result;
                MainActivity.executor.getClass();
                r2.error("BACKUP", this.exception.getMessage(), null);
                return;
            }
        }
    }

    public BackupErrorTask(Receiver receiver, Exception exception, int mode) {
        this.mode = mode;
        this.result = receiver;
        this.exception = exception;
    }
}
