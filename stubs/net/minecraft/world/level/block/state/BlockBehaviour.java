// Game stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    public static class Properties {
        public boolean hasCollision = true;
        public static Properties m_284310_() { return new Properties(); }
        /**
         * Color and strength are discarded here, while the game stores them.
         */
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60910_() { hasCollision = false; return this; }
    }
}
