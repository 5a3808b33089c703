/*
 * Holds a String for bz0; a(module) returns module.k().u(), and toString quotes a, e.g. abc as
 * "abc".
 */
package app.core

import app.core.bz0
import app.core.du4
import app.core.j04

class StringValue2(value: String) : bz0<String>(value) {
    override fun a(module: du4): j04 = module.k().u()
    override fun toString(): String = "\"$a\""
}
