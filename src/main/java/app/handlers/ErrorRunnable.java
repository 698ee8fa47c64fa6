package app.handlers;

/**
 * An error handed to a waiting callback on its executor. kind picks the callback:
 * 7 answers a database token request with the error's message.
 */
public final class ErrorRunnable implements Runnable {

    public final Object target;
    public final Object message;
    public final int kind;

    public ErrorRunnable(Object target, Object message, int kind) {
        this.target = target;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((md.TokenProvider.GetTokenCompletionListener) target).onError((String) message);
                return;
            default:
                return;
        }
    }
}
