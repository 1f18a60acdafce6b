/* Stand-in for Minecraft's (integrated) server: one level and the command tree. */
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();

    public ServerLevel m_129783_() { return overworld; }

    public Commands m_129892_() { return commands; }

    /** The server console's source, with every permission. */
    public CommandSourceStack m_129893_() { return new CommandSourceStack(null, 4); }
}
