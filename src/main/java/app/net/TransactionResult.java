package app.net;

/**
 * The billing result BillingManager reports for setup, queries and purchases.
 */
public class TransactionResult extends BillingResult {
    public TransactionResult(int responseCode, String message) {
        super(responseCode, message);
    }
}
