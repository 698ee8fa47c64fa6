package com.tornevo.core.activity;

/**
 * The academy's contact details used by the screens (the sign-up screen's "call us").
 * The number is set per build with the system property client.number.
 */
public final class EmailConstants {

    public static final String CLIENT_NUMBER = System.getProperty("client.number", "");

    private EmailConstants() {
    }
}
