package com.cynemex.ai24.net.event;

/**
 * Posted after a registration with the new account, so the login screen signs it in.
 */
public class EventRegister {
    private final String name;
    private final String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    /**
     * The password is kept as given here, only so the login screen can sign the new account in.
     */
    public String getPassword() {
        return password;
    }
}
