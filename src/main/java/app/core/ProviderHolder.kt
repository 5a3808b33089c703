/*
 * Holds a DrawableSource provider and exposes it as a ValueProvider.
 */
package app.core

class ProviderHolder(source: InstanceProvider<DrawableSource>) : InstanceFactory {
  val source: ValueProvider<DrawableSource> = source
}
