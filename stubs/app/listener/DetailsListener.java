// Replaces Poolakey's product-details callback (GetSkuDetailsCallback).
package app.listener;

import java.util.List;

public interface DetailsListener {
    void succeeded(List<?> details);

    void failed(Throwable error);
}
