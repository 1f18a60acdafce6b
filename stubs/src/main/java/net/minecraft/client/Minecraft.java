/* Stand-in for Minecraft's client: its player, level and the entity under the crosshair. */
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public ClientLevel f_91073_;
    public Entity f_91076_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
