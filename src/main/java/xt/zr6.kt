/*
 * A covariant interface that extends KAnnotatedElement and adds no members.
 */
package xt

import kotlin.reflect.KAnnotatedElement

public interface zr6<out Q> : KAnnotatedElement
