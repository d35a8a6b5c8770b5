package com.solnelin.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions and lookups over arrays and lists of notes and names.
 */
public class ArrayHelper {

	public static ArrayList<Integer> IntToArrayList(int[] ints) {
		ArrayList<Integer> list = new ArrayList<Integer>(ints.length);
		for (int i : ints) {
			list.add(i);
		}
		return list;
	}

	public static int[] toIntArray(List<Integer> list) {
		int[] ints = new int[list.size()];
		for (int i = 0; i < ints.length; i++) {
			ints[i] = list.get(i);
		}
		return ints;
	}

	public static String[] toStringArray(List<String> list) {
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Returns a sorted copy, so the caller's array keeps its order.
	 */
	public static int[] sort(int[] ints) {
		int[] sorted = ints.clone();
		Arrays.sort(sorted);
		return sorted;
	}

	/**
	 * Null for an empty list.
	 */
	public static Integer max(List<Integer> list) {
		Integer max = null;
		for (Integer i : list) {
			if (max == null || i > max) {
				max = i;
			}
		}
		return max;
	}

	/**
	 * Null for an empty list.
	 */
	public static Integer min(List<Integer> list) {
		Integer min = null;
		for (Integer i : list) {
			if (min == null || i < min) {
				min = i;
			}
		}
		return min;
	}

	/**
	 * Index of the first element equal to item, or -1.
	 */
	public static <T> int indexOf(T[] array, T item) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == null ? item == null : array[i].equals(item)) {
				return i;
			}
		}
		return -1;
	}
}
