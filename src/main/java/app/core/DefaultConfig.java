/*
 * Config group with ordering 1 whose children are added in order: ModeConfig(2), then a
 * BasicConfig, then ModeConfig(1).
 */
package app.core;

public final class DefaultConfig extends ConfigGroup {
    public DefaultConfig() {
        setOrdering(1);
        addChild(new ModeConfig(2));
        addChild(new BasicConfig());
        addChild(new ModeConfig(1));
    }
}
