// Game stand-in.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static Minecraft m_91087_() { return INSTANCE; }
}
