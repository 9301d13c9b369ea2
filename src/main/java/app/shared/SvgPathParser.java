/*
 * Turns SVG path data text into an array of PathNode commands and offers helpers on such arrays.
 * parsePathData splits the string at each command letter, reads the numbers after the letter into
 * a float array, and trims that array with copyOfFloats. haveSameShape compares two parsed paths
 * only by command letter and parameter count. deepCopyPath rebuilds each node.
 */
package app.shared;

import common.CommonUtils;
import graphics.PathNode;

import java.util.ArrayList;

public abstract class SvgPathParser {

	/**
	 * Returns an empty array for an empty string. A parse failure throws a RuntimeException naming
	 * the segment that failed.
	 */
	public static PathNode[] parsePathData(String pathData) {
		ArrayList<PathNode> pathDataNodeList = new ArrayList<PathNode>();
		// end starts at 1 so the first character, normally the command letter, is never taken as a
		// segment boundary.
		int end = 1;
		int start = 0;
		for (; end < pathData.length(); end++) {
			// Advance to the next command letter; 'e' and 'E' belong to exponents.
			for (; end < pathData.length(); end++) {
				char c = pathData.charAt(end);
				// The products are non-positive only between the bounds: c is in 'A'..'Z' or
				// 'a'..'z'.
				if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
					break;
				}
			}
			// trim removes surrounding spaces, so charAt(0) below is the command letter.
			String segment = pathData.substring(start, end).trim();
			if (!segment.isEmpty()) {
				float[] params;
				if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
					try {
						// Each number takes at least one char, so the segment length is enough
						// room; copyOfFloats trims the array to count later.
						float[] values = new float[segment.length()];
						int length = segment.length();
						// Scanning starts after the command letter. For "M10-5.5.5" it reads "10",
						// then "-5.5", then ".5", giving params 10, -5.5 and 0.5.
						int idx = 1;
						int count = 0;
						while (idx < length) {
							int pos = idx;
							boolean exp = false;
							boolean dec = false;
							boolean endOfNumber = false;
							boolean keepChar = false;
							for (; pos < segment.length(); pos++) {
								char ch = segment.charAt(pos);
								if (ch != ' ') {
									if (ch != 'E' && ch != 'e') {
										switch (ch) {
											case ',':
												exp = false;
												endOfNumber = true;
												break;
											case '-':
												// A minus that does not follow an exponent starts the next number.
												if (pos != idx && !exp) {
													exp = false;
													endOfNumber = true;
													keepChar = true;
													break;
												}
												exp = false;
												break;
											case '.':
												if (!dec) {
													exp = false;
													dec = true;
													break;
												}
												// A second dot starts the next number.
												exp = false;
												endOfNumber = true;
												keepChar = true;
												break;
											default:
												exp = false;
												break;
										}
									} else {
										// Marks an exponent, so a '-' right after it, as in
										// "1e-5", stays part of the number.
										exp = true;
									}
								} else {
									exp = false;
									endOfNumber = true;
								}
								if (endOfNumber) {
									break;
								}
							}
							// Two separators in a row, such as ", ", leave an empty span, which is
							// skipped instead of being parsed.
							if (idx < pos) {
								values[count] = Float.parseFloat(segment.substring(idx, pos));
								count++;
							}
							// A kept '-' or '.' begins the next number, so scanning restarts on it
							// instead of after it.
							if (keepChar) {
								idx = pos;
							} else {
								idx = pos + 1;
							}
						}
						params = copyOfFloats(values, count);
					} catch (NumberFormatException e) {
						throw new RuntimeException(CommonUtils.concat("error in parsing \"", segment, "\""), e);
					}
				} else {
					// z and Z segments get an empty parameter array without scanning the rest of
					// the segment.
					params = new float[0];
				}
				char type = segment.charAt(0);
				pathDataNodeList.add(new PathNode(type, params));
			}
			// The outer loop's end++ then moves the search past this command letter.
			start = end;
		}
		// A trailing single command letter
		if (end - start == 1 && start < pathData.length()) {
			// For "M1 2z", the loop stops with start at 4 and end at 5, so 'z' is added here with
			// no params.
			char type = pathData.charAt(start);
			float[] params = new float[0];
			pathDataNodeList.add(new PathNode(type, params));
		}

		return pathDataNodeList.toArray(new PathNode[0]);
	}

	/**
	 * Returns false if either array is null. Paths with the same command letters and parameter
	 * counts but different numbers count as the same shape.
	 */
	public static boolean haveSameShape(PathNode[] pathData0, PathNode[] pathData1) {
		if (pathData0 == null || pathData1 == null) {
			return false;
		} else {
			if (pathData0.length != pathData1.length) {
				return false;
			}

			for (int i = 0; i < pathData0.length; ++i) {
				if (pathData0[i].type != pathData1[i].type || pathData0[i].params.length != pathData1[i].params.length) {
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Throws IllegalArgumentException for a negative newLength. A newLength above source.length
	 * pads with zeros, and a smaller one truncates.
	 */
	public static float[] copyOfFloats(float[] source, int newLength) {
		if (newLength < 0) {
			throw new IllegalArgumentException();
		} else {
			int length = source.length;
			if (length < 0) {
				throw new ArrayIndexOutOfBoundsException();
			} else {
				int copyLength = Math.min(newLength, length);
				float[] result = new float[newLength];
				System.arraycopy(source, 0, result, 0, copyLength);
				return result;
			}
		}
	}

	/**
	 * Each node is rebuilt through PathNode's copy constructor, so the returned array holds no
	 * node object from source.
	 */
	public static PathNode[] deepCopyPath(PathNode[] source) {
		PathNode[] copy = new PathNode[source.length];

		for (int i = 0; i < source.length; ++i) {
			copy[i] = new PathNode(source[i]);
		}

		return copy;
	}
}
