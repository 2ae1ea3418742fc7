// Replaces commons-io's IOConsumer.
package iofunction;

import java.io.IOException;

public interface IoConsumer {
    void accept(Object value) throws IOException;
}
