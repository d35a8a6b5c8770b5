package app.net;

/**
 * Outcome of a billing request: the store's response code (0 is success) and its message.
 */
public abstract class BillingResult {
    private final int response;
    private final String message;

    protected BillingResult(int response, String message) {
        this.response = response;
        // The store often sends no message; the code then stands in for it.
        this.message = message == null || message.isEmpty() ? "Billing response " + response : message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
