/*
 * Keeps service providers by name and forwards workspace change operations to them in ascending
 * priority order. Registration goes through a lazily created singleton whose constructor
 * subscribes it as a listener to all workspaces, and a static switch can silence every
 * notification. A provider is initialized right after it is added.
 */
package at.jku.isse.designspace.core.foundation;

import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.workspace.WorkspaceChangeOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ServiceRegistry implements WorkspaceListener {

    /**
     * Static, so it mutes every registry instance, not only the singleton.
     */
    protected static boolean servicesEnabled = true;

    /**
     * For this prototype, we use a singleton
     */
    private static ServiceRegistry instance;

    public static void enableEveryService() {
        servicesEnabled = true;
    }

    public static void disableEveryService() {
        servicesEnabled = false;
    }

    private Map<String, ServiceProvider> services = new HashMap<>();
    /**
     * Sorted copy of the services, rebuilt on each registration.
     */
    private List<ServiceProvider> orderedServices;

    public ServiceRegistry() {
        Workspace.ADD_LISTENER_FOR_ALL_WORKSPACES(this);
    }

    public static void registerService(ServiceProvider serviceProvider) {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        // A second provider with an already known name is ignored: it is neither stored nor
        // initialized.
        if (instance.services.containsKey(serviceProvider.getName()))
            return;
        instance.services.put(serviceProvider.getName(), serviceProvider);
        // Lower getPriority values come first; for example, priorities 3 and 1 give the order 1,
        // 3.
        instance.orderedServices = instance
                .services
                .values()
                .stream()
                .sorted((a, b) -> Integer.compare(a.getPriority(), b.getPriority()))
                .collect(Collectors.toList());
        serviceProvider.initialize();
    }

    private Integer getPriority() {
        return 1;
    }

    private String getName() {
        return null;
    }

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    /**
     * Used by DesignSpace.init to start with an empty registry; later registerService calls add to
     * this instance.
     */
    public static void setInstance(ServiceRegistry registry) {
        instance = registry;
    }

    public Collection<ServiceProvider> getAllRegisteredServices() {
        return services.values();
    }

    public ServiceProvider getServiceProvider(String name) {
        return services.get(name);
    }

    @Override
    public void notifyWorkspaceOperation(Workspace workspace, WorkspaceOperation wsOperation) {
        if (!servicesEnabled)
            return;
        // Only change operations reach the providers; any other operation kind is dropped here.
        // Providers are sorted afresh on each call, by ascending priority.
        if (wsOperation instanceof WorkspaceChangeOperation) {
            for (Iterator<ServiceProvider> it = services
                    .values()
                    .stream()
                    .sorted((a, b) -> Integer.compare(a.getPriority(), b.getPriority()))
                    .iterator(); it.hasNext(); ) {
                ServiceProvider provider = it.next();
                provider.notifyWorkspaceOperation(workspace, wsOperation);
            }
        }
    }
}
