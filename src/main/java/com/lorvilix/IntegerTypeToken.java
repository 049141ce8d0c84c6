/*
 * Always answers Integer.class from getType, whatever activity it was built with.
 */
package com.lorvilix;

import java.lang.reflect.Type;

/**
 * The type under which the app wall reads its load-more offset from the ad SDK's store.
 */
final class IntegerTypeToken {
	IntegerTypeToken(RLA activity) {
	}

	final Type getType() {
		return Integer.class;
	}
}
