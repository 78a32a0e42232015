// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    /** Adds the static {@link SubscribeEvent} methods of a class. */
    void register(Object target);

    /** Runs every listener for the event's type, in priority order. */
    boolean post(Event event);
}
