package app.core;

import static org.junit.Assert.assertEquals;

import android.os.DeadObjectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskApiCallTest {
    @Test
    public void remoteExceptionBecomesStatus19WithItsName() {
        // A RemoteException subclass maps to status 19 with the message "SimpleClassName:
        // message".
        com.google.android.gms.common.api.Status status = TaskApiCall.statusFromException(new DeadObjectException("gone"));
        assertEquals(19, status.statusCode);
        assertEquals("DeadObjectException: gone", status.statusMessage);
    }
}
