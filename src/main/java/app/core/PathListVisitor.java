/*
 * Callback that receives a ListIterator over PathElement items so it can walk them.
 */
package app.core;

import java.util.ListIterator;

public interface PathListVisitor {
    void visit(ListIterator<PathElement> listIterator);
}
