/*
 * A single-method interface that maps one value to another; the tests pass lambdas for it.
 */
package prefs;

public interface Transformer {
    Object transform(Object value);
}
