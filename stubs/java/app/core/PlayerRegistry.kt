// Stands in for the Mux Data SDK's player id factory (the holder of its generatePlayerId(context, view), which
// PlayerIdGenerator is the reference to and writes out).
package app.core

class PlayerRegistry {
    object IdFactory
}
