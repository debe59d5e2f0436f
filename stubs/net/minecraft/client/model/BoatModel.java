// Game stand-in.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatModel extends EntityModel<Boat> {
    private final ModelPart root;
    /**
     * Keeps the root whole; the game's boat model looks up its named parts.
     */
    public BoatModel(ModelPart root) { this.root = root; }
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
