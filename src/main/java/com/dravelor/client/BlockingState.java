package com.dravelor.client;

/**
 * Interface para armazenar o estado de bloqueio
 * no lado do cliente.
 */
public interface BlockingState {
    /**
     * Sets the client-side blocking flag that dravelor$isBlocking returns.
     */
    void dravelor$setBlocking(boolean blocking);
    boolean dravelor$isBlocking();
}
