/*
 * Holds a data key, the value stored under it and its DataInfo together; all three fields are
 * fixed at construction.
 */
package app.core;

public final class Triplet<DataType> {

    public final DataKey<DataType> key;
    public final DataType value;
    public final DataInfo info;

    public Triplet(DataKey<DataType> key, DataType value, DataInfo info) {
        this.key = key;
        this.value = value;
        this.info = info;
    }
}
