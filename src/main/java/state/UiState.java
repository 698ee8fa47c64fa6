package state;

/** The screen part of a {@link CombinedState}, handed out by a Provider. */
public class UiState {
}
