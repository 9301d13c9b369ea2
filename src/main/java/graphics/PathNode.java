/*
 * Stores one path command's letter and numbers, and has a constructor that makes a deep copy.
 */
package graphics;

import java.util.Arrays;

/** One command of SVG path data: its letter and numbers. */
public class PathNode {
    public char type;
    public float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Copies params, so editing the copy's numbers leaves the source unchanged; the other
     * constructor keeps the given array.
     */
    public PathNode(PathNode node) {
        this.type = node.type;
        this.params = Arrays.copyOf(node.params, node.params.length);
    }
}
