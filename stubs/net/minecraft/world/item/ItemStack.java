// Game stand-in.
package net.minecraft.world.item;

public class ItemStack {
    private int count;
    /**
     * The item is dropped here; the game's stack keeps it.
     */
    public ItemStack(Item item, int count) { this.count = count; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
}
