package app.core

import androidx.media3.exoplayer.drm.ExoMediaDrm

typealias ProvisionRequest = ExoMediaDrm.ProvisionRequest

typealias KeyRequest = ExoMediaDrm.KeyRequest
