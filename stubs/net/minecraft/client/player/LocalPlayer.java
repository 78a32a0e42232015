// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Keeps the messages it was shown. */
public class LocalPlayer {
    public final List<Component> messages = new ArrayList<>();

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
