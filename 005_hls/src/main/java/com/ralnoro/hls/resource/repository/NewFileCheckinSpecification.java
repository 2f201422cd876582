package com.ralnoro.hls.resource.repository;

import java.io.Serializable;

/**
 * How the new files a job writes are checked in: whether they are created versioned and, if so,
 * how the version label is chosen. By default versioning is on with MAJOR versions.
 *
 */
public class NewFileCheckinSpecification implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean enableVersioning = true;
    private VersionType versionType = VersionType.MAJOR;
    private String customVersionValue = null;

    public NewFileCheckinSpecification() {
    }

    /**
     * The custom version value is used only when the version type is CUSTOM.
     */
    public NewFileCheckinSpecification(boolean enableVersioning, VersionType versionType, String customVersionValue) {
        this.enableVersioning = enableVersioning;
        this.versionType = versionType;
        this.customVersionValue = customVersionValue;
    }

    public boolean isEnableVersioning() {
        return enableVersioning;
    }

    public void setEnableVersioning(boolean enableVersioning) {
        this.enableVersioning = enableVersioning;
    }

    public VersionType getVersionType() {
        return versionType;
    }

    public void setVersionType(VersionType versionType) {
        this.versionType = versionType;
    }

    public String getCustomVersionValue() {
        return customVersionValue;
    }

    public void setCustomVersionValue(String customVersionValue) {
        this.customVersionValue = customVersionValue;
    }

    @Override
    public String toString() {
        return "NewFileCheckinSpecification[enableVersioning=" + enableVersioning + ", versionType=" + versionType
                + ", customVersionValue=" + customVersionValue + "]";
    }
}
