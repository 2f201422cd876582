package com.ralnoro.lsaf.svcs.content.trashcan.client;

/**
 * Trashcan constants
 *
 */
public final class TrashcanConstants {

    /**
     * Private so this holder of constants is never instantiated.
     */
    private TrashcanConstants() {
    }

    /** All trashcan query constant (queries all users) */
    public static final String TRASHCAN_QUERY_ALL_USERS = "*";
}
