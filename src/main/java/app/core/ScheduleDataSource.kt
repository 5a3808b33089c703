/*
 * Data source exposing schedule and live lists plus the EPG cache.
 */
package app.core

interface ScheduleDataSource : DataSource {

    fun getScheduleData(): LiveList

    fun getEpgCache(): EpgCache

    fun getLiveSchedule(): LiveList
}
