/* Stand-in for Minecraft's (integrated) server: one level, the command tree, and the tasks other threads hand to the server thread (the one that started it). */
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer implements Executor {
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();

    public ServerLevel m_129783_() { return overworld; }

    public Commands m_129892_() { return commands; }

    /** The server console's source, with every permission. */
    public CommandSourceStack m_129893_() { return new CommandSourceStack(null, 4); }

    /** Runs the task now on the server thread; from any other thread, queues it for the server's next tick. */
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run();
        else pendingTasks.add(task);
    }

    /** What a tick does first: runs the queued tasks, on the server thread. */
    public void m_18699_() {
        for (Runnable task; (task = pendingTasks.poll()) != null; ) task.run();
    }
}
