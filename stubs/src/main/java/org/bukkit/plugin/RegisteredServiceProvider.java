// Stand-in for the Bukkit 1.12 API: a service a plug-in provides to the others.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

    private final T provider;

    /**
     * Only the provider is kept here; Bukkit also keeps the service and plug-in.
     */
    public RegisteredServiceProvider(Class<T> service, T provider, Plugin plugin) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
