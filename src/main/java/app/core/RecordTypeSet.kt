/*
 * Builds an EnumList from a Details value, its string table, the set of its indices and a flat
 * record list. Records a, b and c with counts 2, 0 and 1 give the list [a, a, c].
 */
package app.core

import java.util.ArrayList

class RecordTypeSet(types: Details, strings: Array<String>) :
    EnumList<Details.Record>(strings,
        set(types),
        list(types)) {
    companion object {
        private fun set(types: Details): Set<Int> {
            val indexList = types.indexList
            // An empty index list gives the shared empty set; duplicate indices collapse into one
            // entry.
            return if (indexList.isEmpty()) emptySet() else indexList.toSet()
        }


        private fun list(types: Details): ArrayList<Details.Record> {
            val recordList: List<Details.Record> = types.recordList
            val arrayList = ArrayList<Details.Record>()
            arrayList.ensureCapacity(recordList.size)
            // each record is repeated as many times as its count says
            for (record in recordList) {
                for (i in 0 until record.count) {
                    arrayList.add(record)
                }
            }
            // Capacity was reserved only for the record count, and expansion can grow past it or
            // leave it unused; trimming drops the slack.
            arrayList.trimToSize()
            return arrayList
        }
    }
}
