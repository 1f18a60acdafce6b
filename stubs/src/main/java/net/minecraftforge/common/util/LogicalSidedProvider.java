/* Stand-in for Forge's per-side lookups: the client's level. */
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.LogicalSide;

public class LogicalSidedProvider<T> {
    public static final LogicalSidedProvider<Optional<Level>> CLIENTWORLD =
            new LogicalSidedProvider<>(side -> side == LogicalSide.CLIENT ? Optional.ofNullable(Minecraft.m_91087_().f_91073_) : Optional.empty());
    private final Function<LogicalSide, T> lookup;

    private LogicalSidedProvider(Function<LogicalSide, T> lookup) { this.lookup = lookup; }

    public T get(LogicalSide side) { return lookup.apply(side); }
}
