/*
 * Pairs a named settings preset with its DeckSettings, its numeric id and a default flag, as a
 * plain holder with no checks.
 */
package com.garritec.bean;

public class DeckAllSettings {

    private String presetName;
    /**
     * Stored by reference, so changes made through getSettings reach every holder of the same
     * object.
     */
    private DeckSettings settings;
    private int studySettingsId;
    private boolean isDefault;

    public String getPresetName() {
        return presetName;
    }

    public DeckSettings getSettings() {
        return settings;
    }

    public int getStudySettingsId() {
        return studySettingsId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setSettings(DeckSettings settings) {
        this.settings = settings;
    }

    public void setStudySettingsId(int studySettingsId) {
        this.studySettingsId = studySettingsId;
    }

}
