// Stand-in for Integrated Dynamics' PartHelpers: adds a part to the cable at a position.
package org.dradelix.integrateddynamics.core.helper;

import org.dradelix.integrateddynamics.api.part.*;
import org.dradelix.integrateddynamics.blockentity.BlockEntityMultipartTicking;

public final class PartHelpers {
    public static <S> S addPart(PartPos pos, IPartType<S> type) {
        return ((BlockEntityMultipartTicking) pos.getPos().getLevel().getBlockEntity(pos.getPos().getBlockPos())).addPart(pos, type);
    }
}
