/*
 * Makes GetVideoByIdUseCase another name for VideoDetailUseCase; both refer to one class.
 */
package app.core

typealias GetVideoByIdUseCase = VideoDetailUseCase
