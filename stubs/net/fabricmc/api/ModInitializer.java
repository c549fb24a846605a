// Stand-in for the mod loader's initializer interface.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
