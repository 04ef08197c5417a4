/*
 * Gson model whose list is filled from the JSON key checkpointADConfig and stays null when that
 * key is absent.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppConfig implements Serializable {

    @SerializedName("checkpointADConfig")
    public List<CheckpointADConfig> checkpointADConfig;

}
