package dev.priterex.aerial3d;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod initializer for Aerial3D.
 * <p>
 * Handles logic that applies to both client and dedicated server environments.
 */
public class Aerial3d implements ModInitializer {
    private static final String MOD_ID = "aerial3d";

    /**
     * Shared by client code for log output; named after the mod id so messages are attributed to
     * this mod.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Aerial3D");
    }
}
