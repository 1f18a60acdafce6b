/* Stand-in for Minecraft's server player, with the permission level the server gives it. */
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final int permissionLevel;

    public ServerPlayer(ServerLevel level, int permissionLevel) {
        super(level);
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, permissionLevel); }
}
