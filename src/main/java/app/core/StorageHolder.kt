package app.core

import com.evnorix.ottplayer.offline.StoredMediaProvider

/** The stored media in use now (played or being downloaded); the store manager clears it on logout. */
class StorageHolder {
    @Volatile
    var current: StoredMediaProvider? = null
}
