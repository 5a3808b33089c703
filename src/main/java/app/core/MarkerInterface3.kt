package app.core

/** Marks a type of the reflection model (what a simple type can be built from); it has no members. */
interface MarkerInterface3
