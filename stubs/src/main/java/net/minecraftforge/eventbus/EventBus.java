// Stand-in of Forge 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {

    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Unlike Forge, which takes a class for its static listeners or an instance for its
        // non-static ones, this stub accepts only a Class; any instance fails the cast.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            method.setAccessible(true);
            // Forge's check that a listener has exactly one Event parameter is missing here.
            add(method.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalArgumentException("Cannot resolve the event type of " + listener);
        }
        add(type, EventPriority.NORMAL, false, event -> listener.accept((T) event));
    }

    private void add(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        listeners.add(new Listener(type, priority, receiveCanceled, call));
        listeners.sort(Comparator.comparing(Listener::priority)); // stable: same priority keeps its order
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type.isInstance(event) && (!event.isCanceled() || listener.receiveCanceled)) {
                listener.call.accept(event);
            }
        }
        return event.isCanceled();
    }
}
