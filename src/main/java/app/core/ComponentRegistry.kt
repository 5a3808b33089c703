/*
 * Holds Coil image-loading components as lists, pairing each mapper, keyer and fetcher factory
 * with the class it handles. The nested Builder starts from empty lists or from copies of an
 * existing registry's lists and accepts additions. Its build() passes every list through
 * CollectionUtils.toImmutableList into a new registry.
 */
package app.core

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper

class ComponentRegistry(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val keyers: List<Pair<Keyer<*>, Class<*>>>,
    val fetcherFactories: List<Pair<Fetcher.Factory<*>, Class<*>>>,
    val decoderFactories: List<Decoder.Factory>,
) {

    /**
     * Creates a registry with no components of any kind.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    class Builder {
        val interceptors: MutableList<Interceptor>
        val mappers: MutableList<Pair<Mapper<*, *>, Class<*>>>
        val keyers: MutableList<Pair<Keyer<*>, Class<*>>>
        val fetcherFactories: MutableList<Pair<Fetcher.Factory<*>, Class<*>>>
        val decoderFactories: MutableList<Decoder.Factory>

        constructor() {
            interceptors = ArrayList()
            mappers = ArrayList()
            keyers = ArrayList()
            fetcherFactories = ArrayList()
            decoderFactories = ArrayList()
        }

        // Copies each list from the given registry, so additions to this builder leave that
        // registry's lists untouched.
        constructor(registry: ComponentRegistry) {
            interceptors = registry.interceptors.toMutableList()
            mappers = registry.mappers.toMutableList()
            keyers = registry.keyers.toMutableList()
            fetcherFactories = registry.fetcherFactories.toMutableList()
            decoderFactories = registry.decoderFactories.toMutableList()
        }


        // Appends, so factories keep the order in which they were added; adding one twice keeps
        // both entries.
        fun addFetcher(factory: Fetcher.Factory<*>, type: Class<*>) {
            fetcherFactories += Pair(factory, type)
        }


        fun addMapper(mapper: Mapper<*, *>, type: Class<*>) {
            mappers.add(Pair(mapper, type))
        }
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                CollectionUtils.toImmutableList(interceptors),
                CollectionUtils.toImmutableList(mappers),
                CollectionUtils.toImmutableList(keyers),
                CollectionUtils.toImmutableList(fetcherFactories),
                CollectionUtils.toImmutableList(decoderFactories)
            )
        }
    }

}
