// Stand-in for the Bukkit server API, written from its callers in this project; not shipped in the plugin jar.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    private static final Logger LOGGER = Logger.getLogger("Server");

    private Bukkit() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
