/*
 * Interface joining DataSource2 and ManagedResource that adds an error listener, a source getter
 * and reset.
 */
package app.core

interface PlayerDataSource : DataSource2, ManagedResource {

	fun setListener(l: (PlayerError) -> Unit)

	fun getSource(): ClassName

	fun reset()
}
