/*
 * Set of nine device strings fixed at construction; only uuid can be read back, and the other
 * fields have no getters.
 */
package com.seldavik.quotationpro.appfree.db;

import java.io.Serializable;

/**
 * The device that runs the migration, sent as its userDevice, with the keys of the device
 * registration.
 */
public class Device implements Serializable {

    private String token;
    private String uuid;
    private String platformType;
    private String appName;
    private String appVersion;
    private String name;
    private String model;
    private String osVersion;
    private String environment;

    /**
     * All nine parameters are Strings, so callers must pass them in exactly this order; swapping
     * two compiles without error and silently mislabels fields.
     */
    public Device(String token, String uuid, String platformType, String appName, String appVersion,
                  String name, String model, String osVersion, String environment) {
        this.token = token;
        this.uuid = uuid;
        this.platformType = platformType;
        this.appName = appName;
        this.appVersion = appVersion;
        this.name = name;
        this.model = model;
        this.osVersion = osVersion;
        this.environment = environment;
    }

    public String getUuid() {
        return uuid;
    }
}
