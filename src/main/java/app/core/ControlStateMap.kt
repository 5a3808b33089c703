/*
 * Wraps an EnumMap keyed by ControlType that holds ControlState values.
 */
package app.core

import java.util.EnumMap

class ControlStateMap(val stateMap: EnumMap<ControlType, ControlState>)
