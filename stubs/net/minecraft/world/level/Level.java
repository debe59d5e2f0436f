// Game stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level implements BlockGetter {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;
    public long m_8044_() { return dayTime; }
    public void m_8615_(long dayTime) { this.dayTime = dayTime; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public void m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    /**
     * Only removes the entry; both other arguments are ignored, so nothing drops, unlike the game.
     */
    public void m_46953_(BlockPos pos, boolean drop, Entity entity) { blocks.remove(pos); }
    // One above the top block of the column, in the game's build height of -64 to 319.
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = 319; y >= -64; y--) {
            BlockState state = m_8055_(new BlockPos(x, y, z));
            if (type == Heightmap.Types.WORLD_SURFACE ? !state.m_60795_() : state.m_60734_().f_60443_) return y + 1;
        }
        return -64;
    }
    public void m_7967_(Entity entity) { entities.add(entity); }
    public List<Entity> entities() { return entities; }
}
