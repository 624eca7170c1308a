package com.dravelor.client;

/** Client-only mixin marker: records whether this avatar belongs to the local player. */
public interface AvatarStateMarker {
    /**
     * The dravelor$ prefix keeps mixin-added names clear of the target class's own members.
     */
    void dravelor$setLocalPlayer(boolean value);
    boolean dravelor$isLocalPlayer();
}
