// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Each block differs only in collision, unlike the game's blocks, which set their own properties.
 */
public class Blocks {
    public static final Block f_50016_ = soft(), f_49990_ = soft(), f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50034_ = soft(), f_50035_ = soft(), f_50036_ = soft(), f_50037_ = soft(), f_50038_ = soft(),
            f_50575_ = soft(), f_50576_ = soft(), f_50196_ = soft();
    private static Block soft() { return new Block(BlockBehaviour.Properties.m_284310_().m_60910_()); }
}
