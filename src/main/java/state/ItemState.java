package state;

/** The item part of a {@link CombinedState}, handed out by a Provider. */
public class ItemState {
}
