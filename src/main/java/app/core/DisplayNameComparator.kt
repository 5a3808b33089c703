/*
 * Orders NamedMember values by name using compareValues, where null sorts first.
 */
package app.core

import java.util.Comparator

class DisplayNameComparator<T> : Comparator<NamedMember> {
    override fun compare(left: NamedMember, right: NamedMember): Int {
        return compareValues(left.name, right.name)
    }
}
