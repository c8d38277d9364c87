/*
 * Exposes a raw list of annotations from any implementing type.
 */
package unnamed;

import java.util.List;

public interface Annotated {

    List getAnnotations();

}
