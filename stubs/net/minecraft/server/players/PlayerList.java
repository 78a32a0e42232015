// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Keeps the messages broadcast to every player. */
public class PlayerList {
    public final List<Component> messages = new ArrayList<>();

    public void m_240416_(Component message, boolean overlay) { messages.add(message); }
}
