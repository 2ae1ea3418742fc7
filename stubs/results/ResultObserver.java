// Replaces the lifecycle observer of AndroidX ActivityResultRegistry.register(key, owner, contract, callback).
package results;

import activity.ResultRegistry;
import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v;
import contracts.ResultContract;

/** ON_START: the callback takes results (and any parked one); ON_STOP: it stops; ON_DESTROY: the key goes. */
public final class ResultObserver implements t_2 {
    private final ResultRegistry registry;
    private final String key;
    private final OutcomeCallback callback;
    private final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, OutcomeCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void e(v source, m_2 event) {
        if (event == m_2.ON_START) {
            registry.startDelivery(key, callback, contract);
        } else if (event == m_2.ON_STOP) {
            registry.stopDelivery(key);
        } else if (event == m_2.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
