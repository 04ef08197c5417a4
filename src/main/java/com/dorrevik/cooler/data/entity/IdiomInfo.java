/*
 * Gson model of one idiom puzzle level: checkpoint number, picture URL, the idiom, its explanation
 * and the option strings.
 */
package com.dorrevik.cooler.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IdiomInfo implements Serializable {

    @SerializedName("checkpoint")
    public int checkpoint;

    @SerializedName("idiomPicUrl")
    public String idiomPicUrl;

    @SerializedName("idiom")
    public String idiom;

    @SerializedName("idiomParse")
    public String idiomParse;

    @SerializedName("idiomOptions")
    public List<String> idiomOptions;

    /**
     * Stores the options list reference as given, so later changes to the caller's list show
     * through this object.
     */
    public IdiomInfo(int checkpoint, String idiomPicUrl, String idiom, String idiomParse, List<String> idiomOptions) {
        this.checkpoint = checkpoint;
        this.idiomPicUrl = idiomPicUrl;
        this.idiom = idiom;
        this.idiomParse = idiomParse;
        this.idiomOptions = idiomOptions;
    }
}
