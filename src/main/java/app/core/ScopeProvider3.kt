package app.core

import app.core.yp6

/**
 * Implementers expose one yp6 scope through the scope property.
 */
interface ScopeProvider3 {
    val scope: yp6
}
