// Replaces Play services' IAccountAccessor (com.google.android.gms.common.internal.IAccountAccessor).
package internal;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
