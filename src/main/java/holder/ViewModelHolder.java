package holder;

/**
 * One of the two view-model parts a {@link state.CombinedState} is built from; a Provider hands
 * it out (ItemBindingProvider resolves two of them).
 */
public class ViewModelHolder {
}
