package app.core

// Marker type without members.
interface MarkerInterface
