/*
 * Declares filter hooks for records, sources, categories, timed entries and details; each default
 * returns true, so implementers override only the checks they need.
 */
package com.intellij.ide.bitmask;

import org.jetbrains.annotations.Nullable;

interface EventFilter {

	default boolean acceptRecord(@Nullable String id, String message, long bitmask) {
		return true;
	}

	default boolean acceptSource(String sourceName,long bitmask) {
		return true;
	}

	default boolean acceptCategory(String categoryName,long bitmask) {
		return true;
	}

	/**
	 * Unlike the other hooks, this one takes no bitmask, and groupName may be null.
	 */
	default boolean acceptTimed(long millisTime,@Nullable String groupName) {return true;}

	default boolean acceptDetail(@Nullable String id,long bitmask) {return true;}

}
