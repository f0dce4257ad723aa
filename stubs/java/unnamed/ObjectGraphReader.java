/*
 * Stand-in for the resource-protection runtime's reader of serialized cipher objects, which is not
 * served. It serves only to read hidden resources, so reading fails.
 */
package unnamed;

import java.io.InputStream;
import java.util.Map;

public class ObjectGraphReader {
    public ObjectGraphReader(InputStream input, Map classRegistry, Map instanceCache) {
    }

    public Object readNext() {
        throw new UnsupportedOperationException("the resource-protection runtime is not available");
    }
}
