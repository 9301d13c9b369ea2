/*
 * Holds plain state for a Branch session along with a JsonConverter instance; every other field
 * starts null.
 */
package branch;

import io.branch.referral.BranchError;

import java.util.HashMap;

/** A Branch session's state: params or an error kept until a result waits for them. */
public class BranchHandler {
    public final JsonConverter converter = new JsonConverter();
    public HashMap pendingParams;
    public PendingResult initResult;
    public BranchError initError;
}
