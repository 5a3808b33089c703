/*
 * Adapter with no members of its own; all of its behaviour comes from AdapterBase.
 */
package app.core;

public final class MwAdapter extends AdapterBase {
}
