/*
 * Interface whose companion shares one ValueHolder wrapping DefaultValues.EMPTY.
 */
package app.core

interface ScenarioHolder<T> {

    companion object Instances {
        val defaultValue = ValueHolder(DefaultValues.EMPTY)
    }
}
