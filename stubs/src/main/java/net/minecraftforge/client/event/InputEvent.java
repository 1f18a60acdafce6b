/* Stand-in for Forge's input events (no keyboard reaches the stand-in). */
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {}
}
