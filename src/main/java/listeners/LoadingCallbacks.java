package listeners;

/** Loading state and errors of a screen (NewTestTitleActivity). */
public interface LoadingCallbacks {
    void onLoadingStarted();

    void onLoadingFinished();

    void onErrorMessage(String error);

    void onRefresh();
}
