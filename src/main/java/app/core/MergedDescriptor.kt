/*
 * Interface joining Descriptor and CallableMember that declares no members of its own.
 */
package app.core

interface MergedDescriptor : Descriptor, CallableMember
