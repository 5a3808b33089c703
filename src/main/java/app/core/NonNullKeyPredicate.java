package app.core;

import java.util.Map;

/**
 * Accepts map entries whose key is not null.
 */
public final class NonNullKeyPredicate implements Condition {

	@Override
	public boolean apply(Object input) {
		// Input must be a Map.Entry: another type throws ClassCastException, and null throws
		// NullPointerException.
		return ((Map.Entry) input).getKey() != null;
	}
}
