/* Stand-in for Forge's packet targets. */
package net.minecraftforge.network;

public class PacketDistributor<T> {
    /**
     * Forge offers more targets, such as a single player; only ALL exists here.
     */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() { return new PacketTarget(this); }

    public record PacketTarget(PacketDistributor<?> distributor) {}
}
