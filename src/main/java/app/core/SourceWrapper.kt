/*
 * Wraps a fixed DataSource, returns it unchanged and always reports it as not live.
 */
package app.core

class SourceWrapper(val source: DataSource) : DataSourceHolder {
    override fun isLive(): Boolean {
        return false
    }
    override fun getDataSource(): DataSource {
        return source
    }

    override fun toString(): String {
        return super.toString()
    }
}
