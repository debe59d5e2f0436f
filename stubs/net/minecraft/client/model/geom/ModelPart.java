// Game stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;

public record ModelPart(List<float[]> cubes, PartPose pose, Map<String, ModelPart> children) {
    public ModelPart m_171324_(String name) { return children.get(name); }
    // Each cube is {x, y, z, width, height, depth, u, v}, in sixteenths of a block.
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (float[] c : cubes) {
            for (int corner = 0; corner < 8; corner++) {
                // Eight corner vertices per cube and zero normals, where the game gives four per
                // face.
                consumer.m_5954_((pose.x() + c[0] + (corner & 1) * c[3]) / 16, (pose.y() + c[1] + (corner >> 1 & 1) * c[4]) / 16,
                        (pose.z() + c[2] + (corner >> 2) * c[5]) / 16, red, green, blue, alpha, c[6], c[7], overlay, light, 0, 0, 0);
            }
        }
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
