/*
 * An empty class that declares ProviderSpec and adds no members.
 */
package app.core;

public class ProviderBase2 implements ProviderSpec {}
