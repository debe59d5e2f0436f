// Game stand-in.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    final PartDefinition root = new PartDefinition(List.of(), PartPose.m_171419_(0, 0, 0), new LinkedHashMap<>());
    public PartDefinition m_171576_() { return root; }
}
