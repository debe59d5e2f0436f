// Game stand-in.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    private double x, y, z;
    private float yRot, xRot, maxUpStep;
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);
    private boolean onGround;
    public float f_19859_;
    public boolean f_19850_;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public void m_8119_() { m_6075_(); }
    public void m_6075_() {}
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos m_20183_() { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }
    public float m_20205_() { return type.width(); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public float m_146909_() { return xRot; }
    protected void m_19915_(float yaw, float pitch) { yRot = yaw; xRot = pitch; }
    public void m_5616_(float yaw) {}
    public void m_5618_(float yaw) {}
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 velocity) { deltaMovement = velocity; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void m_20242_(boolean noGravity) {}
    public void m_274367_(float step) { maxUpStep = step; }
    public boolean m_20096_() { return onGround; }
    /**
     * Looks only at the feet block and the one below, not the game's fluid tracking.
     */
    public boolean m_20069_() {
        BlockPos feet = m_20183_();
        return level.m_8055_(feet).m_60734_() == Blocks.f_49990_ || level.m_8055_(feet.m_7918_(0, -1, 0)).m_60734_() == Blocks.f_49990_;
    }
    public LivingEntity m_6688_() { return !passengers.isEmpty() && passengers.get(0) instanceof LivingEntity driver ? driver : null; }
    public boolean m_20329_(Entity vehicle) { return vehicle.passengers.add(this); }
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
    /**
     * Only column heights here, not the game's box collision: x and z move unless the new column's
     * ground is above y plus the step height, and y never goes under the ground.
     */
    public void m_6478_(MoverType type, Vec3 delta) {
        double nx = x + delta.f_82479_, nz = z + delta.f_82481_;
        int ground = groundAt(nx, nz);
        if (ground > y + maxUpStep) ground = groundAt(nx = x, nz = z);
        onGround = y + delta.f_82480_ <= ground;
        m_6034_(nx, Math.max(y + delta.f_82480_, ground), nz);
        if (onGround) deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
    }
    private int groundAt(double x, double z) {
        return level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(x), Mth.m_14107_(z));
    }
}
