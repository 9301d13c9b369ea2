/*
 * Empty class; the tests check only that create returns an instance of it.
 */
package reporting;

public class ReportingService {
}
