/*
 * Prints each node that SvgPathParser returns for the first argument as its letter and numbers,
 * for example "L [1.0, 2.0]". Any runtime failure prints its message and exits with status 1.
 */
import app.shared.SvgPathParser;
import graphics.PathNode;

import java.util.Arrays;

/** Parses the SVG path data given on the command line and prints each node. */
public class ParsePath {

    public static void main(String[] args) {
        try {
            for (PathNode node : SvgPathParser.parsePathData(args[0])) {
                System.out.println(node.type + " " + Arrays.toString(node.params));
            }
        } catch (RuntimeException e) {
            // A missing argument also lands here, as the ArrayIndexOutOfBoundsException thrown by
            // args[0].
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
