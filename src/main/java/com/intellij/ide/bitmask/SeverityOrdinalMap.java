package com.intellij.ide.bitmask;

// Maps each Severity ordinal to its switch case index.
class SeverityOrdinalMap {
	/**
	 * Sized to all severities; those not assigned below keep 0.
	 */
	static final int[] severityOrdinals = new int[Severity.values().length];

	static {
		severityOrdinals[Severity.ERR.ordinal()] = 1;
		severityOrdinals[Severity.WARN.ordinal()] = 2;
		severityOrdinals[Severity.INFO.ordinal()] = 3;
	}

}
