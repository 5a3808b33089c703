package core

import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.offline.model.DrmLicense

/** A loaded media to store: its provider and, for protected streams, the offline licence. */
class MediaLoadInfo(val mediaProvider: MediaProvider, val license: DrmLicense?)
