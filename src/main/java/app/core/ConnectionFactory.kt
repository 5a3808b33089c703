/*
 * Builds a ConnectionImpl by passing the config's context, name, factory, connection and fallback
 * type through unchanged.
 */
package app.core

internal class ConnectionFactory : Connection.Factory {
    override fun create(config: Connection.Config): Connection =
        ConnectionImpl(
            config.context,
            config.name,
            config.connectionFactory,
            config.connection,
            config.fallbackType
        )
}
