package com.ss.android.socialbase.downloader.downloader;

/**
 * Settings an integrator may pass with the ComponentConfig; the downloader only keeps them.
 */
public interface SettingsConfig {
}
