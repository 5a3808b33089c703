/*
 * Holds a PlayerState in the read-only property settings and adds no behaviour.
 */
package app.core

class ConfigHolder(val settings: PlayerState)
