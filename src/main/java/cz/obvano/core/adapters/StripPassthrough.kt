package cz.obvano.core.adapters

import cz.obvano.domain.model.StripItem

/** Identity transform applied to each strip item before it is submitted. */
class StripPassthrough : suspend (StripItem) -> StripItem {
    /**
     * Returns the same instance, so items reach the adapter unchanged.
     */
    override suspend fun invoke(value: StripItem): StripItem {
        return value
    }

}
