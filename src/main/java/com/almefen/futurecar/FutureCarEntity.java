/*
 * Turns a boat into a steerable, fuel-limited car that can hover. Each tick runs the parent's
 * m_6075_, then charges from the time of day or a nearby charger, and aligns yaw with a player
 * driver. It then builds velocity from a smoothed throttle through either a flying branch (capped
 * height above the surface, fuel drain late in each 24000-tick day) or a ground branch (breaks
 * listed blocks ahead, climbs small steps), before clamping horizontal speed and moving. The
 * four-boolean setter stores input flags that are read on the next tick. Throttle is saved with
 * the entity; fuel is not.
 */
package com.almefen.futurecar;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class FutureCarEntity extends Boat {
    // --- Input state ---
    private boolean inputLeft, inputRight, inputForward, inputBack;

    /**
     * Signed push along the heading, eased toward a target each tick and clamped to [-0.06, 1.8].
     */
    private double throttle = 0.0;
    // Tuned constants (feel free to tweak)
    private static final double MAX_SPEED = 1.8D ;
    private static final double ACCEL = 0.14D;       // forward acceleration per tick when pressed
    private static final double REVERSE_ACC = 0.06D; // reverse acceleration
    private static final double TURN_SPEED_BASE = 4.0D;  // base yaw per tick; reduced at speed

    private static final double FLY_THRESHOLD = 0.7D; // start hovering above this speed
    private static final double FLY_LIFT = 0.08D;        // upward accel when above threshold
    private static final double GROUND_FRICTION = 0.86D;
    private static final double AIR_FRICTION = 0.99D;

    /**
     * Counts down by one per flying tick only when the day time is past 13000; charging refills it
     * by one per tick up to 6000. Flight needs it above zero, so it stops at 0.
     */
    public int fuel = 6000;

    public FutureCarEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);
        this.f_19850_ = true;
        this.m_274367_(1.1F);
    }

    /**
     * Stores the four key states for the next tick; left and right are discarded later when the
     * driver is a player.
     */
    public void m_38342_(boolean left, boolean right, boolean up, boolean down) {
        this.inputLeft = left;
        this.inputRight = right;
        this.inputForward = up;
        this.inputBack = down;
    }

    @Override
    public void m_8119_() {
        // Only the parent's m_6075_ is called, not super.m_8119_, so the inherited tick behaviour
        // of this overridden method is skipped and velocity is built entirely below.
        super.m_6075_();
        // Clears the flag that the flying branch sets to true, so it stays true only in ticks that
        // actually fly.
        this.m_20242_(false);
        // Charging happens below 13000 of each day or near a charger. Fuel drains only above
        // 13000, so at exactly 13000 nothing changes unless a charger is near.
        if (this.m_9236_().m_8044_() % 24000L < 13000 || isNearCharger()) {
            charge();
        }

        // Sync yaw with driver before movement logic to avoid delay
        syncYawToDriver();

        // Player drivers steer through yaw sync, so ignore strafe input
        if (this.m_6688_() instanceof Player) {
            this.inputLeft = false;
            this.inputRight = false;
        }

        // Counts the two inherited values down by one per tick, stopping at zero.
        if (this.m_38385_() > 0) this.m_38354_(this.m_38385_() - 1);
        if (this.m_38384_() > 0.0F) this.m_38311_(this.m_38384_() - 1.0F);

        // --- Steering: track yaw directly, Z follows yaw ---
        float yaw = this.m_146908_(); // current yaw in degrees

        Vec3 vel = this.m_20184_();
        double horizSpeed = Math.hypot(vel.f_82479_, vel.f_82481_);

        // Speed-based turning factor (less turn at max speed)
        float turn = (float) (TURN_SPEED_BASE * (1.0D - Math.min(horizSpeed / MAX_SPEED, 0.9D)));

        // Apply steering directly to yaw
        if (this.inputLeft)  yaw -= turn;
        if (this.inputRight) yaw += turn;

        // Lock yaw
        this.m_146922_(yaw);

        // Throttle as signed speed (forward positive, back negative)
        double target = 0.0D;
        if (this.inputForward) target += ACCEL;
        if (this.inputBack)    target -= REVERSE_ACC;

        // Moves throttle 20% of the way to target each tick. Holding forward from 0 gives 0.028,
        // then 0.0504, converging on 0.14. Forward plus back targets 0.08. The clamp only bites
        // for values restored from saved data.
        this.throttle = Mth.m_14036_((float)(this.throttle + (target - this.throttle) * 0.20f),
                (float)-REVERSE_ACC, (float)MAX_SPEED);

        // The -sin/cos heading means yaw 0 pushes toward +Z and yaw 90 toward -X; ax and az are
        // this tick's push.
        double rad = Math.toRadians(this.m_146908_());
        double ax = -Math.sin(rad) * this.throttle;
        double az =  Math.cos(rad) * this.throttle;

        // When m_20069_ holds and fuel remains, holding forward adds 0.08 lift and horizontal
        // speed is damped by 3%.
        if (this.m_20069_() && charged()) {
            if (this.inputForward) vel = vel.m_82520_(0.0D, FLY_LIFT, 0.0D);
            vel = new Vec3(vel.f_82479_ * 0.97D, vel.f_82480_, vel.f_82481_ * 0.97D);
        }

        double threshold = FLY_THRESHOLD;
        if (this.m_20069_()) threshold *= 0.75D;
        // Flight is decided on the speed the push would give, not the current speed. With
        // threshold 0.7 (0.525 when m_20069_ holds), a horizontal speed of 0.6 plus a 0.14 push
        // along it gives 0.74 and flies.
        boolean flying = Math.hypot(vel.f_82479_ + ax, vel.f_82481_ + az) > threshold;
        if (flying && charged()) {
            if( this.m_9236_().m_8044_() % 24000L > 13000) {
                fuel--;
            }

            this.m_20242_(true);

            int gx = Mth.m_14107_(this.m_20185_());
            int gz = Mth.m_14107_(this.m_20189_());
            int surfaceY = this.m_9236_().m_6924_(Heightmap.Types.WORLD_SURFACE, gx, gz);
            // The ceiling is 15 blocks above the topmost surface block in the car's column, so it
            // follows terrain rather than a fixed height.
            double maxY = surfaceY + 15.0D;

            double liftY = 0.0D;
            // Climbs only while forward is held and at least 0.25 below the ceiling. Releasing
            // forward sinks by 0.03 per tick. At or above the ceiling, upward velocity is zeroed
            // and an extra 0.04 downward is applied.
            if (this.inputForward && this.m_20186_() + 0.25D < maxY) liftY += FLY_LIFT;
            if (!this.inputForward)                              liftY -= 0.03D;
            if (this.m_20186_() >= maxY) {
                if (vel.f_82480_ > 0.0D) vel = new Vec3(vel.f_82479_, Math.min(vel.f_82480_, 0.0D), vel.f_82481_);
                liftY -= 0.04D;
            }

            vel = vel.m_82520_(ax, liftY, az);
            // Keeps 99% of horizontal speed per tick and leaves vertical speed unchanged.
            vel = vel.m_82542_(AIR_FRICTION, 1.0D, AIR_FRICTION);
        } else {
            this.m_20242_(false);
            // Runs on every ground tick, even when the car is standing still.
            clearSoftObstacles();

            vel = vel.m_82520_(ax, 0.0D, az);

            // Samples ground height 0.6 ahead along the heading. A rise of 1 or 2 blocks adds 0.08
            // or 0.16 upward and trims horizontal speed by 2%; higher rises or drops add nothing.
            if (this.m_20096_() && this.inputForward) {
                double lookDist = 0.6D;
                double nx = this.m_20185_() + -Math.sin(rad) * lookDist;
                double nz = this.m_20189_() + Math.cos(rad) * lookDist;

                int gxHere = Mth.m_14107_(this.m_20185_());
                int gzHere = Mth.m_14107_(this.m_20189_());
                int gxAhead = Mth.m_14107_(nx);
                int gzAhead = Mth.m_14107_(nz);

                int groundHere = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, gxHere, gzHere);
                int groundAhead = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, gxAhead, gzAhead);
                int rise = groundAhead - groundHere;
                if (rise > 0 && rise <= 2) {
                    vel = vel.m_82520_(0.0D, FLY_LIFT * rise, 0.0D);
                    vel = vel.m_82542_(0.98D, 1.0D, 0.98D);
                }
            }

            double predictedH = Math.hypot(vel.f_82479_, vel.f_82481_);
            // Above 85% of the threshold (0.595 for 0.7) with forward held and fuel left, a small
            // 0.035 lift is added.
            if (this.inputForward && charged() && predictedH > threshold * 0.85D) {
                vel = vel.m_82520_(0.0D, 0.035D, 0.0D);
            }

            // Keeps 86% per tick: with throttle 0.14, v = 0.86*(v+0.14) settles at v = 0.86, which
            // is above the 0.7 flight threshold.
            vel = vel.m_82542_(GROUND_FRICTION, 1.0D, GROUND_FRICTION);
        }

        double newH = Math.hypot(vel.f_82479_, vel.f_82481_);
        // Scales x and z together so the heading is preserved; vertical speed is untouched.
        if (newH > MAX_SPEED) {
            double scale = MAX_SPEED / newH;
            vel = new Vec3(vel.f_82479_ * scale, vel.f_82480_, vel.f_82481_ * scale);
        }

        this.m_20256_(vel);
        this.m_6478_(MoverType.SELF, this.m_20184_());
    }

    /**
     * Scans the box swept from the car to 0.7 ahead along the heading, widened by 0.55 of the
     * entity width on each side and spanning 0.6 above and below a point 0.3 over the feet. Each
     * block in the fixed list is broken without drops, with the car passed as the breaker.
     */
    private void clearSoftObstacles() {
        final double ahead = 0.7D;
        final double halfW = this.m_20205_() * 0.55D;
        final double yMid = this.m_20186_() + 0.3D;

        double rad = Math.toRadians(this.m_146908_());
        double fx = -Math.sin(rad) * ahead;
        double fz = Math.cos(rad) * ahead;

        // Min and max keep the box valid whichever way the heading points.
        double minX = Math.min(this.m_20185_(), this.m_20185_() + fx) - halfW;
        double maxX = Math.max(this.m_20185_(), this.m_20185_() + fx) + halfW;
        double minZ = Math.min(this.m_20189_(), this.m_20189_() + fz) - halfW;
        double maxZ = Math.max(this.m_20189_(), this.m_20189_() + fz) + halfW;

        int x0 = Mth.m_14107_(minX);
        int x1 = Mth.m_14107_(maxX);
        int z0 = Mth.m_14107_(minZ);
        int z1 = Mth.m_14107_(maxZ);
        int y0 = Mth.m_14107_(yMid - 0.6D);
        int y1 = Mth.m_14107_(yMid + 0.6D);

        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                for (int y = y0; y <= y1; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = this.m_9236_().m_8055_(pos);
                    Block b = state.m_60734_();
                    if (state.m_60795_()) continue; // air
                    if (b == Blocks.f_50034_ || b == Blocks.f_50035_ || b == Blocks.f_50036_ ||
                            b == Blocks.f_50037_ || b == Blocks.f_50038_ || b == Blocks.f_50575_ ||
                            b == Blocks.f_50576_ || b == Blocks.f_50196_) {
                        this.m_9236_().m_46953_(pos, false, this);
                    }
                }
            }
        }
    }

    /**
     * Acts only for player drivers. Yaw moves toward the player's yaw by at most 6 degrees per
     * tick the shorter way round; for example, 350 toward 10 steps to 356. Every rotation setter
     * then receives the same value.
     */
    private void syncYawToDriver() {
        LivingEntity driver = this.m_6688_();
        if (driver instanceof Player p) {
            float target = p.m_146908_();
            float current = this.m_146908_();
            // Smooth turning: TURN_RATE in degrees/tick
            final float TURN_RATE = 6.0F;
            float newYaw = Mth.m_14148_(current, target, TURN_RATE);
            this.m_146922_(newYaw);
            this.m_5616_(newYaw);
            this.m_5618_(newYaw);
            // Also sync rotation interpolation
            this.f_19859_ = newYaw;
            this.m_19915_(newYaw, this.m_146909_());
        }
    }

    private void charge() {
        if (this.fuel < 6000) {
            this.fuel++;
        }
    }

    private boolean charged() {
        return this.fuel > 0;
    }

    /**
     * Checks the 7x7x7 cube (343 positions) centred on the car's block and returns on the first
     * charger found. Because of the short-circuit in the tick, it runs only when the day time is
     * 13000 or later.
     */
    private boolean isNearCharger() {
        BlockPos pos = this.m_20183_();
        int range = 3;
        for(int dx = -range; dx <= range; dx++) {
            for(int dy = -range; dy <= range; dy++) {
                for(int dz = -range; dz <= range; dz++) {
                    BlockPos check = pos.m_7918_(dx, dy, dz);
                    Block block = this.m_9236_().m_8055_(check).m_60734_();
                    if (block == FutureCar.CHARGER_BLOCK.get()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the mod's summon item as the item linked to this entity, rather than a boat item.
     */
    public Item m_38369_() {
        return FutureCar.FUTURE_CAR_SUMMON.get();
    }

    // Optional: persist simple data
    @Override
    protected void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128347_("FutureCarThrottle", this.throttle);
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Restores throttle only if the key exists, otherwise leaving its current value. It then
        // clears the flying flag and, if vertical velocity is not negative, lowers it by 0.08 so a
        // car loaded mid-air starts downward.
        if (nbt.m_128441_("FutureCarThrottle")) this.throttle = nbt.m_128459_("FutureCarThrottle");
        this.m_20242_(false);
        Vec3 v = this.m_20184_();
        if (v.f_82480_ >= 0.0D) this.m_20334_(v.f_82479_, v.f_82480_ - 0.08D, v.f_82481_);
    }
}
