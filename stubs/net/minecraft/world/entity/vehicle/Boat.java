// Game stand-in.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No tick here; the game's boat counts hurt time and damage down each tick.
 */
public class Boat extends Entity {
    private int hurtTime;
    private float damage;
    public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }
    public int m_38385_() { return hurtTime; }
    public void m_38354_(int hurtTime) { this.hurtTime = hurtTime; }
    public float m_38384_() { return damage; }
    public void m_38311_(float damage) { this.damage = damage; }
    public enum Type {
        OAK;
        public String m_38429_() { return name().toLowerCase(); }
    }
}
