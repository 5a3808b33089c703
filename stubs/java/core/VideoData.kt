// Stands in for the Mux Data SDK's CustomerVideoData (com.mux.stats.sdk.core.model), which no registry
// serves: the video's data a session sends with every event (value first, key second, as MetadataRecord).
package core

import app.core.MetadataRecord

class VideoData {
    val query = MetadataRecord()
}
