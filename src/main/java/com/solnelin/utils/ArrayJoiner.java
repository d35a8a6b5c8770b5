/*
 * Joins strings, or ints converted to decimal text, with the separator between neighbours;
 * joinInts converts each value and delegates to join.
 */
package com.solnelin.utils;

public class ArrayJoiner {
	
	public static String joinInts(int [] ints, String separator) {
		String[] strings=new String[ints.length];
		for(int i=0;i<ints.length;i++) {
			strings[i]=""+ints[i];
			
		}
		return join(strings, separator);
	}

	public static String join(String[] strings, String separator) {
		int length = strings.length;
		// An empty array gives null, not an empty string.
		if (length == 0) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		result.append(strings[0]);
		for (int i = 1; i < length; i++) {
			result.append(separator);
			result.append(strings[i]);
		}
		return result.toString();
	}
}
