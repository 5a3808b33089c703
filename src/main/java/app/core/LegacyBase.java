/*
 * A deprecated, empty final subclass of BaseComponent that adds no behavior.
 */
package app.core;

@Deprecated
public final class LegacyBase extends BaseComponent {
}
