/*
 * Marks dashboard parts that belong to the mine flow and adds no members.
 */
package app.core

interface MineFlowMarker : DashboardMarker
