// Game stand-in.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public record PartDefinition(List<float[]> cubes, PartPose pose, Map<String, PartDefinition> children) {
    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition child = new PartDefinition(builder.cubes, pose, new LinkedHashMap<>());
        children.put(name, child);
        return child;
    }
    /**
     * Takes no texture size, unlike the game's bake, which needs texture width and height.
     */
    ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        return new ModelPart(cubes, pose, baked);
    }
}
