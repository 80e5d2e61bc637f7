/*
 * Base contract for anything that can report a list of annotations.
 */
package app.reflect;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
