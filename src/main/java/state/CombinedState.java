package state;

import holder.ViewModelHolder;

import javax.inject.Provider;

/**
 * The state ItemBindingProvider builds from its providers: two view-model holders, the item and
 * the screen state, and a provider that is resolved only when the state needs it.
 */
public final class CombinedState {

    public final ViewModelHolder primary;
    public final ViewModelHolder secondary;
    public final ItemState itemState;
    public final UiState uiState;
    public final Provider provider;

    public CombinedState(ViewModelHolder primary, ViewModelHolder secondary, ItemState itemState, UiState uiState, Provider provider) {
        this.primary = primary;
        this.secondary = secondary;
        this.itemState = itemState;
        this.uiState = uiState;
        this.provider = provider;
    }
}
