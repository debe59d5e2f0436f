// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean f_60443_;
    private final BlockState defaultState = new BlockState(this);
    public Block(BlockBehaviour.Properties properties) { this.f_60443_ = properties.hasCollision; }
    /**
     * Always false here; the game decides by shape and fluid.
     */
    public boolean m_7420_(BlockState state, BlockGetter getter, BlockPos pos) { return false; }
    public BlockState m_49966_() { return defaultState; }
}
