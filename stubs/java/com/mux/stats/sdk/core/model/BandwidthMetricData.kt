// Stand-in for the Mux Data SDK's BandwidthMetricData (com.mux.stats.sdk.core.model), which no registry serves:
// the record of one loaded media segment that the player binding keeps by load task id.
package com.mux.stats.sdk.core.model

class BandwidthMetricData
