// Stands in for the ExoPlayer type the Mux Data SDK's media3 session takes (no registry serves the SDK):
// the app's player interface, MediaPlayerApi (ExoPlayer's members), which MediaPlayerImpl implements.
package core

typealias ExoPlayerApi = app.core.MediaPlayerApi
