/*
 * Mixes a boolean flag into each AvatarRenderState and exposes it through the AvatarStateMarker
 * getter and setter, so a render state can be marked as the local player's.
 */
package com.dravelor.mixin.client;

import com.dravelor.client.AvatarStateMarker;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
public abstract class AvatarRenderStateMixin implements AvatarStateMarker {

    /**
     * Starts false on each state until the setter is called.
     */
    @Unique
    private boolean dravelor$localPlayer;

    @Override
    public boolean dravelor$isLocalPlayer() {
        return this.dravelor$localPlayer;
    }

    @Override
    public void dravelor$setLocalPlayer(boolean value) {
        this.dravelor$localPlayer = value;
    }
}
