/* Stand-in for RongCloud IMKit's row provider list (io.rong.imkit.widget.adapter; IM SDK, not served here): an item is shown by the first provider that takes it, else by the first one. */
package io.rong.imkit.widget.adapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProviderManager<T> {

    private final List<IViewProvider<T>> providers = new CopyOnWriteArrayList<>();

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts provider in the place of the one of class oldProviderClass (added when there is none). */
    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** The index of the provider for item (its view type); -1 with no provider at all. */
    public int getProviderIndex(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) return i;
        }
        return providers.isEmpty() ? -1 : 0;
    }

    public IViewProvider<T> getProvider(int index) {
        return index >= 0 && index < providers.size() ? providers.get(index) : null;
    }
}
