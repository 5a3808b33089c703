package app.core

import coil.decode.VideoFrameDecoder

/** Coil's decoder of a video file's frame, for images of downloaded videos (coil-video). */
typealias FrameDecoderFactory = VideoFrameDecoder.Factory
